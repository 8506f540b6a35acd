/*
 * Holds a fixed set of creation types as plain enum constants with no fields.
 */
package com.jalreria.android.app.ui.create

enum class CreateActionType {
  SOCIAL_POST, STORY, SQUARE_POST, UPDATE, PROGRESS, TEXT_POST, MOGRESS_UPDATE, MOSPACE_PROFILE_IMAGE, TEAM_SPACE_IMAGE
}
