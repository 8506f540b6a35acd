/*
 * Gathers shared app-wide values in one singleton, with nested objects grouped by topic. These
 * cover menu and category type strings, sticker aspect ratios, numeric limits, key strings, feed
 * and list view types, and delay lengths. Every member except teamCaptainLocalizedString is a
 * const val. That one member is a process-wide var that any caller can change. Some nested objects
 * repeat a string or number found in another, and each copy is independent, so changing one leaves
 * the others as they are.
 */
package com.jalreria.android.app.utils

object AppConstants {

    /**
     * This is one value shared by every reader in the process, and it starts empty until some code
     * assigns it. Nothing here synchronizes writes made from different threads.
     */
    var teamCaptainLocalizedString: String = ""

    object MoveCategory {
        const val MOVE_CATEGORY_RUN = "running"
        const val MOVE_CATEGORY_RIDE = "ride"
        const val MOVE_CATEGORY_WALKING = "walking"
        const val MOVE_CATEGORY_SWIMMING = "swimming"
        const val MOVE_CATEGORY_WORKOUT = "workout"
        const val MOVE_CATEGORY_ROWING = "rowing"
    }

    /**
     * MORE_MENU_EMAIL is mailto without a colon, and MORE_MENU_APP_DATA_PERMISSIONS uses hyphens
     * rather than underscores. Any match against them needs these exact spellings.
     */
    object MoreMenuType {
        const val MORE_MENU_WEBVIEW = "webview"
        const val MORE_MENU_EMAIL = "mailto"
        const val MORE_MENU_LOGOUT = "logout"
        const val MORE_MENU_EXTERNAL = "external"
        const val MORE_MENU_SETTINGS = "settings"
        const val MORE_MENU_APP_DATA_PERMISSIONS = "app-data-permissions"
    }

    /**
     * Each width and height pair gives an aspect ratio. Social 5:4 is 1.25 units wide per unit
     * high, story 9:16 is 0.5625, and ST_RATIO_ONE gives 1:1.
     */
    object StickerConstants {
        const val ST_SOCIAL_WIDTH = 5
        const val ST_SOCIAL_HEIGHT = 4
        const val ST_STORY_WIDTH = 9
        const val ST_STORY_HEIGHT = 16
        const val ST_RATIO_ONE = 1
    }

    object NumConstants {
        const val EMAIL_SUB_STRING_START_INDEX = 7
        const val EMAIL_EXTRA_SUBJECT_STRING_START_INDEX = 8
        /**
         * SEEKBAR_MAX_VALUE is a Float and SEEKBAR_MAX_PERCENTAGE is an Int, both 100. For
         * example, 25 / 100f gives 0.25, while the Int division 25 / 100 gives 0.
         */
        const val SEEKBAR_MAX_VALUE = 100f
        const val SEEKBAR_MAX_PERCENTAGE = 100
        const val FUNDRAISING_LEADERBOARD_PAGE_SIZE = 100
        const val DESCRIPTION_MAX_LINE_SIZE_4 = 4
        const val DIALOG_DIM_VALUE = .6f
        /**
         * Evaluated left to right, 90 * 1024 is an Int, and multiplying by 1024L makes the result
         * a Long: 94,371,840 bytes, which is 90 MiB.
         */
        const val MAX_CACHE_SIZE_IN_BYTES = 90 * 1024 * 1024L
        const val SYSTEM_MARGIN_ANDROID_15_CHANGES = 20
        const val TOP_MARGIN_IN_PIXELS = 48
        /**
         * This is a Double, unlike the Float constants around it. As a fraction, 0.95 of 2000 px
         * is 1900 px.
         */
        const val DIALOG_MAX_HEIGHT_RATIO = 0.95
        const val TOOLBAR_TEXT_SIZE_IN_SP = 14f
        const val PROFILE_IMAGE_RADIUS = 40f
        const val TEAM_SEARCH_PAGE_SIZE = 100
        const val DISTANCE_LEADERBOARD_PAGE_SIZE = 100
        const val GOODIES_IMAGE_SIDE = 320
        const val MOGRESS_SPAN_COUNT = 4
        const val MOGRESS_COUNT = 30
        const val MOGRESS_GRID_COUNT = 31
        /**
         * 99 is one below 100, so in an ascending sort by these order values the delete-account
         * entry comes before privacy.
         */
        const val MORE_MENU_ORDER_PRIVACY = 100
        const val MORE_MENU_ORDER_DELETE_ACCOUNT = 99
        const val TEAM_LEADERBOARD_DIVIDER_RANK = 4
        const val LEADERBOARD_MEMBER_COUNT_VISIBILITY = 3
        const val GOODIES_PRESS_TIME_LIMIT = 500L
        const val MINI_MO_SPACE_TAB_COUNT = 3
        const val MINI_MO_SPACE_MOTIVATION_MIN_LINES = 3
        /**
         * These hold the same numbers, 3 and 5, as ExtraKeys.RESET_PASSWORD_ID_INDEX and
         * RESET_PASSWORD_TOKEN_INDEX. They are separate constants, so changing one pair does not
         * change the other.
         */
        const val RESET_PASSWORD_ID_SEGMENT = 3
        const val RESET_PASSWORD_TOKEN_SEGMENT = 5
        const val CONFIG_RETRY_COUNT = 3
        const val ATOMIC_CARD_REFRESH_INTERVAL = 30L
    }

