/*
 * Category key that attemptContinue matches after lowercasing to route to CONTINUE.
 */
@file:JvmName("OrganizationTypeSelectionViewModelKt")

package com.jalreria.android.app.ui.registration.createOrganization

internal const val EMERGENCY_SERVICE = "emergency-service"
