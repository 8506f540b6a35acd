package com.jalreria.android.app.ui.minimospace

/**
 * Page positions 0 to 2: posts, fundraising, badges.
 */
private const val POST_PAGE_INDEX = 0

private const val FUNDRAISING_PAGE_INDEX = 1

private const val BADGES_PAGE_INDEX = 2