    /**
     * These values are short strings of digits, not Ints, so they must be compared as strings.
     */
    object McConstant {
        const val MC_LINK_KEY = "mc"
        const val MC_PREVIEW_URL_PARAM = "80"
        const val MC_SHARE_URL_PARAM = "81"
        const val MC_SQUARE_POST = "92"
        const val MC_SOCIAL_POST = "90"
        const val MC_STORY_POST = "91"
        const val MC_MO_SPACE = "78"
    }

    /**
     * The four view types are 0, 1, 201 and 101, all distinct, so no two of them select the same
     * layout.
     */
    object ViewType {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val DATA_DISPLAY_VIEW = 201
        const val YEAR_DISPLAY_VIEW = 101
    }

    /**
     * The six keys are all distinct strings, so entries stored under them in one container do not
     * overwrite one another.
     */
    object ViewState {
        const val SUPER_STATE = "SUPER_STATE"
        const val TIE_VALUE = "TIE_VALUE"
        const val TIE_HINT = "TIE_HINT"
        const val TIL_HINT = "TIL_HINT"
        const val TIL_EXP_HINT = "TIL_EXP_HINT"
        const val SPINNER_POS = "SPINNER_POS"
    }

    object Keys {
        const val TAG_COMMON_ALERT_DIALOG = "CommonAlertDialogFragment"
        const val EDIT = "EDIT"
        const val DATA = "DATA"
        const val TYPE = "TYPE"
        const val TITLE = "TITLE"
        const val SUCCESS_MESSAGE = "SUCCESS_MESSAGE"
        const val TAG_CROP_IMAGE = "TAG_CROP_IMAGE"
        const val NAVIGATION = "NAVIGATION"
        const val POSITIVE_BUTTON_NAME = "POSITIVE_BUTTON_NAME"
        const val SWAP = "SWAP"
        /**
         * This value ends with a dot, so appending a suffix yields a dotted key: FILTER_KEY_GROUP
         * + "x" gives donation.add_stickers.group.x.
         */
        const val FILTER_KEY_GROUP = "donation.add_stickers.group."
        const val SOURCE_SCREEN = "SOURCE_SCREEN"
        const val IS_TAKE_PHOTO = "IS_TAKE_PHOTO"
        const val IS_GALLERY_IMAGE_ONLY = "IS_GALLERY_IMAGE_ONLY"
        const val WEB_SCREEN = "WEB_SCREEN"
        const val SCREEN_TYPE = "SCREEN_TYPE"
        const val RATIO_TYPE = "RATIO_TYPE"
        const val IS_TEAM_IMAGE = "IS_TEAM_IMAGE"
        const val DARE_VALUE = "DARE_VALUE"
        const val IS_FROM_SIGNUP = "IS_FROM_SIGNUP"
        const val DARE_TEXT = "DARE_TEXT"
        const val ACTIVITY_ID = "ACTIVITY_ID"
        /**
         * Unlike most members here, these two are file names ending in .mp4. The trimmed and
         * untrimmed names differ, so both files can exist side by side.
         */
        const val KEY_TRIMMED_CACHE_VIDEO_NAME = "temp_video_gallery_trim.mp4"
        const val KEY_CACHE_VIDEO_NAME = "temp_video_gallery.mp4"
        const val CATEGORY_LOC_KEY = "CATEGORY_LOC_KEY"
        const val SELECTED_CATEGORY = "SELECTED_CATEGORY"
        const val DYNAMIC_FILTER_TAG = "dynamic"
        const val DYNAMIC_FILTER_TYPE = "filter"
        const val POST_TEXT = "POST_TEXT"
        const val CUSTOM_FRAGMENT_ARGUMENT = "custom_fragment_argument"
        const val CAPTAIN_JOIN_LEAVE = "CAPTAIN_JOIN_LEAVE"
        const val SELECTED_ROLE = "SELECTED_ROLE"
        const val USER_ID = "USER_ID"
        const val DONATION_DATA = "DONATION_DATA"
        const val PROFILE_IMAGE_URI = "PROFILE_IMAGE_URI"
        const val IS_HAVE_LAST_CAMPAIGN = "IS_HAVE_LAST_CAMPAIGN"
        const val KEY_STORY_DATA = "KEY_STORY_DATA"
        const val KEY_STORIES_LIST_DATA = "KEY_STORY_DATA"
        const val CAPTURE_TYPE = "CAPTURE_TYPE"
        const val CAMERA_DATA = "CAMERA_DATA"
        const val IS_CLEAR_ALL_BACK_STACK = "IS_CLEAR_ALL_BACK_STACK"
        const val ID = "ID"
        const val CAMPAIGN_MO_TEXT_KEY = "mospace.campaign.message"
    }

