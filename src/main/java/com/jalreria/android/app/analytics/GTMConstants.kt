/*
 * Collects fixed strings under the analytics package: five GTM_EVENT_ strings, many labels for
 * clicks, many names for screens, and an enum of user parameter names. Nothing here runs or keeps
 * state, so callers read the companion constants through the class name and read each enum entry's
 * paramName. Because the constants are const val Strings, their text is copied into each calling
 * class at compile time, so a changed value reaches a caller only after that caller is recompiled.
 * Many values are the same text under different names, so a recorded value alone may not show
 * which constant produced it.
 */
package com.jalreria.android.app.analytics

/**
 * The class has no fields or methods of its own, so an instance carries nothing. The constants are
 * reached as GTMConstants.NAME through the companion object.
 */
class GTMConstants {
    /**
     * Each entry pairs a Kotlin identifier with the text kept in paramName. The two differ in case
     * and underscores, so code that needs the parameter text should read paramName, because the
     * enum's built-in name property returns the identifier instead.
     */
    enum class GAUserParam(val paramName: String) {
        /**
         * For example, MEMBER_ID.name is "MEMBER_ID" while MEMBER_ID.paramName is "MemberID". In
         * the same way, LOGIN_METHOD maps to "LoginMethod".
         */
        MEMBER_ID("MemberID"),
        GENDER("Gender"),
        EMAIL("Email"),
        LOGIN_METHOD("LoginMethod")
    }

