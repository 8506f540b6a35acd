/*
 * Tags a result as Loading, as Success carrying data, or as Error; Error and Loading fit any R.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

@Keep
sealed class DataState<out R> {
    data class Success<out T>(val data: T) : DataState<T>()
    data class Error<out T>(val error: T) : DataState<Nothing>()
    object Loading : DataState<Nothing>()
}
