package com.jalreria.android.app.service.member

/**
 * Private to this file, so only MemberService.kt code can use it.
 */
private const val TEAM = "team"
