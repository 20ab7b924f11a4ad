/*
 * Stores vehicle alerts and events in the ActiveAndroid "Alerts" table, one row per alert and
 * account, and runs the queries the app needs on it. saveAlerts writes a batch in one transaction,
 * skipping alerts whose event code is excluded or whose AlertId is already stored. Removal is
 * two-stage: the delete methods set the Deleted flag, then deleteOldDeletedAlerts physically drops
 * flagged rows dated before a cutoff six months back. The list and count queries hide flagged
 * rows, while the starter and power-action lookups read every row. The Viewed flag drives the
 * unread count and is set in bulk by markAlertsAsViewed.
 */
package com.melrotro.viper.model.object.alert;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.melrotro.viper.notification.model.AlertType;
import com.melrotro.viper.utils.Dates;

import java.util.Date;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

@Table(name = "Alerts")
public class Alert extends Model implements Comparable<Alert> {

    /**
     * Same value as the literal 'Alert' used in the Type filters of the count, mark-viewed and
     * delete-all queries.
     */
    public static final String TYPE_ALERT = "Alert";

    /**
     * Returned by getEventCodeAsInteger for an empty or non-numeric code and then passed on to the
     * AlertType lookup.
     */
    public static final int UNKNONW_BACKEND_CODE = -1;
    /**
     * Compared as a raw string, so only an exact "210" is skipped; "0210" or " 210" would still be
     * saved.
     */
    public static final String EVENT_CODE_TO_SKIP = "210";

    public static final int INVALID_IMG_RES = -1;

    /**
     * Matched exactly, through the IN clause in getStarterAlerts, against the Description column.
     */
    public static final String DESCRIPTION_ENABLE_STARTER = "Enable starter";
    public static final String DESCRIPTION_DISABLE_STARTER = "Disable starter";

    //Event codes for power action alerts
    private static final String POWER_EVENT_AWAKE = String.valueOf(AlertType.POWER_SPORT_IS_AWAKE.getBackendCode());
    /**
     * Both power codes become strings because EventCode is a text column, and getLastPowerAction
     * matches them with IN.
     */
    private static final String POWER_EVENT_ASLEEP = String.valueOf(AlertType.POWER_SPORT_IS_ASLEEP.getBackendCode());

    /**
     * Negative month count passed to Dates to get the purge cutoff used in deleteOldDeletedAlerts.
     */
    private static final int DELETION_MONTHS_OFFSET = -6;

    /**
     * String columns default to "" so getters return non-null values unless a setter stores null.
     */
    @Column(name = "AccountId")
    private String accountId = "";
    @Column(name = "AlertId")
    private String alertId = "";
    @Column(name = "ShortName")
    private String shortName = "";
    @Column(name = "AssetId")
    private String assetId = "";
    @Column(name = "Latitude")
    private String latitude = "";
    @Column(name = "Longitude")
    private String longitude = "";
    @Column(name = "Speed")
    private String speed = "";
    @Column(name = "Heading")
    private String heading = "";
    @Column(name = "EventCode")
    private String eventCode = "";
    /**
     * Stays null until set; compareTo dereferences it, so sorting needs a date on every alert
     * compared.
     */
    @Column(name = "Date")
    private Date date = null;
    @Column(name = "Type")
    private String type = "";
    @Column(name = "Description")
    private String description = "";
    @Column(name = "Address")
    private String address ="";

    /**
     * Soft-delete flag: set by the delete methods and removed from the table only once the row is
     * older than the purge cutoff.
     */
    @Column(name = "Deleted")
    private boolean deleted = false;

    /**
     * Unread marker; only rows of Type 'Alert' are counted and updated through it.
     */
    @Column(name = "Viewed")
    private boolean viewed = false;

