/*
 * Holds the fixed strings used to build Mixpanel analytics events: event names, the property keys
 * attached to them, and the values those keys take for screens, contexts, forms and buttons. Every
 * member sits in the companion object, so callers read them as MixpanelConstants.X without
 * creating an instance. All entries except the last two are const val, which Kotlin inlines into
 * each caller at compile time, so a changed value reaches only code that is recompiled, and it
 * changes the exact text sent to the analytics service. The two mutable strings at the end are
 * process-wide state that starts empty. The date pattern follows Java date pattern syntax, with
 * the quoted T as a literal separator and Z as a numeric zone offset such as +0000.
 */
package com.jalreria.android.app.analytics

/**
 * The class has no fields or methods of its own, so an instance carries nothing and every value is
 * reached through the companion.
 */
class MixpanelConstants {

    companion object {

        // Details
        const val MP_APP_VERSION = "appVersion"

        // ScreenView Param Keys
        const val MP_SCREEN_VIEWED = "screen_viewed"
        /**
         * Key under which a screen's display name is sent; its values are the MP_SCREEN_* strings
         * below, which separate words with spaces rather than underscores.
         */
        const val MP_SCREEN_NAME = "screen_name"
        /**
         * Key for the time a screen was viewed; MP_SCREEN_VIEW_DATE_FORMAT is the only date
         * pattern defined in this file.
         */
        const val MP_VIEW_DATE = "view_date"
        /**
         * Key whose values are the MP_CONTEXT_* strings; the text sent is the bare word context,
         * not the constant's name.
         */
        const val MP_VIEW_CONTEXT = "context"

        // Button Click Param Keys
        const val MP_BUTTON_CLICKED = "button_clicked"
        /**
         * Key for the label of a clicked button; its values are the MP_BUTTON_* strings, so two
         * constants with equal text produce identical button events.
         */
        const val MP_BUTTON_TEXT = "button_text"

        /**
         * Key for the screen shown before the current one; MP_PREVIOUS_SCREEN at the bottom of
         * this companion is a mutable string that can supply its value.
         */
        const val MP_PREVIOUS_SCREEN_NAME = "previous_screen_name"

        // Date Formats
        const val MP_SCREEN_VIEW_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

        // CONTEXT Values
        const val MP_CONTEXT_TEAM_SPACE = "Team_Space"
        /**
         * Context values join words with underscores and keep their casing exactly as written;
         * strings compare by exact text, so SignUp and Signup would count as different contexts.
         */
        const val MP_CONTEXT_SIGNUP = "SignUp"
        const val MP_CONTEXT_TEAM_SPACE_EDIT_TEAM_SPACE_IMAGE =
            "Team_Space_Edit_Team_Space_Image"
        /**
         * The leaderboard context says Fundraisers and the details context says Fundraiser,
         * matching MP_SCREEN_FUNDRAISERS_LEADERBOARD and MP_SCREEN_FUNDRAISER_DETAILS except that
         * the screens use spaces.
         */
        const val MP_CONTEXT_FUNDRAISERS_LEADERBOARD = "Fundraisers_Leaderboard"
        const val MP_CONTEXT_FUNDRAISERS_DETAILS = "Fundraiser_Details"
        const val MP_CONTEXT_TEAM_CHAT = "Team_Chat"
        const val MP_CONTEXT_SHARE_MO_SPACE = "Share_Mo_Space"
        const val MP_CONTEXT_REACTIVATION = "Reactivation"
        /**
         * MP_CONTEXT_CREATE and MP_SCREEN_CREATE share the text Create, and More and Notifications
         * also repeat across contexts and screens; they are told apart only by the key they are
         * sent under.
         */
        const val MP_CONTEXT_CREATE = "Create"
        const val MP_CONTEXT_CREATE_PROGRESS = "Create_Progress"
        const val MP_CONTEXT_CREATE_UPDATE_PROFILE = "Create_Update_Profile"
        const val MP_CONTEXT_CREATE_STORY = "Create_Story"
        const val MP_CONTEXT_CREATE_TEAM_SPACE_IMAGE = "Create_Team_Space_Image"
        const val MP_CONTEXT_CREATE_SOCIAL_POST = "Create_Social_Post"
        const val MP_CONTEXT_CREATE_SQUARE_POST = "Create_Square_Post"
        const val MP_CONTEXT_CREATE_TEXT_POST = "Create_Text_Post"
        const val MP_CONTEXT_CREATE_MO_SPACE_PROFILE_IMAGE =
            "Create_Mo_Space_Profile_Image"
        const val MP_CONTEXT_MO_SPACE = "Mo_Space"
        const val MP_CONTEXT_MO_SPACE_MOGRESS = "Mo_Space_Mogress"
        const val MP_CONTEXT_MORE = "More"
        const val MP_CONTEXT_PROFILE_IMAGE = "Profile_Image"
        const val MP_CONTEXT_HEADER_NAV = "Header_Nav"
        const val MP_CONTEXT_NOTIFICATIONS = "Notifications"
        /**
         * Uses the same SignUp spelling as MP_CONTEXT_SIGNUP, so both values begin with the same
         * prefix.
         */
        const val MP_CONTEXT_SIGNUP_LOGIN = "SignUp_Login"
        const val MP_CONTEXT_CREATE_MOGRESS_UPDATE = "Create_Mogress_Update"
        const val MP_CONTEXT_FEED_EVERYTHING = "Feed_Everything"
        const val MP_CONTEXT_FEED_TEAM_POSTS = "Feed_Team_Posts"
        const val MP_CONTEXT_FEED_MY_POSTS = "Feed_My_Posts"
        const val MP_CONTEXT_FEED_MINI_MOSPACE = "Feed_Mini_MoSpace"

        /**
         * Screen names are sent under MP_SCREEN_NAME, and some may also be sent under
         * MP_PREVIOUS_SCREEN_NAME; each value is a readable title with spaces.
         */
        const val MP_SCREEN_WELCOME_SCREEN = "Welcome Screen"
        const val MP_SCREEN_CREATE = "Create"
        const val MP_SCREEN_SIGN_UP = "Sign Up"
        const val MP_SCREEN_FITNESS_TRACKER = "Fitness Tracker"
        const val MP_SCREEN_UPDATE_PROFILE = "Update Profile"
        const val MP_SCREEN_MY_POSTS = "My Posts"
        const val MP_SCREEN_CREATE_OR_JOIN_A_TEAM = "Create or Join A Team"
        const val MP_SCREEN_ADD_MEMBERS = "Add Members"
        const val MP_SCREEN_FUNDRAISING_TYPE = "Fundraising Type"
        const val MP_SCREEN_FUNDRAISING_TARGET = "Fundraising Target"
        /**
         * Differs from MP_SCREEN_JOIN_TEAM by the extra word A, so the two screens are recorded as
         * separate names.
         */
        const val MP_SCREEN_JOIN_A_TEAM_NO_TEAM = "Join A Team"
        const val MP_SCREEN_JOIN_TEAM = "Join Team"
        const val MP_SCREEN_GROUP_NAME = "Group Name"
        const val MP_SCREEN_NEW_CHAT = "New Chat"
        const val MP_SCREEN_IMAGE_PREVIEW = "Image Preview"
        const val MP_SCREEN_SHARE_TO_NEWSFEED = "Share To Newsfeed"
        const val MP_SCREEN_PROGRESS = "Progress"
        const val MP_SCREEN_NOTIFICATIONS = "Notifications"
        const val MP_SCREEN_FUNDRAISERS_LEADERBOARD = "Fundraisers Leaderboard"
        const val MP_SCREEN_FUNDRAISER_DETAILS = "Fundraiser Details"
        const val MP_SCREEN_MO_SPACE = "Mo Space"
        const val MP_SCREEN_FEED = "Feed"
        const val MP_SCREEN_TEAM_PAGE = "Team Page"
        const val MP_SCREEN_MORE = "More"
        const val MP_SCREEN_ITS_TIME = "It's Time"
        const val MP_SCREEN_LOG_IN = "Log In"
        const val MP_SCREEN_FORGOT_PASSWORD = "Forgot Password"
        const val MP_SCREEN_WELCOME_BACK = "Welcome Back"
        const val MP_SCREEN_RESET_PASSWORD = "Reset Password"
        const val MP_SCREEN_MY_ACCOUNT = "My Account"
        const val MP_SCREEN_TEAM_POSTS = "Team Posts"
        const val MP_SCREEN_MO_TEAMS = "Mo Teams"
        const val MP_SCREEN_TEAM_SPACE = "Team Space"
        const val MP_SCREEN_CAMERA = "Camera"
        const val MP_SCREEN_GALLERY = "Gallery"
        const val MP_SCREEN_ROLE_SELECTION = "Role Selection"
        const val MP_SCREEN_FIND_TEAM = "Find Team"
        const val MP_SCREEN_PERSONAL_DETAILS = "Personal Details"
        const val MP_SCREEN_CHALLENGES = "Challenges"
        const val MP_SCREEN_GUIDE = "Guide"
        const val MP_SCREEN_LOCATION = "Location"
        const val MP_SCREEN_IMAGE_CONFIRMATION = "Image Confirmation"
        const val MP_SCREEN_EDIT_POST = "Edit Post"
        const val MP_SCREEN_POST_MORE_OPTIONS = "Post More Options"
        const val MP_SCREEN_SHARE_POST = "Share Post"
        const val MP_SCREEN_MORE_DETAILS = "More Details"
        const val MP_SCREEN_SETTINGS = "Settings"
        const val MP_SCREEN_FEEDBACK = "Feedback"
        const val MP_SCREEN_LOGIN_DETAILS = "Login Details"
        const val MP_SCREEN_INTENT = "Intent"
        const val MP_SCREEN_TEXT_POST = "Text Post"
        const val MP_SCREEN_SHARE_PROGRESS = "Share Progress"
        const val MP_SCREEN_SHARE_VIDEO = "Share Video"
        const val MP_SCREEN_COMPLETE_PROFILE = "Complete Profile"
        const val MP_SCREEN_SHARE_STORY = "Share Story"
        const val MP_SCREEN_SHARE_TEAM_SPACE = "Share Team Space"
        const val MP_SCREEN_SHARE_MOGRESS = "Share Mogress"
        const val MP_SCREEN_SHARE_MO_SPACE = "Share Mo Space"
        const val MP_SCREEN_SHARE_SOCIAL_POST = "Share Social Post"
        const val MP_SCREEN_SHARE_SQUARE_POST = "Share Square Post"
        /**
         * Spelled Mospace as one word here, unlike the Mo Space screens above; any report
         * filtering on this screen must match this exact text.
         */
        const val MP_SCREEN_MINI_MOSPACE = "Mini Mospace"
        const val MP_SCREEN_CONVERSATION = "Conversation"
        const val MP_SCREEN_TEAM_CHAT = "Team Chat"
        const val MP_SCREEN_MOGRESS_UPDATE = "Mogress Update"
        const val MP_SCREEN_MORE_FEATURES = "More Features"
        const val MP_SCREEN_ABOUT_YOU = "About You"

        // Form Constants
        const val MP_FORM_COMPLETED = "form_completed"
        /**
         * Key naming which form an event refers to; its values are MP_FORM_REGISTRATION and
         * MP_FORM_REACTIVATION below.
         */
        const val MP_FORM_NAME = "form_name"
        /**
         * Event name paired with MP_FORM_COMPLETED above; comparing started and completed counts
         * for one form works only when both events carry the same MP_FORM_NAME value.
         */
        const val MP_FORM_STARTED = "form_started"
        /**
         * Form values are verbs, Register and Reactivate, and differ from the context values
         * SignUp and Reactivation, so form and context filters need their own strings.
         */
        const val MP_FORM_REGISTRATION = "Register"
        const val MP_FORM_REACTIVATION = "Reactivate"

        // Basic
        const val MP_PLATFORM = "platform"
        /**
         * Value paired with the MP_PLATFORM key above it; unlike the lowercase key, it is
         * capitalised.
         */
        const val MP_ANDROID = "Android"

        // User Details
        const val MP_MEMBER_ID = "memberId"

        // Buttons
        const val MP_BUTTON_ACCOUNT_INFORMATION = "Account Information"
        /**
         * Button values are labels sent under MP_BUTTON_TEXT; casing varies between entries, as in
         * Create a team against Create A Group, and each is recorded exactly as written.
         */
        const val MP_BUTTON_CREATE_A_TEAM = "Create a team"
        const val MP_BUTTON_CREATE_A_GROUP = "Create A Group"
        const val MP_BUTTON_FIND_YOUR_TEAM = "Find your team"
        const val MP_BUTTON_MO_SPACE_PROFILE_IMAGE = "Mo Space Profile Image"

        const val MP_BUTTON_ADD_PROFILE_IMAGE = "Add Profile Image"
        const val MP_BUTTON_ADD_TEAM_SPACE_IMAGE = "Add Team Space Image"
        const val MP_BUTTON_ADD_A_PROFILE_IMAGE = "Add A Profile Image"
        const val MP_BUTTON_EDIT_PROFILE_IMAGE = "Edit Profile Image"
        const val MP_BUTTON_TEAM_SPACE_IMAGE = "Team Space Image"
        const val MP_BUTTON_ADD_A_WAY_TO_FUNDRAISE = "Add a Way to Fundraise"
        const val MP_BUTTON_SHARE_MO_SPACE_AND_GET_DONATIONS = "Share Mo Space and Get Donations"
        const val MP_BUTTON_FUNDRAISING_RESOURCES = "Fundraising Resources"
        const val MP_BUTTON_EDIT_POST_DESCRIPTION_AND_COMMENTS = "Edit Post Description and Comments"
        const val MP_BUTTON_CAPTURE_IMAGE = "Capture Image"
        const val MP_BUTTON_PERMANENTLY_DELETE_POST = "Permanently Delete Post"
        const val MP_BUTTON_UPDATE_MO_SPACE_PROFILE_IMAGE = "Update Mo Space Profile Image"
        const val MP_BUTTON_UPDATE_TEAM_SPACE_IMAGE = "Update Team Space Image"
        const val MP_BUTTON_EDIT_TEAM_SPACE_IMAGE = "Edit Team Space Image"
        const val MP_BUTTON_ACTIVITY = "Log Activity"
        const val MP_BUTTON_ADD_MOTIVATION = "Add Motivation"
        const val MP_BUTTON_ADD_TO_YOUR_MOGRESS = "Add to your Mogress"
        const val MP_BUTTON_FACEBOOK_FUNDRAISER = "Facebook Fundraiser"
        const val MP_BUTTON_SHARE_AS_INSTAGRAM_STORY = "Share as Instagram Story"
        const val MP_BUTTON_SHARE_AS_FACEBOOK_STORY = "Share as Facebook Story"
        const val MP_BUTTON_SHARE_AS_LINK = "Share as Link"
        const val MP_BUTTON_SHARE_TO_STORIES = "Share to Stories"
        const val MP_BUTTON_SHARE_TO_YOUR_TEAM_FEED = "Share to Your Team Feed"
        const val MP_BUTTON_SHARE_TO_YOUR_MO_SPACE_FEED = "Share to Your Mo Space Feed"
        const val MP_BUTTON_SHARE_TEAM_SPACE_WITH_SUPPORTERS = "Share Team Space with Supporters"
        const val MP_BUTTON_SQUARE_POST = "Square Post"
        const val MP_BUTTON_SOCIAL_POST = "Social Post"
        const val MP_BUTTON_STORY = "Story"
        const val MP_BUTTON_UPLOAD_OR_TAKE_A_PHOTO_CREATE = "Update or Take a Photo"
        const val MP_BUTTON_UPLOAD_OR_TAKE_A_PHOTO_MOSPACE = "Upload or take a photo"
        const val MP_BUTTON_POST_TO_YOUR_NEWSFEED = "Post to Your Newsfeed"
        const val MP_BUTTON_UPDATE = "Update"
        const val MP_BUTTON_REPORT_THIS_POST = "Report this post"
        const val MP_BUTTON_FUNDRAISING = "Fundraising"
        const val MP_BUTTON_EMAIL_ADDRESS = "Email Address"
        const val MP_BUTTON_FUNDRAISER_NAME = "Fundraiser Name"
        const val MP_BUTTON_CREATE_OR_JOIN_LATER = "Create or join a team later"
        const val MP_BUTTON_JOIN_A_TEAM_NO_TEAM = "Join a team"
        /**
         * Has the same text as MP_BUTTON_JOIN_A_TEAM_NO_TEAM, so clicks reported through either
         * constant cannot be told apart by button text alone.
         */
        const val MP_BUTTON_JOIN_A_TEAM = "Join a team"
        const val MP_BUTTON_DONATE = "Donate"
        const val MP_BUTTON_SEND_A_LINK = "Send a Link"
        const val MP_BUTTON_GO_TO_YOUR_FEED = "Go to your feed"
        const val MP_BUTTON_LETS_GO = "Let's go!"
        const val MP_BUTTON_SEND_RESET_LINK = "Send Reset Link"
        const val MP_BUTTON_LOG_OUT_OF_APP = "Log Out of App"
        const val MP_BUTTON_LEAVE_TEAM_OR_JOIN_ANOTHER_TEAM = "Leave Team or Join Another Team"
        const val MP_BUTTON_TERMS_AND_CONDITIONS = "Terms and Conditions"
        const val MP_BUTTON_PRIVACY = "Privacy"
        const val MP_BUTTON_CONTACT_AND_SUPPORT = "Contact and Support"
        /**
         * The lowercase and uppercase variants differ only in the letter e of elsewhere, so they
         * arrive as two distinct button texts.
         */
        const val MP_BUTTON_SHARE_ELSEWHERE_LOWERCASE = "Share elsewhere"
        const val MP_BUTTON_SHARE_ELSEWHERE_UPPERCASE = "Share Elsewhere"
        const val MP_BUTTON_SHARE_TEXT_ELSEWHERE = "Share Text Elsewhere"
        const val MP_BUTTON_GIVE_US_YOUR_FEEDBACK = "Give Us Your Feedback"
        const val MP_BUTTON_DONATE_TO_YOURSELF = "Donate to Yourself"
        const val MP_BUTTON_DONATE_TO_JALRERIA = "Donate to Jalreria"
        const val MP_BUTTON_FACEBOOK = "Facebook"
        /**
         * The value includes parentheses and a comma and is sent as one whole string.
         */
        const val MP_BUTTON_MY_ACCOUNT = "My Account (Manage, Delete)"
        const val MP_BUTTON_SIGN_UP = "Sign Up"
        const val MP_BUTTON_COMPLETE_SIGNUP = "Complete Signup"
        const val MP_BUTTON_UPDATE_YOUR_MOGRESS = "Update your Mogress"
        const val MP_BUTTON_SHARE_A_VIDEO = "Share a Video"
        const val MP_BUTTON_MY_FUNDRAISING = "My Fundraising"
        const val MP_BUTTON_SET_FUNDRAISING_TARGET = "Set Fundraising Target"
        const val MP_BUTTON_CHECK_OUT_TEAM_NEWS_FEED = "Check Out Team News Feed"
        const val MP_BUTTON_EVERYTHING = "Everything"
        const val MP_BUTTON_TEAM_FUNDRAISING = "Team Fundraising"
        const val MP_BUTTON_WORKPLACE_FUNDRAISING = "Workplace Fundraising"
        const val MP_BUTTON_NEXT = "Next"
        const val MP_BUTTON_PREVIEW = "Preview"
        const val MP_BUTTON_SHARE = "Share"
        const val MP_BUTTON_MESSAGE_TEAM_MEMBERS = "Message Team Members"
        const val MP_BUTTON_TEXT_POST = "Text Post"
        const val MP_BUTTON_SKIP = "Skip"
        const val MP_BUTTON_SHARE_TO_NEWSFEED = "Share to Newsfeed"
        const val MP_BUTTON_CHALLENGES = "Challenges"
        const val MP_BUTTON_CONNECT_TRACKER = "Connect your fitness tracker"
        const val MP_BUTTON_STRAVA = "Strava"
        const val MP_BUTTON_FITBIT = "Fitbit"
        const val MP_BUTTON_GARMIN = "Garmin"
        const val MP_BUTTON_CONFIRM = "Confirm"
        const val MP_BUTTON_CANCEL = "Cancel"
        const val MP_BUTTON_SAVE_AND_CLOSE = "Save and Close"
        const val MP_BUTTON_SAVE_AND_CONTINUE = "Save and Continue"
        const val MP_BUTTON_EDIT = "Edit"
        const val MP_BUTTON_PROFILE_COMPLETION = "Profile Completion"
        const val MP_BUTTON_WRITE_MOTIVATION = "Write Motivation"
        const val MP_BUTTON_LEADERBOARDS = "Leaderboards"
        const val MP_BUTTON_POST_MORE_OPTIONS = "Post More Options"
        const val MP_BUTTON_POSTS = "Posts"
        const val MP_BUTTON_MY_POSTS = "My Posts"
        const val MP_BUTTON_TEAM_POSTS = "Team Posts"
        const val MP_BUTTON_EDIT_IMAGE = "Edit Image"
        const val MP_BUTTON_UPDATE_IMAGE = "Update Image"
        const val MP_BUTTON_REPLACE_IMAGE = "Replace Image"
        const val MP_BUTTON_BADGES = "Badges"
        const val MP_BUTTON_PROGRESS = "Progress"
        const val MP_BUTTON_MOGRESS_UPDATE = "Mogress Update"
        const val MP_BUTTON_TEAM_MEMBERS = "Team Members"
        const val MP_BUTTON_PERSON_SELECTED = "Person Selected"
        const val MP_BUTTON_PERSON_UNSELECTED = "Person Unselected"
        const val MP_BUTTON_LIKE = "Like"
        const val MP_BUTTON_COMMENT = "Comment"
        /**
         * Share button and MP_BUTTON_SHARE, whose text is just Share, are distinct values and are
         * counted separately.
         */
        const val MP_BUTTON_SHARE_BUTTON = "Share button"
        const val MP_BUTTON_FORGOT_YOUR_PASSWORD = "Forgot your password?"
        const val MP_BUTTON_LOGIN = "Login"
        const val MP_BUTTON_GOOGLE = "Google"
        const val MP_BUTTON_BACK = "Back"
        const val MP_BUTTON_SAVE = "Save"
        const val MP_BUTTON_CONTINUE = "Continue"
        const val MP_BUTTON_JOIN = "Join"
        const val MP_BUTTON_TOP_FUNDRAISERS_LEADERBOARD = "Top Fundraisers Leaderboard"
        const val MP_BUTTON_TOP_MOVERS_LEADERBOARD = "Top Movers Leaderboard"
        const val MP_BUTTON_MORE = "More"
        /**
         * MP_BUTTON_MORE_SETTINGS and MP_BUTTON_SETTINGS both hold Settings, so a click sent with
         * either constant yields the same button text.
         */
        const val MP_BUTTON_MORE_SETTINGS = "Settings"
        const val MP_BUTTON_SETTINGS = "Settings"
        const val MP_BUTTON_NOTIFICATIONS = "Notifications"
        const val MP_BUTTON_LEARN_ABOUT_FEATURES = "Learn about features"
        const val MP_BUTTON_ABOUT_US = "About Us"
        const val MP_BUTTON_CHAT = "Chat"
        /**
         * New Chat is also the text of MP_SCREEN_NEW_CHAT; screen and button events keep the two
         * apart only by key.
         */
        const val MP_BUTTON_NEW_CHAT = "New Chat"

        // Tracking state shared across screens
        var MP_PREVIOUS_SCREEN = ""
        /**
         * MP_PREVIOUS_SCREEN and MP_CURRENT_CONTEXT are the only var members; because they live in
         * the companion object, each has one value for the whole process, shared by every caller,
         * so a write from one screen replaces what any other screen wrote and stays until the next
         * write or until the process ends. Both begin as the empty string, which is what any
         * reader sees before the first assignment.
         */
        var MP_CURRENT_CONTEXT = ""
    }
}
