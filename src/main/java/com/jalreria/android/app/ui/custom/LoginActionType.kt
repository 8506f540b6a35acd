/*
 * Distinguishes a login action from a sign-up action.
 */
package com.jalreria.android.app.ui.custom

enum class LoginActionType {
  LOGIN, SING_UP
}
