/*
 * Defines string keys naming navigator actions, each mapping an action to a kebab-case value, plus
 * one public key. The JvmName annotation makes Java see these members on a class called
 * JalreriaActivityKt rather than the default JalreriaActivityKtKt.
 */
@file:JvmName("JalreriaActivityKt")

package com.jalreria.android.app.ui.activity

//navigator actions

private const val MO_SPACE = "mo-space"

/**
 * Every key except FROM_PRIVATE_REQUEST_PENDING is private, so it can be referenced only from
 * within this file.
 */
private const val SHARE_POSTER_IMAGE = "share-poster-image"
private const val SHARE_TEAM_MOSPACE = "share-team-mospace"

private const val SHARE_MOSPACE = "share-mospace"


/**
 * The donation and fundraising action keys follow.
 */
private const val ASK_FOR_DONATIONS = "ask-for-donations"
private const val GET_DONATIONS = "get-donations"
private const val WAYS_TO_FUNDRAISE = "ways-to-fundraise"
private const val CAMERA = "camera"


private const val NEWSFEED = "newsfeed"
private const val SHARE_FUNDRAISING_TARGET = "share-fundraising-target"
private const val SET_FUNDRAISING_TARGET = "set-fundraising-target"

private const val UPDATE_MOTIVATION = "update-motivation"

private const val MOGRESS = "mogress"

private const val TEAM = "team"
private const val TEAMS = "teams"
private const val DONATIONS = "donations"
private const val VIEW_ALL_DONATIONS = "view-all-donations"
private const val NOTIFICATION = "notification"

/**
 * Team actions; each value repeats its constant name in lowercase, with hyphens instead of
 * underscores.
 */
private const val VIEW_ALL_TEAM_MEMBERS = "view-all-team-members"
private const val INVITE_TEAM_MEMBER = "invite-team-member"
private const val INDIVIDUAL_PHOTO_UPDATE = "individual-photo-update"
private const val TEAM_PHOTO_UPDATE = "team-photo-update"
private const val SET_INDIVIDUAL_CHALLENGE = "set-individual-challenge"
private const val SET_INDIVIDUAL_TARGET = "set-individual-target"
private const val TEAM_MOTIVATION = "team-motivation"
private const val CREATE_MOGRESS_GIF = "create-mogress-gif"
private const val CHAT = "chat"
private const val CREATE_EVENT = "create-event"
private const val VIEW_ALL_EVENTS = "view-all-events"
private const val NOTIFICATION_PERMISSION = "notification-permission"
private const val NOTIFICATION_SETTINGS = "notification-settings"
/**
 * Unlike the other keys, this value does not match its name: it adds a "connect-" prefix.
 */
private const val FITNESS_TRACKER = "connect-fitness-tracker"
/**
 * The only key visible outside this file, and the only one in PascalCase rather than kebab-case.
 */
const val FROM_PRIVATE_REQUEST_PENDING = "FromPrivateRequestPending"
