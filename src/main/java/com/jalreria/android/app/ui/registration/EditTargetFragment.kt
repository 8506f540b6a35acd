package com.jalreria.android.app.ui.registration

/**
 * File-private keys, visible only inside EditTargetFragment.kt.
 */
private const val UNI = "uni"
private const val SCHOOL = "school"
