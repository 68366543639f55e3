/*
 * Holds the app's shared constants as public static finals: server base URLs, response codes,
 * status and type strings, per-country details, push topic and notification keys, tab indexes and
 * vehicle ids. Every value except the four base URLs is a compile-time constant. Other classes
 * therefore get a copy when they compile and must be rebuilt to see a change.
 */
package my.com.wellevia.ken.thelorrypartner;

public class ConstantsV {

    // Server addresses (settings)
    public static final String BASEURL_LIVE = System.getProperty("thelorry.baseurl.live", "http://live.invalid/");
    /**
     * Each base URL is read from a JVM system property when this class is first loaded, and falls
     * back to the given default when the property is unset. Setting the property afterwards does
     * not change the stored value.
     */
    public static final String BASEURL_TEST = System.getProperty("thelorry.baseurl.test", "http://test.invalid/");
    public static final String BASEURL_ADMIN_LIVE = System.getProperty("thelorry.baseurl.admin.live", "http://admin-live.invalid");
    public static final String BASEURL_ADMIN_TEST = System.getProperty("thelorry.baseurl.admin.test", "http://admin-test.invalid");

    public static final String PUBLIC_KEY_V2 = "tlp-public-key-v2";

    /**
     * Both store prefixes end in "id=", so appending a package name directly completes the query,
     * as in playStoreUri + packageName.
     */
    public static final String playStoreIdUri = "market://details?id=";
    public static final String playStoreUri = "https://play.google.com/store/apps/details?id=";

    // Response codes
    public static final int RESPONSE_CODE_FAILED = 1000;
    /**
     * The three response codes are consecutive ints starting at 1000, so they do not overlap the
     * HTTP status range of 100 to 599.
     */
    public static final int RESPONSE_CODE_FAILED_LOGIN = 1001;
    public static final int RESPONSE_CODE_NO_INTERNET = 1002;

    // User status
    public static final String STATUS_ONLINE = "online";
    /**
     * Statuses are lower-case strings and String.equals is case-sensitive, so "Online" would match
     * neither.
     */
    public static final String STATUS_OFFLINE = "offline";

    public static final String ACCOUNT_STATUS_ACTIVE = "active";
    public static final String ACCOUNT_STATUS_INACTIVE = "inactive";
    /**
     * ACCOUNT_STATUS_PENDING and ACC_STATUS_PENDING hold the same text, so a value equal to one is
     * equal to the other.
     */
    public static final String ACCOUNT_STATUS_PENDING = "pending";

    public static final String ACC_STATUS_PENDING = "pending";
    public static final String ACC_STATUS_INCOMPLETE = "incomplete";

    /**
     * User groups are ints, while Driver.getUserGroup returns a String. Comparing the two needs a
     * conversion: String.valueOf(USERGROUP_DRIVER) gives "2".
     */
    public static final int USERGROUP_MANAGER = 1;
    public static final int USERGROUP_DRIVER = 2;

    public static final String COMPANY_TYPE_INDIVIDUAL = "individual";
    public static final String COMPANY_TYPE_COMPANY = "company";

    // Countries
    public static final String COUNTRY_MALAYSIA = "MY";
    /**
     * Country codes are upper-case two-letter strings, except COUNTRY_EMY, which has three
     * letters.
     */
    public static final String COUNTRY_SINGAPORE = "SG";
    public static final String COUNTRY_THAILAND = "TH";
    public static final String COUNTRY_INDONESIA = "ID";
    public static final String COUNTRY_EMY = "EMY";

    /**
     * There is one currency per country code, and none for COUNTRY_EMY.
     */
    public static final String CURRENCY_MY = "RM";
    public static final String CURRENCY_SG = "SGD";
    public static final String CURRENCY_TH = "THB";
    public static final String CURRENCY_ID = "IDR";

    public static final String CALL_SUPPORT_NUMBER_MY = "+60300000000";
    public static final String CALL_SUPPORT_NUMBER_SG = "+6560000000";
    public static final String CALL_SUPPORT_NUMBER_TH = "+6620000000";
    public static final String CALL_SUPPORT_NUMBER_ID = "+62210000000";

    /**
     * Bank name, account name and account number constants exist only for MY, TH and ID; SG and
     * EMY have none.
     */
    public static final String BANK_NAME_MY = "Maybank";
    public static final String BANK_NAME_TH = "Bangkok Bank";
    public static final String BANK_NAME_ID = "Bank Central Asia";
    public static final String BANK_ACCOUNT_NAME_MY = "The Lorry Partner Top-up";
    public static final String BANK_ACCOUNT_NAME_TH = "The Lorry Partner Top-up";
    public static final String BANK_ACCOUNT_NAME_ID = "The Lorry Partner Top-up";
    public static final String BANK_ACCOUNT_NUMBER_MY = "500000000001";
    public static final String BANK_ACCOUNT_NUMBER_TH = "1000000001";
    public static final String BANK_ACCOUNT_NUMBER_ID = "2000000001";

