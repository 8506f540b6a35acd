/*
 * Builds the two navigation actions that lead away from the profile photo screen. Each is an
 * argument-free NavDirections that wraps one action id from R.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

/**
 * The constructor is private, so only the companion factory functions are used.
 */
public class ProfilePhotoFragmentDirections private constructor() {
  public companion object {
    public fun actionProfilePhotoFragmentToProductSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profilePhotoFragment_to_productSelectionFragment)

    public fun actionProfilePhotoFragmentToStickerFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profilePhotoFragment_to_stickerFragment2)
  }
}
