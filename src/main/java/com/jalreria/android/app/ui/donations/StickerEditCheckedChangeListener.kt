package com.jalreria.android.app.ui.donations

import com.jalreria.android.app.ui.custom.CheckBoxTextView

/**
 * Holds no state, so one instance can serve any number of CheckBoxTextView widgets.
 */
class StickerEditCheckedChangeListener : CheckBoxTextView.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CheckBoxTextView?, isChecked: Boolean) {
        // No view currently reacts to a check change.
        when (buttonView?.id) {
        }
    }
}