    // FCM
    public static final String partnerBroadcastTopic = "partnerBroadcast";
    /**
     * Each country topic is the base topic plus the country code. For example,
     * partnerBroadcastTopic + COUNTRY_MALAYSIA gives "partnerBroadcastMY", which equals
     * partnerBroadcastMyTopic; the same holds for SG, TH, ID and EMY.
     */
    public static final String partnerBroadcastMyTopic = "partnerBroadcastMY";
    public static final String partnerBroadcastSgTopic = "partnerBroadcastSG";
    public static final String partnerBroadcastThTopic = "partnerBroadcastTH";
    public static final String partnerBroadcastIdTopic = "partnerBroadcastID";
    public static final String partnerBroadcastEmyTopic = "partnerBroadcastEMY";

    /**
     * These are key names in a push message's data map, whose values are strings, so the cost id
     * and the consumer version arrive as text.
     */
    public static final String NOTI_DATA_TYPE = "type";
    public static final String NOTI_DATA_COSTID = "costId";
    public static final String NOTI_DATA_COST_CONSUMER_VERSION = "costConsumerVersion";

    public static final String NOTI_DATA_TYPE_JOB_AVAILABLE = "job_available";
    /**
     * ANNOUCEMENT and ANNOUCEMENTS differ only by the final "s". They are distinct values, and
     * each must be checked on its own.
     */
    public static final String NOTI_DATA_TYPE_ANNOUCEMENT = "announcement";
    public static final String NOTI_DATA_TYPE_ANNOUCEMENTS = "announcements";

    public static final String NOTI_CHANNEL_JOB = "channel_job";
    public static final String NOTI_CHANNEL_ANNOUCEMENT = "channel_announcement";
    public static final String NOTI_CHANNEL_RADIUS = "channel_radius";
    public static final String NOTI_CHANNEL_LOCATION = "channel_location";
    public static final String NOTI_CHANNEL_ONLINE = "channel_online";
    public static final String NOTI_CHANNEL_GPS_CHECK = "channel_gps_check";

    public static final String NOTIFICATION_LANGUAGE_EN = "en";
    public static final String NOTIFICATION_LANGUAGE_MS = "ms";
    public static final String NOTIFICATION_LANGUAGE_IN = "in";
    public static final String NOTIFICATION_LANGUAGE_TH = "th";

    // Jobs
    public static final String JOB_TYPE_B2B = "b2b";
    public static final String JOB_TYPE_B2C = "b2c";
    public static final String JOB_TYPE_T4B = "t4b";
    public static final String JOB_TYPE_IKEA = "ikea";
    public static final String JOB_TYPE_LAZADA = "lazada";

    public static final String JOB_BOOKING_TYPE_GROCERY = "grocery";
    public static final String JOB_BOOKING_TYPE_ONDEMAND = "ondemand";
    public static final String BOOKING_TYPE_MOVING_PACKAGE = "moving_package";
    public static final String MOVING_PACKAGE_TYPE_4_BEDROOM = "4_bedroom";

    /**
     * COST_STATUS_COMPLETE and COST_STATUS_COMPLETED are different strings, so a check against one
     * does not match the other.
     */
    public static final String COST_STATUS_NEW = "new";
    public static final String COST_STATUS_ACCEPTED = "accepted";
    public static final String COST_STATUS_ASSIGNED = "assigned";
    public static final String COST_STATUS_STARTED = "started";
    public static final String COST_STATUS_ONTHEWAY = "ontheway";
    public static final String COST_STATUS_COMPLETE = "complete";
    public static final String COST_STATUS_COMPLETED = "completed";

    /**
     * Address statuses reuse three cost status texts: "started", "ontheway" and "completed".
     */
    public static final String ADDRESS_STATUS_ACTIVE = "active";
    public static final String ADDRESS_STATUS_STARTED = "started";
    public static final String ADDRESS_STATUS_ONTHEWAY = "ontheway";
    public static final String ADDRESS_STATUS_REACHED = "reached";
    public static final String ADDRESS_STATUS_COMPLETED = "completed";
    public static final String ADDRESS_STATUS_FAILED = "failed";

    public static final String ADDRESS_TYPE_PICKUP = "pickup";
    public static final String ADDRESS_TYPE_DROPOFF = "dropoff";

