/*
 * Wraps one of two inflated view bindings, stacked or not, behind a single set of accessors. The
 * constructor inflates only the layout matching isStacked, and every getter branches on the same
 * immutable flag, so each !! hits the binding that was created. inflate in the companion just
 * forwards to the constructor, so callers can use it like a generated binding.
 */
package com.torradex.actioncards.renderer.components.helpers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.torradex.actioncards.obfuscated.DropdownBinding
import com.torradex.actioncards.obfuscated.DropdownStackedBinding

internal class AacDropdownMultipleBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false,
    val isStacked: Boolean = false
) {
    /**
     * Exactly one of these two is non-null after init, chosen by isStacked.
     */
    private var _bindingNonStacked: DropdownBinding? = null
    private var _bindingStacked: DropdownStackedBinding? = null

    companion object {
        fun inflate(
            layoutInflater: LayoutInflater,
            parent: ViewGroup? = null,
            attachToParent: Boolean = false,
            isStacked: Boolean = false
        ): AacDropdownMultipleBinding {
            return AacDropdownMultipleBinding(
                layoutInflater,
                parent,
                attachToParent,
                isStacked
            )
        }
    }

    /**
     * Passing parent and attachToParent through means the root is attached to parent here when
     * attachToParent is true.
     */
    init {
        if (isStacked) {
            _bindingStacked = DropdownStackedBinding.inflate(
                layoutInflater,
                parent,
                attachToParent
            )
        } else {
            _bindingNonStacked = DropdownBinding.inflate(
                layoutInflater,
                parent,
                attachToParent
            )
        }
    }

    val aacDropdownOpenIcon
        get(): ImageView {
            if (isStacked) {
                return _bindingStacked!!.dropdownOpenIcon
            } else {
                return _bindingNonStacked!!.dropdownOpenIcon
            }
        }
    val aacDropdownSpinner
        get(): Spinner {
            if (isStacked) {
                return _bindingStacked!!.dropdownSpinner
            } else {
                return _bindingNonStacked!!.dropdownSpinner
            }
        }
    val aacDropdownSpinnerErrorMessage
        get(): TextView {
            if (isStacked) {
                return _bindingStacked!!.dropdownSpinnerErrorMessage
            } else {
                return _bindingNonStacked!!.dropdownSpinnerErrorMessage
            }
        }
    val aacDropdownThumbnail
        get(): ImageView {
            if (isStacked) {
                return _bindingStacked!!.dropdownThumbnail
            } else {
                return _bindingNonStacked!!.dropdownThumbnail
            }
        }
    /**
     * Root of whichever layout was inflated; callers add it to the hierarchy themselves when
     * attachToParent was false.
     */
    val root: View
        get(): View {
            if (isStacked) {
                return _bindingStacked!!.root
            } else {
                return _bindingNonStacked!!.root
            }
        }
}
