/*
 * Collects the string keys and fixed values that parsing code reads from response payloads,
 * together with one integer constant. Groups separate the PascalCase response keys, the lowercase
 * snake_case geocode component types and the asset keys, which are written in both spellings.
 * Several constants share one string value, and several are generic numbered field names, so a
 * constant's name is the only record of what it holds.
 */
package com.melrotro.viper.constants;

public class ParserConstants {
	/**
	 * Unlike the groups further down, the constants up to the geocode group are static but not
	 * final, so callers read them at run time instead of having them inlined as compile-time
	 * constants, and any code can reassign them.
	 */
	public static String RESPONSE_CODE = "ResponseCode";
	public static String SESSION_TOKEN = "SessionToken";
	public static String ARMING_STATES_LIST = "ArmingStatesList";
	public static String ARMING_STATE = "ArmingState";
	public static String CUSTOMER_ID = "CustomerId";
	public static String PARTITION = "Partition";
	public static String PARTITION_NAME = "PartitionName";
	public static String UNIT_DESCRIPTION = "UnitDescription";
	public static String VALID_ARMING_STATE = "ValidArmingStates";
	public static String SUCCESS = "Success";
	
	//Geocode Parser Constants
	public static String STREET_NUMBER = "street_number";
	public static String STREET_ADDRESS = "street_address";
	public static String ROUTE = "route";
	public static String ADMINISTRATIVE_AREA_LEVEL1 = "administrative_area_level_1";
	public static String ADMINISTRATIVE_AREA_LEVEL2 = "administrative_area_level_2";
	public static String ADMINISTRATIVE_AREA_LEVEL3 = "administrative_area_level_3";
	public static String LOCALITY = "locality";
	public static String SUB_LOCALITY = "sublocality";
	public static String POSTAL_CODE = "postal_code";
	
	/**
	 * RESULTS ("Results") and GEOCODING_RESULSTS ("results") differ only in case, so the two are
	 * not interchangeable.
	 */
	public static final String RESULTS = "Results";
	public static final String DTC_CODES = "DtcCodes";
	public static final String STATUS = "Status";
	public static final String OK = "OK";
	
	// JSON ID Constants
	
	public final static String ID = "Id";
	public final static String ESN = "ESN";
	/**
	 * The vehicle attributes are stored under generic numbered keys: VIN is Field1, YEAR Field4,
	 * MAKE Field5, MODEL Field6, roadside membership Field8 and INSTALL_DATE Field9.
	 */
	public final static String VIN = "Field1";
	public final static String ACTION = "Action";	
	public final static String TIMEZONE = "Timezone";
	public final static String LATITUDE = "Latitude";
	public final static String LONGITUDE = "Longitude";
	public final static String HEADING = "Heading";
	public final static String SPEED = "Speed";
	public final static String FIX_STATUS = "FixStatus";
	public final static String ADDRESS = "Address";
	public final static String TIME_OF_FIX = "TimeOfFix";
	public static final String MAKE = "Field5";
	public static final String MODEL = "Field6";
	public static final String YEAR = "Field4";
	public static final String INSTALL_DATE = "Field9";
	public static final String Roadside_Assistance_Membership_Status  = "Field8";
	public static final String MEASUREMENT = "Measurement";
	public static final String FASTESTSPEED = "FastestSpeed";
	public static final String FAST_SPEED_DAY = "FastSpeedDay";
	public static final String TIME_DIFF = "TimeDiff";
	public final static String CODE = "Code";
	public final static String STATUS_CODE = "StatusCode";
	public final static String ACTION_PARAM = "ActionParam";
	public final static String COMMAND_SEQUENCE_NUMBER = "CommandSequenceNumber";
	public final static String DESCRIPTION = "Description";
	public final static String OVERRIDDEN_ACTION_NAME = "OverriddenActionName";
	public final static String OVERRIDDEN_ACTION_DESCRIPTION = "OverriddenActionDescription";
	public final static String ERROR_MESSAGE = "ErrorMessage";
	
	public final static String NAME = "Name";
	public final static String DATE = "Date";
	public final static String HISTORY = "History";
	/**
	 * USER_ID has the same value as ID ("Id"), so a parser using either constant reads the same
	 * key.
	 */
	public final static String USER_ID = "Id";
	public final static String EMAIL = "Email";
	public final static String PLAN_NAME = "PlanName";
	public final static String LAST_NAME = "LastName";
	public final static String PHONE = "Phone";
	public final static String LANGUAGE = "Language";
	public final static String SHORT_NAME = "ShortName";
	public final static String RETURN ="Return";
	public final static String TYPE = "Type";
	public final static String CARRIERS = "Carriers";
	public final static String CARRIER = "Carrier";
	public final static String URI = "Uri";
	public final static String OFFSET = "Offset";
	public final static String DEVICE = "Device";
	
	public final static String SCHEDULES = "Schedules";
	public final static String SCHEDULE_TIME = "ScheduleTime";
	/**
	 * This key is snake_case, while its neighbours are PascalCase.
	 */
	public final static String UPDATE_TIME = "update_time";
	public final static String ALERT_TIME = "AlertTime";
	public final static String MAX_ACTIONS = "MaxActions";
	public final static String ASSET_ID = "AssetId";
	public final static String CONFIG_COST = "ConfigCost";
	public final static String RESPONSE_COST = "ResponseCost";
	public final static String RESPONSE_SUMMARY = "ResponseSummary";
	
	public final static String IMPERIAL_MEASUREMENT_TYPES = "Imperial";
	/**
	 * "Imperial" is capitalised but "metric" is not, and METRIC_MEASUREMENT_TYPES and
	 * METRIC_KILOMETER_CELSIUS both hold "metric". A case-sensitive equals against a payload value
	 * only matches these exact spellings.
	 */
	public final static String METRIC_MEASUREMENT_TYPES = "metric";
	public final static String US_MILES_FARENHEIT = "US";
	public final static String UK_MILES_CELSIUS = "UK";
	public final static String METRIC_KILOMETER_CELSIUS = "metric";
	
	public final static String GEOCODING_RESULSTS = "results";
	
	/**
	 * This is the only int constant in the class.
	 */
	public static final int DEVICEID = 3;

	public final static String ENABLED = "Enabled";
	
	public final static String ALERTS = "Alerts";
	
	public final static String TEXT_MESSAGE = "TextMessage";
	
	
	public final static String NUMBER_OF_CODES = "NbrOfCodes";
	
	// ASSETS PARSER
	
	public final static String ASSETS = "Assets";
	
	/**
	 * ASSETS_ID ("asset_id") is a different key from ASSET_ID ("AssetId"). Likewise
	 * ASSETS/ASSETS_READ and TYPES/TYPES_READ differ only in the case of their first letter.
	 */
	public final static String ASSETS_ID = "asset_id";
	
	public final static String ASSETS_READ = "assets";
	
	public final static String TYPES = "Types";
	
	public final static String TYPES_READ = "types";
	
	public final static String APP_MSG = "app_msg";
	
	public final static String START = "Start";
	public final static String END = "End";
	public final static String COUNT = "Count";
	public final static String TOTAL = "Total";
	
	public final static String INTERVAL = "Interval";
	
	public static final String EVENT_CODE = "EventCode";
}
