/*
 * Defines the app's SQLite schema and column-name constants, creates every table on first open,
 * migrates older databases step by step, and wraps a "credentials" SharedPreferences file. The
 * constructor fixes the schema version from the app_name string and stores that name in
 * AppConstants.appName, which onUpgrade and the Nine step read later. onUpgrade picks an entry
 * step from the old version. Each step then calls the next, so a migration runs Four, Five, Six,
 * Seven, Eight, Nine and Ten in that order from wherever it starts. The Eight step writes a
 * preference through the same helpers that serve general preference access.
 */
package com.melrotro.viper.constants;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.melrotro.viper.R;
import com.melrotro.viper.application.ViperApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * As a SQLiteOpenHelper, the framework calls onCreate for a new database file and onUpgrade when
 * the stored version is below the version passed to super.
 */
public class Databaseconstants extends SQLiteOpenHelper {

	/**
	 * Alert messages are keyed by their datetime string, so a second insert with the same datetime
	 * breaks the UNIQUE constraint.
	 */
	private static final String VIPER_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS viperdb (message TEXT, datetime TEXT, ct integer, "
			+ "UNIQUE (datetime))";

	private static final String LOGIN_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS login (login TEXT, password TEXT, loginflag TEXT DEFAULT FALSE,"
			+ "recentlogin TEXT DEFAULT FALSE,"
			+ "UNIQUE (login))";

	/**
	 * Fresh installs get this full cars schema at once, while upgraded databases gain most of
	 * these columns one ALTER at a time in the migration steps. A car row is identified by the
	 * pair air_id and device_id.
	 */
	private static final String CAR_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS cars (name TEXT, air_id TEXT, asset_id TEXT, "
			+ "Flag TEXT DEFAULT FALSE, login TEXT , lastupdated TEXT ,device_id TEXT ,"
			+ "interfacetype TEXT,planName TEXT,Field8 TEXT,Status TEXT,analogRemoteOverride INTEGER,"
			+ "analogArmOverride INTEGER,analogDisarmOverride INTEGER,analogTrunkOverride INTEGER,"
			+ "analogPanicOVerride INTEGER,customerdevicecapabilities TEXT,bluetooth_address TEXT,bluetooth_name TEXT,"
			+ "phonenumber TEXT,serviceprovider TEXT,emailtext TEXT ,bluetoothvehicle_only TEXT,geofence1name TEXT,"
			+ "geofence1location TEXT,geofence2name TEXT,geofence2location TEXT,geofence1 TEXT,geofence2 TEXT," +
			"UNIQUE (air_id,device_id))";

	/**
	 * Holds one location row per device_id because of the UNIQUE constraint.
	 */
	public static final String LOCATE_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS locateTable (latitude TEXT, longitude TEXT, address TEXT, " +
	"speed TEXT, heading TEXT, date TEXT, device_id TEXT, UNIQUE (device_id))";
	
	public static final String CAR_TABLE_TEMP = "cars1";

	public static final String DROP_CAR_TABLE = "DROP TABLE cars";
	/**
	 * Holds one thumbnail per air_id and device_id pair, and brand has a default when an insert
	 * omits it.
	 */
	private static final String CAR_THUMBANAIL = "CREATE TABLE IF NOT EXISTS thumbnail (thumbnail BLOB, "
			+ "air_id TEXT, device_id TEXT, brand TEXT DEFAULT Directed, UNIQUE (air_id,device_id))";

	public static final String CAR_TABLE = "cars";
	public static final String CAR_THUMBNAIL = "thumbnail";
	public static final String LOGIN_TABLE = "login";
	public static final String LOGINFLAG = "loginflag";
	public static final String RECENT = "recentlogin";
	public static final String CAR_NAME = "name";
	public static final String AIR_ID = "air_id";
	public static final String ASSET_ID = "asset_id";
	public static final String DEVICE_ID = "device_id";
	public static final String FLAG = "Flag";
	public static final String LOGIN_ID = "login";
	public static final String LOGIN_PWD = "password";
	public static final String CAR_IMAGE = "thumbnail";
	public static final String LAST_UP_TIME = "lastupdated";
	public final static String INTERFACE_TYPE = "interfacetype";
	public final static String STATUS_TAB_TABLE = "statustable";
	public final static String STATUS_HEADER_VALUE = "mHeaderText";
	public final static String STATUS_UPDATE_VALUE = "mValueText";
	public final static String STATUS_TIMESTAMP_VALUE = "status_timestamp_value";
	public final static Boolean STATUS_PROGRESS_VALUE = false;
	public static final String ADVANCED_SEARCH_STATUS = "Status";

	public static final String AUXILIARY_TABLE = "auxtable";
	public static final String AUXILIARY1 = "aux1";
	public static final String AUXILIARY2 = "aux2";
	public static final String DRIVER_TYPE = "drivertype";
	public static final String AUXILIARY1_TEXT = "aux1text";
	public static final String AUXILIARY2_TEXT = "aux2text";

	public static final String PLAN_NAME = "planName";
	public static final String FIELD_8 = "Field8";

	public static final String ANALOG_REMOTE_OVERRIDE = "analogRemoteOverride";
	public static final String ANALOG_ARM_OVERRIDE = "analogArmOverride";
	public static final String ANALOG_DISARM_OVERRIDE = "analogDisarmOverride";
	public static final String ANALOG_TRUNK_OVERRIDE = "analogTrunkOverride";
	public static final String ANALOG_PANIC_OVERRIDE = "analogPanicOVerride";
	public static final String CUSTOMER_DEVICE_CAPABILITIES = "customerdevicecapabilities";

	public static final String BLUETOOTH_ADDRESS = "bluetooth_address";
	public static final String BLUETOOTH_NAME = "bluetooth_name";
	public static final String PHONE_NUMBER = "phonenumber";
	public static final String SERVICE_PROVIDER = "serviceprovider";
	public static final String EMAIL_TEXT = "emailtext";
	public static final String BLUETOOTHVEHICLE_ONLY = "bluetoothvehicle_only";
	public static final String GEOFENCE1NAME = "geofence1name";
	public static final String GEOFENCE1LOCATION = "geofence1location";
	public static final String GEOFENCE2NAME = "geofence2name";
	public static final String GEOFENCE2LOCATION = "geofence2location";
	public static final String GEOFENCE1 = "geofence1";
	public static final String GEOFENCE2 = "geofence2";

	public static final String CAR_FINDER_TABLE = "car_finder";

	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final String DATE = "date";
	public static final String IMAGE = "image";
	public static final String ADDRESS_LINE1 = "address_line1";
	public static final String ADDRESS_LINE2 = "address_line2";
	public static final String ADDRESS_LINE3 = "address_line3";
	public static final String NOTES = "notes";
	public static final String PARKING_ID = "parking_id";

	public static final String MOTOR_CLUB_TABLE = "motorclubtable";
	public static final String FIRST_NAME = "firstname";
	public static final String LAST_NAME = "lastname";
	public static final String EMAIL = "email";
	public static final String MEMBER_TYPE = "membertype";
	public static final String MEMBER_SINCE = "membersince";
	public static final String BRAND_NAME = "brand";

	public static final String ALERT_TABLE = "viperdb";
	public static final String ALERT_MESSAGE = "message";
	public static final String ALERT_CT_TIME = "ct";
	public static final String ALERT_STRING = "datetime";

	/**
	 * A motor club member is unique per email and air_id pair.
	 */
	private static final String MOTOR_CLUB_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS motorclubtable ( firstname TEXT, " +
	"lastname TEXT, email TEXT, membertype TEXT, membersince DATE, air_id TEXT, UNIQUE (email,air_id))";

	/**
	 * parking_id is an autoincrement key, and date is UNIQUE, so two saved spots with the same
	 * date string conflict.
	 */
	private static final String CAR_FINDER_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS car_finder ( latitude DOUBLE " +
	", longitude  DOUBLE , date TEXT , image BLOB, address_line1 TEXT , address_line2 TEXT , "
			+ "address_line3 TEXT , notes TEXT , air_id TEXT DEFAULT NULL, parking_id INTEGER PRIMARY KEY AUTOINCREMENT, UNIQUE ( date ))";

	/**
	 * Alert rows are keyed by the pair Alert and device_id. The upgrade step Six also runs this
	 * statement, and since it already includes timestamp, step Seven checks before adding that
	 * column.
	 */
	private static final String SPEED_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS Alert (Alert NUMBER,device_id TEXT, speedAlert NUMBER, "
			+ "position NUMBER DEFAULT NULL, units TEXT DEFAULT NULL, scheduleAlert NUMBER DEFAULT NULL, "
			+ "startDate TEXT DEFAULT NULL, endDate TEXT DEFAULT NULL, clockType TEXT, "
			+ "repeat TEXT, days TEXT, address TEXT DEFAULT NULL, geoPoint TEXT DEFAULT NULL, "
			+ "timestamp TEXT DEFAULT NULL, PRIMARY KEY (Alert,device_id))";
	public static final String PREVIOUS_HISTORY = "CREATE TABLE IF NOT EXISTS previousHistoryTable (address TEXT DEFAULT NULL, startDate TEXT, "
            + "geoPoint TEXT DEFAULT NULL, Alert NUMBER,UNIQUE (geoPoint))";
	
	/**
	 * Already contains updatetime and FixStatus, which is why step Eight checks with hasColumn
	 * before adding them.
	 */
	public static final String ALERTS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS alerts (shortName TEXT DEFAULT NULL, eventcode TEXT " +
			"DEFAULT NULL, date TEXT DEFAULT NULL,assetId TEXT " +
			"DEFAULT NULL,description TEXT DEFAULT NULL,latitude TEXT DEFAULT NULL,longitude TEXT " +
			"DEFAULT NULL,heading TEXT DEFAULT NULL,address TEXT DEFAULT NULL,updatetime TEXT " +
			"DEFAULT NULL," +
			"FixStatus TEXT DEFAULT NULL,speed TEXT DEFAULT NULL)";
	
	public static final String AUX_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS auxtable(device_id TEXT,aux1 TEXT,aux2 " +
	"TEXT,drivertype TEXT,aux1text TEXT,aux2text " +
			"TEXT,UNIQUE (device_id))";
	

	@Deprecated
	public static final int OLD_DATABASE_VERSION = 0;


	/**
	 * Initialize the Databaseconstants. The passed version is ignored; the
	 * schema version depends on the application name.
	 */
	public Databaseconstants(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		// The version argument is ignored. An app named "SmartStart" gets schema version 12, and
		// any other name gets 8. Opening a file stored at 11 under SmartStart therefore triggers
		// onUpgrade(db, 11, 12).
		super(context, name, factory, context.getString(R.string.app_name).equals("SmartStart")?12 : 8);
		// onUpgrade and upgradingFromVersionNine branch on this static, so it must be set here
		// before the framework opens the database.
		AppConstants.appName = context.getString(R.string.app_name);
	}
	
	
	/**
	 * Synchronized on this helper, so concurrent callers that share one instance open the database
	 * one at a time.
	 */
	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		
		return super.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// A new file gets the final schema directly, so none of the upgrade steps run for it.
		db.execSQL(VIPER_TABLE_CREATE);
		db.execSQL(LOGIN_TABLE_CREATE);
		db.execSQL(CAR_TABLE_CREATE);
		db.execSQL(CAR_THUMBANAIL);
		db.execSQL(CAR_FINDER_TABLE_CREATE);
		db.execSQL(MOTOR_CLUB_TABLE_CREATE);
		db.execSQL(SPEED_CREATE_TABLE);
		db.execSQL(LOCATE_TABLE_CREATE);
		db.execSQL(AUX_TABLE_CREATE);
		db.execSQL(PREVIOUS_HISTORY);
		db.execSQL(ALERTS_TABLE_CREATE);

	}

	/**
	 * Copy the Car table into a temporary table, drop the Car table and rename
	 * the temporary table to the Car table.
	 * 
	 * @param db
	 */
	private void upgradingFromVersionFour(SQLiteDatabase db){
		// Rebuilds cars with a UNIQUE constraint on air_id alone. INSERT ... SELECT * without a
		// column list needs the existing cars table to have exactly these six columns in this
		// order.
		final String CAR_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS cars1 (name " +
		"TEXT, air_id TEXT, asset_id TEXT, "
				+ "Flag TEXT DEFAULT FALSE, login TEXT , lastupdated TEXT ,"
				+ "UNIQUE (air_id))";
		String POPULATE_CAR_TABLE_ALTER = "INSERT INTO cars1 SELECT * FROM cars";
		String DROP_CAR_TABLE = "DROP TABLE cars";
		String RENAME_CAR_TABLE_TEMP = "ALTER TABLE cars1 RENAME TO cars";
		// The order matters: create the copy, fill it, drop the original, then rename. Dropping
		// before copying would lose every car row.
		db.execSQL(CAR_TABLE_CREATE);
		db.execSQL(POPULATE_CAR_TABLE_ALTER);
		db.execSQL(DROP_CAR_TABLE);
		db.execSQL(RENAME_CAR_TABLE_TEMP);
		// Motor club data first appears at this step, and IF NOT EXISTS keeps it harmless when the
		// table is already there.
		db.execSQL(MOTOR_CLUB_TABLE_CREATE);
		upgradingFromVersionFive(db);
	}
	private void upgradingFromVersionFive(SQLiteDatabase db){
		// Existing car rows get NULL for device_id. This ALTER has no guard, so it throws
		// SQLiteException if the column already exists.
		String addDeviceIdColumn = "ALTER TABLE cars ADD COLUMN device_id TEXT";
		db.execSQL(addDeviceIdColumn);
		db.execSQL(CAR_FINDER_TABLE_CREATE);
		upgradingFromVersionSix(db);
	}
	private void upgradingFromVersionSix(SQLiteDatabase db){
		// Every statement here uses IF NOT EXISTS, so entering the chain at Six never fails on
		// tables that are already present.
		db.execSQL(SPEED_CREATE_TABLE);
		db.execSQL(LOCATE_TABLE_CREATE);
		db.execSQL(AUX_TABLE_CREATE);
		db.execSQL(PREVIOUS_HISTORY);
		db.execSQL(ALERTS_TABLE_CREATE);
		upgradingFromVersionSeven(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// The two apps number their versions differently, so the same oldVersion enters at
		// different steps. For example, 5 starts at Five for SmartStart but at Nine otherwise.
		if (AppConstants.appName.equals("SmartStart")) {
			// An oldVersion with no case here runs no step and leaves the schema as it is.
			switch (oldVersion) {
			case 1:
				upgradingFromVersionFour(db);
				break;
			case 5:
				upgradingFromVersionFive(db);
				break;
			case 6:
				upgradingFromVersionSix(db);
				break;
			case 7:
				upgradingFromVersionSeven(db);
				break;
			case 8:
				upgradingFromVersionEight(db);
				break;
			case 9:
				upgradingFromVersionNine(db);
				break;
			case 11:
				upgradingFromVersionTen(db);
				break;
			}
		} else {
			switch (oldVersion) {

			case 1:
				upgradingFromVersionFive(db);
				break;
			case 2:
				upgradingFromVersionSix(db);
				break;
			case 3:
				upgradingFromVersionSeven(db);
				break;
			case 4:
				upgradingFromVersionEight(db);
				break;
			case 5:
				upgradingFromVersionNine(db);
				break;
			case 7:
				upgradingFromVersionTen(db);
				break;
			}
		}

	}

	private void upgradingFromVersionNine(SQLiteDatabase db){
			// Only SmartStart databases get the brand column on thumbnail at this step.
			if (AppConstants.appName.equals("SmartStart")) {
				String addColumnStatementAlertsTable = "ALTER TABLE thumbnail ADD COLUMN brand TEXT DEFAULT NULL ";
				db.execSQL(addColumnStatementAlertsTable);
	     	}
				// These ALTERs have no hasColumn guard, so each one throws SQLiteException if cars
				// already has that column.
				String addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN phonenumber TEXT DEFAULT NULL ";
				db.execSQL(addColumnStatementCarTable);
				addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN serviceprovider TEXT DEFAULT NULL ";
				db.execSQL(addColumnStatementCarTable);
				addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN emailtext TEXT DEFAULT NULL ";
				db.execSQL(addColumnStatementCarTable);
				upgradingFromVersionTen(db);

	}
	/**
	 * This is the final step of the chain and calls nothing further. It adds the Bluetooth-only
	 * and geofence columns with NULL for existing rows.
	 */
	private void upgradingFromVersionTen(SQLiteDatabase db) {
		String addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN bluetoothvehicle_only TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN geofence1name TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN geofence1location TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN geofence2name TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN geofence2location TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN geofence1 TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN geofence2 TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
	}
	private void upgradingFromVersionEight(SQLiteDatabase db){
		// The cars ALTERs here run unguarded, unlike the alerts ones below.
		String addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN timestamp TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN interfacetype TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN Field8 TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN planName TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN Status TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN analogArmOverride TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN analogRemoteOverride TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN analogDisarmOverride TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN analogTrunkOverride TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN analogPanicOVerride TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN customerdevicecapabilities TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN bluetooth_address TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);
		addColumnStatementCarTable = "ALTER TABLE cars ADD COLUMN bluetooth_name TEXT DEFAULT NULL ";
		db.execSQL(addColumnStatementCarTable);

		String addColumnStatementAlertsTable = "ALTER TABLE alerts ADD COLUMN updatetime TEXT DEFAULT NULL ";
		// The alerts table is created in step Six with updatetime and FixStatus already present.
		// Without this check, a chain that passed through Six would fail on a duplicate column
		// here.
		if (!hasColumn(db, "alerts", "updatetime")) {
			db.execSQL(addColumnStatementAlertsTable);
		}
		addColumnStatementAlertsTable = "ALTER TABLE alerts ADD COLUMN FixStatus TEXT DEFAULT NULL ";
		if (!hasColumn(db, "alerts", "FixStatus")) {
			db.execSQL(addColumnStatementAlertsTable);
		}


		// The new column starts NULL for every thumbnail and is filled by the loop below.
		String addColumnStatementThumbnailTable = "ALTER TABLE thumbnail ADD COLUMN device_id TEXT";
		db.execSQL(addColumnStatementThumbnailTable);

		// Update the device_id to thumbnail table.
		Cursor cursorThumbnail = db.query(CAR_THUMBNAIL,
				new String[] { AIR_ID }, null, null, null, null, null);
		ContentValues contentValues = new ContentValues();
		// For each thumbnail row, the loop looks up cars by the same air_id and copies the first
		// match's device_id onto every thumbnail row that has that air_id.
		if (cursorThumbnail.moveToFirst()) {
			do {
				Cursor cursorDetail = db.query(CAR_TABLE,
						new String[] { AIR_ID, DEVICE_ID }, AIR_ID + "=?",
						new String[] { cursorThumbnail.getString(cursorThumbnail
								.getColumnIndex(AIR_ID)) }, null, null, null);
				// Cleared on every pass so a device_id from an earlier air_id is never written for
				// a later one.
				contentValues.clear();
				// When no car has this air_id, the thumbnail's device_id stays NULL.
				if (cursorDetail.moveToFirst()) {
					contentValues.put(DEVICE_ID, cursorDetail
							.getString(cursorDetail.getColumnIndex(DEVICE_ID)));
					db.update(CAR_THUMBNAIL, contentValues, AIR_ID + "=?",
							new String[] { cursorDetail.getString(cursorDetail
									.getColumnIndex(AIR_ID)) });
				}
				cursorDetail.close();
			} while (cursorThumbnail.moveToNext());
		}
		cursorThumbnail.close();
		db.execSQL(AUX_TABLE_CREATE);
		// Stores true under "userconfirmation" in the credentials preferences as part of this
		// migration.
		writeSharedPrefValue("userconfirmation", true, dataTypes.booleanValue);
		// Continues the chain so columns from later versions are added too.
		upgradingFromVersionNine(db);

	}

	private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
		// LIMIT 0 returns no rows, but the cursor still reports the table's column names, so
		// getColumnIndex returns -1 only when the column is absent.
		Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
		try {
			return cursor.getColumnIndex(column) != -1;
		} finally {
			cursor.close();
		}
	}

	@SuppressLint("SimpleDateFormat")
	private void upgradingFromVersionSeven(SQLiteDatabase db) {

		String addColumn = "ALTER TABLE Alert ADD COLUMN timestamp TEXT DEFAULT NULL ";
		if (!hasColumn(db, "Alert", "timestamp")) {
			db.execSQL(addColumn);
		}

		// All columns are requested so the index lookups below can find startDate, endDate, Alert
		// and clockType.
		Cursor cursor = db.query("Alert", null, null, null, null, null, null);
		int startDateIndex = cursor.getColumnIndex("startDate");
		int endDateIndex = cursor.getColumnIndex("endDate");
		int setAlertIndex = cursor.getColumnIndex("Alert");
		int clockTypeIndex = cursor.getColumnIndex("clockType");

		if (cursor.moveToFirst()) {
			String update = "UPDATE Alert SET startDate=?,endDate=? WHERE Alert=? ";
			String startDateString, endDateString;
			SimpleDateFormat mSourceDateFormat;
			SimpleDateFormat mTargetDateFormat;
			do {

				// Convert 12-hour alert dates to the 24-hour format
				if (!TextUtils.isEmpty(cursor.getString(clockTypeIndex)) && cursor.getString(clockTypeIndex).equals("12")) {

					// Both the UPDATE and the delete match on Alert alone, so they affect every
					// row with this Alert value, whatever its device_id.
					int setAlertString = cursor.getInt(setAlertIndex);
					try {

						startDateString = cursor.getString(startDateIndex);
						endDateString = cursor.getString(endDateIndex);
						// A row with an empty startDate is left as it is.
						if (!TextUtils.isEmpty(startDateString)) {

							Date startDate, endDate;
							// Both formats use the same GMT-8 zone, so only the notation changes.
							// For example, "Mon, Jan 05, 2015 02:30 PM" becomes "Mon, Jan 05, 2015
							// 14:30".
							mSourceDateFormat = new SimpleDateFormat("EEE, MMM dd, yyyy hh:mm a");
							mSourceDateFormat.setTimeZone(TimeZone
									.getTimeZone("GMT-8"));
							startDate = mSourceDateFormat.parse(startDateString);
							// A null endDate passes through as null, and no parse is attempted for
							// it.
							endDate = endDateString != null ? mSourceDateFormat.parse(endDateString) : null;
							mTargetDateFormat = new SimpleDateFormat("EEE, MMM dd, yyyy HH:mm");
							mTargetDateFormat
									.setTimeZone(TimeZone
											.getTimeZone("GMT-8"));
							startDateString = mTargetDateFormat.format(startDate);
							endDateString = endDate != null ? mTargetDateFormat.format(endDate) : null;
							SQLiteStatement sqlStatement = db.compileStatement(update);
							// A parameter that is left unbound is bound as NULL by SQLite, so an
							// empty end date writes NULL to endDate.
							if (!TextUtils.isEmpty(startDateString)) {
								sqlStatement.bindString(1, startDateString);
							}
							if (!TextUtils.isEmpty(endDateString)) {
								sqlStatement.bindString(2, endDateString);
							}
							sqlStatement.bindLong(3, setAlertString);
							sqlStatement.executeInsert();
							sqlStatement.close();
						}
					} catch (ParseException e) {
						// A start or end date that cannot be parsed in the 12-hour format causes
						// the alert to be deleted instead of converted.
						db.delete("Alert", "Alert=? ", new String[] { String
								.valueOf(setAlertString) });
						e.printStackTrace();
					}
				}

			} while (cursor.moveToNext());

		}
		cursor.close();
		// Continues the chain into step Eight once the alert dates are converted.
		upgradingFromVersionEight(db);
	}

	public Object getSharedPrefValue(String key, dataTypes datatype) {
		// Mode 0 is Context.MODE_PRIVATE, and every helper here uses the same "credentials" file.
		SharedPreferences pref = ViperApplication.sAppContext.getSharedPreferences("credentials", 0);
		Object value;
		switch (datatype) {
		case booleanValue:
			// A boolean key that was never written reads as true, and a missing string key reads
			// as "".
			value = pref.getBoolean(key, true);
			break;
		case StringValue:
			value = pref.getString(key, "");
			break;
		default:
			value = pref.getString(key, "");
			break;
		}
		return value;
	}

	public void writeSharedPrefValue(String key, Object value, dataTypes datatype) {
		SharedPreferences.Editor edit = ViperApplication.sAppContext.getSharedPreferences("credentials",
				0).edit();
		switch (datatype) {
		case booleanValue:
			// The value is cast to match datatype, so passing a String with booleanValue, or the
			// reverse, throws ClassCastException.
			edit.putBoolean(key, (Boolean) value);
			break;
		case StringValue:
			edit.putString(key, (String) value);
			break;
		default:
			edit.putString(key, (String) value);
			break;
		}
		// commit writes synchronously on the calling thread before returning.
		edit.commit();
	}

	public void removeSharedPrefValue(String key) {
		SharedPreferences.Editor edit = ViperApplication.sAppContext.getSharedPreferences("credentials",
				0).edit();
		// Removing a key makes later reads fall back to the defaults in getSharedPrefValue, which
		// is true for booleans and "" for strings.
		edit.remove(key);
		edit.commit();
	}

	/**
	 * Tells the preference helpers which typed SharedPreferences call to use for a key.
	 */
	public enum dataTypes {
		booleanValue, StringValue
	}

}
