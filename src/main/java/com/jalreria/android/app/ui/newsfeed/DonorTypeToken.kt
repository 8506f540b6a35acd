/*
 * Subclassing TypeToken keeps the nullable Donor type at runtime for Gson deserialization.
 */
package com.jalreria.android.app.ui.newsfeed

import com.google.gson.reflect.TypeToken
import com.jalreria.android.app.ui.newsfeed.data.feed.Donor

class DonorTypeToken : TypeToken<Donor?>()
