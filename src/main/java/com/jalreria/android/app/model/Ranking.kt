/*
 * Holds an optional country; @Keep stops code shrinking from removing it.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

@Keep
class Ranking(var country: String? = null)