    /**
     * The FEED_VIEW_* values run from 100 to 105, one for each feed entry kind. TEXT holds post
     * rather than text.
     */
    object GetStreamKeyValue {
        const val PAGE_LIMIT = 20
        const val REACTION_LIKE = "like"
        const val REACTION_COMMENT = "comment"
        const val IMAGE = "image"
        const val TEXT = "post"
        const val VIDEO = "video"
        const val MOGRESS = "mogress"
        const val DONATION = "donation"
        const val MOVE = "move"
        /**
         * The text sizes are Floats, 20f for default and 24f for large. FEED_MAX_LINE_DEFAULT and
         * FEED_MAX_CHAR_DEFAULT are Int counts of 5 lines and 90 characters.
         */
        const val FEED_TEXT_SIZE_DEFAULT = 20f
        const val FEED_TEXT_SIZE_LARGE = 24f
        const val FEED_MAX_LINE_DEFAULT = 5
        const val FEED_MAX_CHAR_DEFAULT = 90
        const val MO_OFFICIAL = "moofficial"
        const val FEED_VIEW_TEXT = 100
        const val FEED_VIEW_IMAGE = 101
        const val FEED_VIEW_VIDEO = 102
        const val FEED_VIEW_DONATION = 103
        const val FEED_VIEW_MOVE = 104
        const val FEED_VIEW_MO_OFFICIAL = 105
        const val COLLECTION_USER = "user"

    }

    object DateTime {
        const val DELAY_50_IN_MILLIS = 50L
        const val DELAY_100_IN_MILLIS = 100L
        const val DELAY_200_IN_MILLIS = 200L
        const val DELAY_300_IN_MILLIS = 300L
        const val DELAY_400_IN_MILLIS = 400L
        const val DELAY_420_IN_MILLIS = 420L
        const val DELAY_500_IN_MILLIS = 500L
        const val DELAY_1000_IN_MILLIS = 1000L
        const val DELAY_1300_IN_MILLIS = 1300L
        const val DELAY_1500_IN_MILLIS = 1500L
        const val DELAY_2_SECONDS_IN_MILLIS = 2000L
        const val DELAY_3000_IN_MILLIS = 3000L
        const val DELAY_4000_IN_MILLIS = 4000L
        /**
         * This holds 1000L, the same as DELAY_1000_IN_MILLIS. The delays are Long, while the image
         * timeout below is an Int: 60 × 1000 = 60000.
         */
        const val DELAY_ONE_SECOND_IN_MILLIS = 1000L
        const val IMAGE_LOAD_TIMEOUT_60_SECONDS = 60000
        /**
         * Pattern letters are case-sensitive: MM is the month and yyyy a four-digit year, while mm
         * would mean minutes.
         */
        const val ACTIVITY_DATE_FORMAT = "dd/MM/yyyy"
        const val CARD_LIST_REFRESH_INTERVAL = 30L
    }

    /**
     * DONATION and MO_OFFICIAL repeat the strings held by GetStreamKeyValue.DONATION and
     * GetStreamKeyValue.MO_OFFICIAL, while TEAM_DONATION holds team.
     */
    object KeyValues {
        const val DONATION = "donation"
        const val MO_OFFICIAL = "moofficial"
        const val TEAM_DONATION = "team"
        const val SCREEN_FROM_MOSPACE = "SCREEN_FROM_MOSPACE"
        const val PROFILE_PHOTO = "PROFILE_PHOTO"
        const val SCREEN_FROM_MOGRESS = "SCREEN_FROM_MOGRESS"
        const val SAVE_AS_MOGRESS = "SAVE_AS_MOGRESS"
        const val SCREEN_POSTER = "SCREEN_POSTER"
        const val SCREEN_FUND_POSTER = "SCREEN_FUND_POSTER"
        const val LOGIN_OPTION = "LOGIN_OPTION"
        const val SAVE_IMAGE_IN_POSTER = "SAVE_IMAGE_IN_POSTER"
        const val CAPTAIN_RESIGN = "CAPTAIN_RESIGN"
        const val CAPTAIN_LEAVE = "CAPTAIN_LEAVE"
        const val CAPTAIN_JOIN = "CAPTAIN_JOIN"
        const val TEAM_CREATE = "TEAM_CREATE"
        const val TEAM_PROFILE_PHOTO = "TEAM_PROFILE_PHOTO"
        const val TEAM_JOINED = "TEAM_JOINED"
        const val USER_REACTIVATE = "USER_REACTIVATE"
        const val USER_SIGNUP = "USER_SIGNUP"
    }

    object ExtraKeys {
        const val RESET_PASSWORD_TOKEN = "RESET_PASSWORD_TOKEN"
        const val RESET_PASSWORD_ID = "RESET_PASSWORD_ID"
        const val APP_LINK = "APP_LINK"
        const val RESET_PASSWORD_ID_INDEX = 3
        const val RESET_PASSWORD_TOKEN_INDEX = 5

    }
}