    public Alert() {

    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Discards coordinates where both Latitude and Longitude are "0".
     */
    public boolean hasGpsCoords() {
        // Example: "0" and "0" gives false, while "0" and "12.5" gives true because only the exact
        // pair of "0" strings is treated as no position.
        return !(latitude.equals("0") && longitude.equals("0"));
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getEventCode() {
        return eventCode;
    }

    /**
     * Example: "42" returns 42, while "abc" logs the parse error and returns -1.
     */
    public int getEventCodeAsInteger() {
        // Empty and unparseable codes both give UNKNONW_BACKEND_CODE (-1).
        if (TextUtils.isEmpty(eventCode)) {
            return UNKNONW_BACKEND_CODE;
        }
        try {
            return Integer.parseInt(eventCode);
        } catch (NumberFormatException e) {
            Timber.e(e, "Error while parsing alert event code [%s].", eventCode);
        }
        return UNKNONW_BACKEND_CODE;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Returns true if alert should be saved in DB.
     * Some alerts are no longer relevant and are skipped.
     */
    public boolean isSavable() {
        // The constant is the receiver of equals, so a null event code yields true instead of
        // throwing.
        return !EVENT_CODE_TO_SKIP.equals(getEventCode());
    }

    /* Comparing methods */


    /**
     * Comparing by Alert.date
     * @param alert the object to be compared.
     */
    @Override
    public int compareTo(@NonNull Alert alert) {
        // Orders alerts oldest first by date; both this alert and the argument need a non-null
        // date.
        return date.compareTo(alert.date);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashing are left to Model; duplicate alerts are detected separately by
        // AlertId in isAlertExisting.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }


    /* Select, Delete, update  methods */

    /**
     * Method returning the alerts for the following user
     *
     * @param accountId
     * @return Alert list
     */
    public static List<Alert> getAlertsAll(String accountId) {
        // Returns every type of row for the account, newest first, hiding soft-deleted ones.
        return new Select()
                .from(Alert.class)
                .where("AccountId = ? AND Deleted = 0", accountId)
                .orderBy("Date DESC")
                .execute();
    }

    /**
     * Method returning alerts for a specific device
     *
     * @param accountId the user's account id
     * @param assetId   the device's assetId to filter the alerts
     * @return Alert list
     */
    public static List<Alert> getAlertsAndEventsForDevice(String accountId, String assetId) {
        // Same as getAlertsAll, narrowed to one asset.
        return new Select()
                .from(Alert.class)
                .where("AccountId = ? AND AssetId = ? AND Deleted = 0", accountId, assetId)
                .orderBy("Date DESC")
                .execute();
    }

    public static List<Alert> getStarterAlerts(String accountId, String assetId) {

        // Returns at most the ten newest starter enable/disable actions, with no Deleted filter,
        // so flagged rows are still included.
        return new Select()
                .from(Alert.class)
                .where("AccountId = ? AND AssetId = ? AND Type = 'Action' AND Description IN (?,?)", accountId, assetId, DESCRIPTION_ENABLE_STARTER, DESCRIPTION_DISABLE_STARTER)
                .orderBy("Date DESC")
                .limit(10)
                .execute();
    }

    public static Alert getLastPowerAction(String accountId, String assetId) {

        // Returns the single newest awake or asleep event for the asset, or null from
        // executeSingle when none is stored.
        return new Select()
                .from(Alert.class)
                .where("AccountId = ? AND AssetId = ? AND EventCode IN (?,?)", accountId, assetId, POWER_EVENT_ASLEEP, POWER_EVENT_AWAKE)
                .orderBy("Date DESC")
                .limit(1)
                .executeSingle();
    }

    /**
     * Return numer of alerts not viewed for given account
     *
     * @param accoutnId Accound Id for user of counted alerts
     */
    public static long getAlertsNotViewedCount(String accoutnId){
        // Counts only unviewed, non-deleted rows of Type 'Alert'; events of other types never add
        // to the badge.
        return new Select()
                .from(Alert.class)
                .where("AccountId = ? AND Type = 'Alert' AND Deleted = 0 AND Viewed = 0", accoutnId)
                .count();
    }

    /**
     * Marks alerts for given account as viewed
     *
     * @param accountId Account Id
     */
    public static void markAlertsAsViewed(String accountId) {

        // The Viewed = 0 condition limits the update to rows that actually change.
        new Update(Alert.class).set("Viewed = 1").where("AccountId = ? AND Type = 'Alert' AND Viewed = 0", accountId).execute();
    }

    /**
     * Flags only the account's rows of Type 'Alert', then purges old flagged rows of every
     * account.
     */
    public static void deleteAlertsAll(String accountId) {
        //flag as deleted
        new Update(Alert.class).set("Deleted = 1").where("AccountId = ? AND Type = 'Alert' AND Deleted = 0", accountId).execute();
        //delete alerts older than 6 months
        deleteOldDeletedAlerts();
    }

    public static void deleteAlertsForVehicle (String accountId, String assetId) {

        // Unlike deleteAlertsAll, this flags every row for the asset whatever its Type or current
        // flag.
        new Update(Alert.class).set("Deleted = 1").where("AccountId = ? AND AssetId = ?", accountId, assetId).execute();
        deleteOldDeletedAlerts();
    }

    /**
     * Has no account filter, so one call purges flagged, expired rows for all accounts together.
     */
    private static void deleteOldDeletedAlerts() {

        long dateFilter = Dates.getMonthsFromNowTimestamp(DELETION_MONTHS_OFFSET);
        // Rows with a null Date do not satisfy the comparison and stay in the table.
        new Delete().from(Alert.class).where("Deleted = 1 AND Date < ?", dateFilter).execute();
    }

    /**
     * Removes the offset oldest rows of the account by Date, whether flagged or not; for example
     * offset 50 deletes the 50 earliest.
     */
    public static void deleteOldAlerts(String accountId, int offset) {
        List<Alert> alerts = new Select()
                .from(Alert.class)
                .where("AccountId = ?", accountId)
                .orderBy("Date ASC")
                .limit(offset)
                .execute();

        // If any delete throws, endTransaction runs without the success mark, so none of the
        // deletions is kept.
        ActiveAndroid.beginTransaction();
        try {
            for (Alert alert : alerts) {
                alert.delete();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }


    /* Saving methods */

    public static void saveAlerts(List<Alert> alerts) {
        // Observable.from with no scheduler runs the filter and saves on this thread, inside the
        // open transaction.
        ActiveAndroid.beginTransaction();
        try {
            // The existence check sees rows saved earlier in the same batch, so a repeated AlertId
            // in one list is saved only once.
            Observable.from(alerts)
                    .filter(alert -> alert.isSavable() && !isAlertExisting(alert.getAlertId()))
                    .subscribe(alert -> alert.save());
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }


    /**
     * Matches on AlertId alone, across accounts and including soft-deleted rows, so a flagged
     * alert is not stored again when resent.
     */
    public static boolean isAlertExisting(String alertId) {
        return new Select()
                .from(Alert.class)
                .where("AlertId = ?", alertId)
                .exists();
    }


    public AlertType getAlertType() {
        // An unknown or empty code reaches the lookup as -1.
        return AlertType.Companion.fromBackendCode(getEventCodeAsInteger());
    }

}
