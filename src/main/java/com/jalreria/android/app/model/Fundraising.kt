/*
 * Pairs a nullable SmartTarget with a string value, both null by default; @Keep keeps the class
 * through shrinking.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

@Keep
class Fundraising(
    var smartTarget: SmartTarget? = null,
    var value: String? = null
)