    public static final String EXTRAS_ITEM_MANPOWER = "manpower";
    public static final String EXTRAS_ITEM_BUBBLE_WRAP = "bubble_wrap";
    public static final String EXTRAS_ITEM_SHRINK_WRAP = "shrink_wrap";
    public static final String EXTRAS_ITEM_BOX = "box";
    public static final String EXTRAS_ITEM_ASSEMBLY = "assembly";
    public static final String EXTRAS_ITEM_INSURANCE = "insurance";
    public static final String EXTRAS_ITEM_DOOR_TO_DOOR = "door_to_door";
    public static final String EXTRAS_ITEM_DOOR_TO_DOOR_SERVICE = "door_to_door_service";
    public static final String EXTRAS_ITEM_D_2_D_SERVICE = "d2d_service";

    /**
     * The consumer version is a String, so it compares with equals, not as a number.
     */
    public static final String CONSUMER_VERSION_2 = "2";

    /**
     * Both lock durations are long literals, and the _ID one is 60000 greater.
     */
    public static final long LOCK_KEY_DURATION = 120000L;
    public static final long LOCK_KEY_DURATION_ID = 180000L;

    // Job tabs
    public static final int GO_TO_AVAILABLE = 0;
    /**
     * The tab constants run consecutively from 0 to 3, so they can serve as zero-based positions.
     */
    public static final int GO_TO_ASSIGNED = 1;
    public static final int GO_TO_INPROGRESS = 2;
    public static final int GO_TO_HISTORY = 3;

    public static final String TAG_MAIN_FRAGMENT = "main_fragment";

    public static final int MAX_USERNAME_LENGTH = 10;

    /**
     * FAQ content types are strings, and FaqItemComponent also holds its type as a String, so the
     * two compare with equals.
     */
    public static final String FAQ_CONTENT_TYPE_TEXT = "text";
    public static final String FAQ_CONTENT_TYPE_PICTURE = "picture";

    /**
     * File types are lower-case extensions without a dot, so "MP4" or ".mp4" would match none of
     * them.
     */
    public static final String TUTORIAL_FILE_TYPE_MOVIE_MP4 = "mp4";
    public static final String TUTORIAL_FILE_TYPE_MOVIE_MOV = "mov";
    public static final String TUTORIAL_FILE_TYPE_DOCUMENT = "pdf";

    /**
     * The card status "true" is text, not a boolean, and must be compared as a String.
     */
    public static final String BANK_CARD_STATUS_NEW = "new";
    public static final String BANK_CARD_STATUS_TRUE = "true";

    // Vehicle ids
    public static final int VEHICLE_ONE_TONNE = 1;
    /**
     * Vehicle ids run from 1 to 33 with no gaps and no repeats.
     */
    public static final int VEHICLE_THREE_TONNE_14FT = 2;
    public static final int VEHICLE_THREE_TONNE_17FT = 3;
    public static final int VEHICLE_VAN_8FT = 4;
    public static final int VEHICLE_TEN_TONNE = 5;
    public static final int VEHICLE_TWENTY_TONNE = 6;
    public static final int VEHICLE_MOTORCYCLE = 7;
    public static final int VEHICLE_CAR = 8;
    public static final int VEHICLE_4x4 = 9;
    public static final int VEHICLE_VAN_10FT = 10;
    public static final int VEHICLE_BARANG_TUMPANG = 11;
    public static final int VEHICLE_FIVE_TONNE_17FT = 12;
    public static final int VEHICLE_FIVE_TONNE_20FT = 13;
    public static final int VEHICLE_TEN_TONNE_28FT = 14;
    public static final int VEHICLE_THIRTY_TONNE = 15;
    public static final int VEHICLE_FOURTY_TONNE = 16;
    public static final int VEHICLE_PICKUP_CONTAINER = 17;
    public static final int VEHICLE_4X4_JUMBO = 18;
    public static final int VEHICLE_6_WHEEL_CONTAINER = 19;
    public static final int VEHICLE_6_WHEEL = 20;
    public static final int VEHICLE_PICKUP_TRUCK = 21;
    public static final int VEHICLE_PICKUP_BOX = 22;
    public static final int VEHICLE_ENGKEL = 23;
    public static final int VEHICLE_ENGKEL_BOX = 24;
    public static final int VEHICLE_VAN = 25;
    public static final int VEHICLE_DOUBLE_BAK = 26;
    public static final int VEHICLE_DOUBLE_BOX = 27;
    public static final int VEHICLE_FUSO_BOX = 28;
    public static final int VEHICLE_FUSO_BOX_ENGKEL = 29;
    public static final int VEHICLE_FUSO_BOX_TRONTON = 30;
    public static final int VEHICLE_WING_BOX_ENGKEL = 31;
    public static final int VEHICLE_WING_BOX_TRONTON = 32;
    public static final int VEHICLE_TRONTON = 33;
}
