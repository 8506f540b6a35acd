package com.torradex.actioncards.analytics.services

/**
 * AAC analytics event names
 */
enum class AACEventName {
        /**
         * Fired when a notification is received and ready for display
         */
        NotificationReceived,

        /**
         * Fired when the sdk is initialized
         */
        SdkInitialized,

        /**
         * Fired when a container stream is displayed
         */
        StreamDisplayed,

        /**
         * Fired when snooze options are displayed
         */
        SnoozeOptionsDisplayed,

        /**
         * Fired when snooze time options are cancelled
         */
        SnoozeOptionsCanceled,

        /**
         * Fired when an individual card is displayed
         */
        CardDisplayed,

        /**
         * Fired when a media content subview is displayed
         */
        CardSubviewDisplayed,

        /**
         * Fired when a user is redirected to a web page, web app, or deep linked
         */
        UserRedirected,

        /**
         * Fired when runtimeVariables are updated by a callback
         */
        RuntimeVarsUpdated,

        /**
         * Fired when a user upvotes a card
         */
        CardVotedUp,

        /**
         * Fired when a user down votes a card
         */
        CardVotedDown,

        /**
         * Fired when api requests fail
         */
        RequestFailed,

        /**
         * Fired when a user is viewing video content
         */
        VideoPlayed,

        /**
         * Fired when a video has concluded
         */
        VideoCompleted,

        /**
         * Fired when a card's subview is exited
         */
        CardSubviewExited,

        /**
         * An 'Unknown' event used for unknown event tracking
         */
        Unknown,

        /**
         * Fired when a user submits data.
         */
        Submitted,

        /**
         * Fired when a user dismisses a card.
         */
        Dismissed,

        /**
         * Fired when a user snoozes a card.
         */
        Snoozed,

        /**
         * Fired when a card feed is updated.
         */
        CardFeedUpdated,

        /**
         * Fired when a fileDataValue submission begins.
         */
        UserFileUploadsStarted,

        /**
        * Fired when all of the fileDataValue submissions have completed.
        */
        UserFileUploadsCompleted,

        /**
         * Fired when a fileDataValue submission fails.
         */
        UserFileUploadsFailed;

    companion object {
        /**
         * Hyphens are stripped and case is ignored, so "card-displayed" and "CARD-DISPLAYED" both
         * give CardDisplayed. Only hyphens are removed: "card_displayed" finds nothing.
         */
        fun findByName(input: String): AACEventName? {
            val sanitizedInput = input.replace("-", "")
            // Returns null unless exactly one name matches, so empty or unrecognised input gives
            // null rather than falling back to Unknown.
            return values().takeIf { it.count { event -> event.name.equals(sanitizedInput, true) } == 1 }
                    ?.find { it.name.equals(sanitizedInput, true) }
        }
    }

}