    /**
     * Every constant below is a String. Most click labels use the GTM_VALUE_CLICK_ prefix and most
     * screen names use GTM_VALUE_GTM_KEY_SCREEN_. Some GTM_VALUE_GTM_KEY_ entries hold action
     * labels instead, so choose a constant by its value, not its prefix.
     */
    companion object {
        /**
         * GTM_EVENT_SCREEN_VIEW holds camel-case "screenName" while GTM_EVENT_SCREEN_NAME holds
         * snake-case "screen_name". These are distinct strings, so swapping one constant for the
         * other changes the text callers get.
         */
        const val GTM_EVENT_SCREEN_VIEW = "screenName"
        const val GTM_EVENT_SCREEN_NAME = "screen_name"
        const val GTM_EVENT_SCREEN_CLASS = "screen_class"
        /**
         * "click_cta" and "button_text" are lower snake-case, unlike the click values that follow,
         * which are mostly readable labels with spaces and capitals.
         */
        const val GTM_EVENT_CLICK_CTA = "click_cta"
        const val GTM_EVENT_BUTTON_TEXT = "button_text"

        /**
         * Lower-case "chat" differs from "Chat" in GTM_VALUE_CLICK_CHAT_NOTIFICATION, and String
         * equality is case-sensitive, so the two never compare equal. It does equal
         * GTM_VALUE_GTM_KEY_SCREEN_CHAT further down.
         */
        const val GTM_VALUE_CLICK_CHAT = "chat"
        const val GTM_VALUE_CLICK_CONNECT = "Connect"
        const val GTM_VALUE_CLICK_DISCONNECT = "Disconnect"
        /**
         * GTM_VALUE_CLICK_CREATE_TEXT_POST holds the same "Text post" as
         * GTM_VALUE_CLICK_MENU_ADD_TEXT_POST. GTM_VALUE_CLICK_CREATE_MOGRESS_UPDATE holds the same
         * "Mogress update" as GTM_VALUE_CLICK_MENU_ADD_MOGRESS_UPDATE.
         */
        const val GTM_VALUE_CLICK_CREATE_UPDATE = "Update"
        const val GTM_VALUE_CLICK_CREATE_STORY = "Story"
        const val GTM_VALUE_CLICK_CREATE_TEXT_POST = "Text post"
        const val GTM_VALUE_CLICK_CREATE_PROFILE_IMAGE = "Mo Space profile image"
        const val GTM_VALUE_CLICK_CREATE_TEAM_IMAGE = "Team Space Image"
        const val GTM_VALUE_CLICK_CREATE_SOCIAL_POST = "Social post"
        const val GTM_VALUE_CLICK_CREATE_PROGRESS = "Progress"
        const val GTM_VALUE_CLICK_CREATE_MOGRESS_UPDATE = "Mogress update"
        const val GTM_VALUE_CLICK_CREATE_SQUARE_POST = "Square post"
        /**
         * "settings" is lower-case, unlike most labels in this group.
         */
        const val GTM_VALUE_CLICK_SETTINGS = "settings"
        const val GTM_VALUE_CLICK_FUND_RAISE = "Add a way to fundraise"
        const val GTM_VALUE_CLICK_DONATE_SELF = "Donate to yourself"
        const val GTM_VALUE_CLICK_YOUR_MOGRESS = "Add to your Mogress"
        const val GTM_VALUE_CLICK_VIEW_ALL_NEXT_BEST_STEPS = "View all your next best steps"
        const val GTM_VALUE_CLICK_NEXT_BEST_STEPS_ITEM = "Next best steps item click"
        /**
         * Several values start with "MoSpace- ", a hyphen followed by a space, so any text
         * matching on that prefix must include both characters.
         */
        const val GTM_VALUE_CLICK_HOST_EVENT = "MoSpace- open host event"
        const val GTM_VALUE_CLICK_EDIT_EVENT = "MoSpace- Edit host event"
        const val GTM_VALUE_CLICK_EDIT_PROFILE = "MoSpace- edit profile"
        const val GTM_VALUE_CLICK_GENERATE_GIF = "Share Mogress as a GIF"
        const val GTM_VALUE_CLICK_MENU_LOGOUT = "Log out"
        const val GTM_VALUE_CLICK_NOTIFICATION = "Notification"
        const val GTM_VALUE_CLICK_CHAT_NOTIFICATION = "Chat"
        const val GTM_VALUE_CLICK_LOAD_MY_POSTS_NEWS_FEED = "My Posts"
        const val GTM_VALUE_CLICK_SHARE_TEAM_SPACE = "Share team space with supporters"
        const val GTM_VALUE_CLICK_SHARE_TEAM_SPACE_FLOATING = "Team Space Share Button Floating"
        const val GTM_VALUE_CLICK_SHARE_MO_SPACE_FLOATING = "Mo Space Share Button Floating"
        /**
         * "new_chat" is snake-case and is a different string from "chat" above.
         */
        const val GTM_VALUE_CLICK_NEW_CHAT = "new_chat"
        /**
         * "Share Mo space" also appears as GTM_VALUE_CLICK_DONATIONS_SHARE_YOUR_MOSPACE.
         */
        const val GTM_VALUE_CLICK_GLOBAL_SHARE = "Share Mo space"
        /**
         * Same text as GTM_VALUE_CLICK_DONATIONS_STICKER_SHARE_SHARE.
         */
        const val GTM_VALUE_CLICK_SHARE = "Share"
        /**
         * Same text as GTM_VALUE_CLICK_DONATIONS_ASK_FOR_DONATIONS_POSTER_SHARE_UPLOAD.
         */
        const val GTM_VALUE_CLICK_MOGRES_SHARE_UPLOAD_PHOTO = "Upload or take a photo"
        const val GTM_VALUE_CLICK_MOSPACE_SHARE_TO_MO_SPACE = "Share to Mo Space"
        const val GTM_VALUE_CLICK_MOSPACE_SHARE_MO_SPACE = "Send a Link"

        /**
         * The DONATIONS_ click values cover guide, poster, sticker, GIF and sharing choices.
         * Several reuse plain words such as "Share", "Next" and "Save" that other constants also
         * hold.
         */
        const val GTM_VALUE_CLICK_DONATIONS_VIEW_ALL_GUIDES = "View all guides"
        const val GTM_VALUE_CLICK_DONATIONS_ASK_FOR_DONATIONS_POSTER_SHARE_UPLOAD = "Upload or take a photo"
        const val GTM_VALUE_CLICK_DONATIONS_WATCH_ME_MO = "Create GIF"
        const val GTM_VALUE_CLICK_DONATIONS_WATCH_ME_MO_UPDATE_YOUR_GALLERY = "Update your Mogress"
        const val GTM_VALUE_CLICK_DONATIONS_TAKE_PHOTO = "Take photo"
        const val GTM_VALUE_CLICK_DONATIONS_STICKER_IMAGE_VIDEO_CAPTURE =
            "Image or video capture"
        const val GTM_VALUE_CLICK_DONATIONS_STICKER_LOAD_FROM_GALLERY = "Load from gallery"
        /**
         * "Take a photo" is a different string from "Take photo" in
         * GTM_VALUE_CLICK_DONATIONS_TAKE_PHOTO; the two differ by one word.
         */
        const val GTM_VALUE_CLICK_DONATIONS_STICKER_EDIT_TAKE_PHOTO = "Take a photo"
        const val GTM_VALUE_CLICK_DONATIONS_STICKER_EDIT_TAKE_VIDEO = "Take a video"
        const val GTM_VALUE_CLICK_DONATIONS_STICKER_SHARE_SHARE = "Share"
        const val GTM_VALUE_CLICK_DONATIONS_STICKER_FLIP_CAMERA = "Flip camera"
        const val GTM_VALUE_CLICK_DONATIONS_SHARE_SOCIAL_POSTER = "Create poster"
        /**
         * "Post to your mospace" and the "Post to your Mospace" of
         * GTM_VALUE_CLICK_DONATIONS_POSTER_SHARE_POST_TO_MOSPACE differ only in the capital M, so
         * they are distinct strings.
         */
        const val GTM_VALUE_CLICK_DONATIONS_STICKER_SHARE_POST_TO_YOUR_MOSPACE =
            "Post to your mospace"
        const val GTM_VALUE_CLICK_DONATIONS_POSTER_SHARE_POST_TO_MOSPACE = "Post to your Mospace"
        const val GTM_VALUE_CLICK_DONATIONS_SHARE_TO_INSTAGRAM = "Share to Instagram"
        const val GTM_VALUE_CLICK_DONATIONS_SHARE_TO_FACEBOOK = "Share to Facebook"
        const val GTM_VALUE_CLICK_DONATIONS_SHARE_TO_STORIES = "Share to Stories"
        const val GTM_VALUE_CLICK_DONATIONS_NEXT = "Next"
        /**
         * "Save" is also the text of GTM_VALUE_CLICK_SAVE_FUND_RAISE_TARGET,
         * GTM_VALUE_CLICK_SAVE_WAY_MO and GTM_VALUE_GTM_KEY_SAVE_TEAM_FUND_TARGET.
         */
        const val GTM_VALUE_CLICK_DONATIONS_SAVE = "Save"
        const val GTM_VALUE_CLICK_DONATIONS_CREATE_FACEBOOK_FUNDRAISER =
            "Create a Facebook fundraiser"
        const val GTM_VALUE_CLICK_DONATIONS_SHARE_YOUR_MOSPACE = "Share Mo space"
        const val GTM_VALUE_CLICK_DONATIONS_SHARE_FUNDRAISING_TARGET = "Share fund target"

        const val GTM_VALUE_CLICK_UPLOAD_PROFILE_PICTURE = "Upload profile picture"
        const val GTM_VALUE_CLICK_GOODIES_LEARN_MORE = "Learn more"

        /**
         * Most save labels here spell out what is saved, such as "Save edit profile".
         * GTM_VALUE_CLICK_SAVE_FUND_RAISE_TARGET and GTM_VALUE_CLICK_SAVE_WAY_MO are both plain
         * "Save" and cannot be told apart by value.
         */
        const val GTM_VALUE_CLICK_SAVE_EDIT_PROFILE = "Save edit profile"
        const val GTM_VALUE_CLICK_SAVE_CREATE_NEW_POST = "Save create new post"
        const val GTM_VALUE_CLICK_SAVE_FUND_RAISE_TARGET = "Save"
        const val GTM_VALUE_CLICK_SAVE_WAY_MO = "Save"
        const val GTM_VALUE_CLICK_SAVE_PHYSICAL_CHALLENGE = "Save physical challenge"
        const val GTM_VALUE_CLICK_SAVE_HOST_PROFILE = "Save host event"
        const val GTM_VALUE_GTM_KEY_SAVE_TEAM_MOTIVATION = "Save team motivation"

        /**
         * "Continue", "Back" and "Skip" here have the same text as the matching REGISTRATION_
         * constants, so the label alone does not say whether a click came from login or
         * registration.
         */
        const val GTM_VALUE_CLICK_LOGIN_CONTINUE = "Continue"
        const val GTM_VALUE_CLICK_LOGIN_BACK = "Back"
        const val GTM_VALUE_CLICK_LOGIN_SKIP = "Skip"
        const val GTM_VALUE_CLICK_LOGIN_FORGOT_PASSWORD = "Forgot your password"
        const val GTM_VALUE_CLICK_LOGIN_LAUNCH_CAMERA = "Launch camera"
        const val GTM_VALUE_CLICK_LOGIN_LAUNCH_GALLERY = "Launch gallery"

        /**
         * These MENU_ADD_ labels overlap the CREATE_ group above. "Mogress update" and "Text post"
         * repeat texts already defined there, while "Progress update" differs from the CREATE_
         * group's "Progress".
         */
        const val GTM_VALUE_CLICK_MENU_ADD_MOGRESS_UPDATE = "Mogress update"
        const val GTM_VALUE_CLICK_MENU_ADD_FUNDRAISING = "Add fundraising"
        const val GTM_VALUE_CLICK_MENU_ADD_POSTER_IMAGE = "Poster image"
        const val GTM_VALUE_CLICK_MENU_ADD_MOTIVATION = "Add motivation"
        const val GTM_VALUE_CLICK_MENU_ADD_TEXT_POST = "Text post"
        const val GTM_VALUE_CLICK_MENU_ADD_PHOTO_OR_VIDEO = "Photo or video"
        const val GTM_VALUE_CLICK_MENU_ADD_PROGRESS_UPDATE = "Progress update"
        const val GTM_VALUE_CLICK_MENU_ADD_MOVE_TARGET = "Add move target"
        const val GTM_VALUE_CLICK_MENU_ADD_PROFILE_IMAGE = "Add profile image"
        /**
         * "Email", "Google" and "Facebook" each appear twice in the registration group: once under
         * the names ending in _LOGIN and once under the shorter REGISTRATION_ names below.
         */
        const val GTM_VALUE_CLICK_REGISTRATION_EMAIL_LOGIN = "Email"
        const val GTM_VALUE_CLICK_REGISTRATION_GOOGLE_LOGIN = "Google"
        const val GTM_VALUE_CLICK_REGISTRATION_FACEBOOK_LOGIN = "Facebook"
        const val GTM_VALUE_CLICK_REGISTRATION_SIGN_IN = "I've done Jalreria before"
        const val GTM_VALUE_CLICK_REGISTRATION_SIGN_UP = "I'm new to Jalreria"
        const val GTM_VALUE_CLICK_REGISTRATION_CONTINUE = "Continue"
        const val GTM_VALUE_CLICK_REGISTRATION_SKIP = "Skip"
        const val GTM_VALUE_CLICK_REGISTRATION_GOOGLE = "Google"
        const val GTM_VALUE_CLICK_REGISTRATION_FACEBOOK = "Facebook"
        const val GTM_VALUE_CLICK_REGISTRATION_EMAIL = "Email"
        const val GTM_VALUE_CLICK_REGISTRATION_BACK = "Back"
        const val GTM_VALUE_CLICK_REGISTRATION_ENTER_CUSTOM_TARGET = "Enter custom amount"

        /**
         * Most LAUNCH_ values carry the "MoSpace- " prefix.
         * GTM_VALUE_CLICK_LAUNCH_SET_PHYSICAL_ACTIVITY, GTM_VALUE_CLICK_LAUNCH_SET_ACTIVITY,
         * GTM_VALUE_CLICK_LAUNCH_FUND_RAISE and GTM_VALUE_CLICK_LAUNCH_DONATION are plain phrases
         * without it.
         */
        const val GTM_VALUE_CLICK_LAUNCH_ACCOUNT_STAGE = "MoSpace- launch account stage"
        const val GTM_VALUE_CLICK_LAUNCH_DARE_GIVE_UP = "MoSpace- launch dare give up"
        const val GTM_VALUE_CLICK_LAUNCH_SET_PHYSICAL_ACTIVITY = "On click set physical activity"
        const val GTM_VALUE_CLICK_LAUNCH_SET_ACTIVITY = "On click set activity"
        const val GTM_VALUE_CLICK_SAVE_SET_ACTIVITY = "Save set activity"
        const val GTM_VALUE_CLICK_LAUNCH_POSTER = "MoSpace- launch poster"
        const val GTM_VALUE_CLICK_LAUNCH_STICKER = "MoSpace- launch Sticker"
        const val GTM_VALUE_CLICK_LAUNCH_WATCH_MO = "MoSpace- launch watch mo"
        const val GTM_VALUE_CLICK_LAUNCH_TEAM = "MoSpace- launch team"
        const val GTM_VALUE_CLICK_LAUNCH_PHYSICAL_CHALLENGE = "MoSpace- physical challenge"
        const val GTM_VALUE_CLICK_LAUNCH_ALL_PHYSICAL_CHALLENGE =
            "MoSpace- all physical challenge"
        const val GTM_VALUE_CLICK_LAUNCH_CHOOSE_ACTIVITY = "MoSpace- choose activity"
        const val GTM_VALUE_CLICK_LAUNCH_FUND_RAISE = "Set fundraising target"
        const val GTM_VALUE_CLICK_LAUNCH_DONATION = "Ask for donations"
        /**
         * These GTM_VALUE_GTM_KEY_ names hold action labels such as "Leave Team" rather than
         * screen names.
         */
        const val GTM_VALUE_GTM_KEY_ADD_TEAM_INVITE = "Add team invite"
        const val GTM_VALUE_GTM_KEY_LEAVE_TEAM = "Leave Team"
        const val GTM_VALUE_GTM_KEY_EDIT_TEAM_MEMBER = "Edit Team Profile"
        const val GTM_VALUE_GTM_KEY_ADD_TEAM_MEMBER = "Add team member"

        const val GTM_VALUE_GTM_KEY_OPEN_TEAM_FUND_RAISING_DETAILS =
            "Open team fund raising details screen"
        const val GTM_VALUE_GTM_KEY_SAVE_TEAM_FUND_TARGET = "Save"
        /**
         * "Link with payload" and "Submit with payload", the latter in
         * GTM_VALUE_CLICK_SUBMIT_WITH_PAYLOAD, are the only values that mention a payload. Any
         * payload itself is not part of these strings.
         */
        const val GTM_VALUE_CLICK_LINK_WITH_PAYLOAD = "Link with payload"

        const val GTM_VALUE_CLICK_LAUNCH_CONNECT_TO_TRACKER = "MoSpace- Connect to tracker"
        const val GTM_VALUE_CLICK_LAUNCH_LOG_PHYSICAL_ACTIVITY = "MoSpace- Log Activity"

        const val GTM_VALUE_GTM_KEY_VIEW_ALL_TEAM_FUND_RAISER = "Open all team fund raiser"
        const val GTM_VALUE_GTM_KEY_VIEW_ALL_TEAM_ACTIVITY = "Open all team activity"

        const val GTM_VALUE_CLICK_LAUNCH_THANKS_DONOR = "Open Thank donor"

        const val GTM_VALUE_CLICK_SUBMIT_WITH_PAYLOAD = "Submit with payload"

        /**
         * Screen names start here. "Notification Landing Screen" is also the text of
         * GTM_VALUE_GTM_KEY_SCREEN_NAME_NOTIFICATION_LANDING_SCREEN.
         */
        const val GTM_VALUE_GTM_KEY_SCREEN_NOTIFICATION = "Notification Landing Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NEWS_FEED = "Newsfeed Landing Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_MO_SPACE = "Mo space Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_MINI_MO_SPACE = "Mini Mo Space Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_HOST_EVENT = "Host Event Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_THANKS_DONOR = "Thank Donor Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_CREATE = "Create Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_ADD_WAY_MO = "Add a way to fundraise Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_CHOOSE_ACTIVITY = "Choose Activity Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_DARE_GIVE_UP = "Dare Give Up Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_SET_PHYSICAL_ACTIVITY = "Set Physical Activity Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_SET_ACTIVITY = "Set Activity Screen"
        /**
         * GTM_VALUE_GTM_KEY_SCREEN_NAME_LOGIN_STEP_3 shares "Set a target Screen" with
         * GTM_VALUE_GTM_KEY_SCREEN_NAME_REGISTRATION_SET_TARGET, so these two cannot be told apart
         * by value.
         */
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_LOGIN_SIGN_UP_SET = "Welcome Home Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_LOGIN_STEP_2 = "Email Login Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_LOGIN_STEP_3 = "Set a target Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_GLOBAL_MENU = "Global Menu Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_GOODIES = "Goodies Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_MO_SPACE = "Mospace Landing Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_FITNESS_TRACKER = "Fitness Tracker Screen"
        /**
         * "EditProfile" has no space and no "Screen" suffix, unlike most screen names around it.
         * "Header", three lines down, is likewise bare.
         */
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_EDIT_PROFILE_SCREEN = "EditProfile"
        const val GTM_VALUE_GTM_KEY_SCREEN_YOUR_MOGERSS = "Mogress Target Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_MOGRESS = "Mogress Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_TOOLBAR = "Header"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS = "Toolbox Screen"
        /**
         * Most of these donation screens share the prefix "Ask For Donations - ", with spaces
         * around the hyphen. GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS ("Toolbox Screen") and
         * GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS_STICKER ("Camera Screen") do not use it.
         */
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS_FUNDRAISING_TARGET =
            "Ask For Donations - Fundraising Target Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS_POSTER =
            "Ask For Donations - Poster Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS_WATCH_ME_MO =
            "Ask For Donations - Mogress Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS_MO_GALLERY =
            "Ask For Donations - Mo Gallery Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS_STICKER_EDIT =
            "Ask For Donations - Sticker Edit Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS_STICKER_SHARE =
            "Ask For Donations - Sticker Share Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS_STICKER = "Camera Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS_POSTER_SHARE =
            "Ask For Donations - Poster Share Screen"

        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_DONATIONS_POST_TO_MO =
            "Ask For Donations - Post To Your Mo Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_REGISTRATION_LANDING_SCREEN =
            "Welcome to the Mo Community"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_REGISTRATION_STEP_1 =
            "Welcome To Jalreria Screen"
        /**
         * Same text as GTM_VALUE_GTM_KEY_SCREEN_SOCIAL_SIGN_UP two lines down.
         */
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_REGISTRATION_OPTIONS = "Social Sign Up Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_REGISTRATION = "Email Sign Up Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_SOCIAL_SIGN_UP = "Social Sign Up Screen"

        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_REGISTRATION_SET_TARGET =
            "Set a target Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_LOGIN_PARTICIPATION = "Participation Screen"
        /**
         * This constant and GTM_VALUE_GTM_KEY_SCREEN_NAME_REGISTRATION_SET_PARTICIPATION hold the
         * same text. That text differs from the "Participation Screen" held by
         * GTM_VALUE_GTM_KEY_SCREEN_NAME_LOGIN_PARTICIPATION.
         */
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_REGISTRATION_SET_COUNTRY =
            "Where You Are From Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_REGISTRATION_SET_PARTICIPATION =
            "Where You Are From Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_LOGIN_PRODUCT_SELECTION =
            "Product Selection Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_LOGIN_PROFILE_PHOTO_SELECTION =
            "Profile Photo Selection Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_EVENT_DETAILS = "Event Details Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_DONATION_LIST = "Donation List Screen"
        /**
         * "push_notification" is snake-case, unlike the title-case screen names around it.
         */
        const val GTM_VALUE_GTM_KEY_SCREEN_PUSH_NOTIFICATION = "push_notification"
        const val GTM_VALUE_GTM_KEY_SHARE_TEAM = "Search for a team"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_SHARE_TEAM_SPACE = "Share Team's Mo Space"
        /**
         * GTM_VALUE_GTM_KEY_CREATE_TEAM and GTM_VALUE_GTM_KEY_CREATE_TEAM_CLICK both hold "Create
         * a team", which is distinct from "Create Team Screen" two lines down.
         */
        const val GTM_VALUE_GTM_KEY_CREATE_TEAM = "Create a team"
        const val GTM_VALUE_GTM_KEY_CREATE_TEAM_CLICK = "Create a team"
        const val GTM_VALUE_GTM_KEY_SCREEN_CREATE_TEAM = "Create Team Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_PRIVATE_TEAM_REQUEST =
            "Private team request Screen"
        /**
         * The team screen names mix values that end in "Screen" with bare ones such as "Preview
         * MoSpace" and "Preview Team Space".
         */
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_TEAM_PREVIEW_MOSPACE = "Preview MoSpace"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_TEAM_PREVIEW_TEAM_SPACE = "Preview Team Space"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_TEAM_LANDING_SCREEN = "Team Onboarding Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_TEAM_CHAT_LANDING_SCREEN = "Chat Landing Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_TEAMS = "Teams Landing Screen"
        /**
         * Some values here end in lower-case "screen", so they would not match a search for the
         * capitalised suffix.
         */
        const val GTM_VALUE_GTM_KEY_SCREEN_ALL_TEAM_ACTIVITY = "All team activity screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_FUND_RAISING_DETAILS =
            "Team fund raiser details screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_TEAM_FUNDRAISING_CATEGORY_SELECT =
            "Team fund raising category selection Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_SET_TEAM_FUND_TARGET =
            "Team Fundraising Target Screen"
        const val GTM_VALUE_GTM_KEY_SCREEN_TEAM_EDIT_PROFILE = "Edit Team Profile Screen"

        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_NOTIFICATION_LANDING_SCREEN =
            "Notification Landing Screen"

        /**
         * "chat" equals GTM_VALUE_CLICK_CHAT, while the conversation constant uses the separate
         * "Chat Detail Screen".
         */
        const val GTM_VALUE_GTM_KEY_SCREEN_CHAT = "chat"
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_CHAT_CONVERSATION =
            "Chat Detail Screen"

        /**
         * The team physical challenge and motivation entries mix action labels, such as "Add team
         * physical challenge", with screen names, such as "Team motivation screen".
         */
        const val GTM_VALUE_GTM_KEY_OPEN_TEAM_PHYSICAL_CHALLENGE =
            "Add team physical challenge"
        const val GTM_VALUE_GTM_KEY_SET_TEAM_PHYSICAL_ACTIVITY =
            "Set team physical activity"
        const val GTM_VALUE_GTM_KEY_SCREEN_TEAM_MOTIVATION_SCREEN =
            "Team motivation screen"
        const val GTM_VALUE_GTM_KEY_CANCEL_SET_TEAM_PHYSICAL_ACTIVITY = "Save"
        const val GTM_VALUE_GTM_KEY_SCREEN_CREATE_MENU = "CreateMenu"
        const val GTM_VALUE_GTM_KEY_OPEN_FUND_RAISING_TARGET = "Set Fundraising Target"
        const val GTM_VALUE_GTM_KEY_SCREEN_SET_TEAM_PHYSICAL_TARGET =
            "Team Physical Challenge Target Screen"
        /**
         * "Share Mo Space screen" ends in lower-case "screen" and equals no other screen name in
         * this class.
         */
        const val GTM_VALUE_GTM_KEY_SCREEN_NAME_QR_CODE_SHARE = "Share Mo Space screen"
    }
}
