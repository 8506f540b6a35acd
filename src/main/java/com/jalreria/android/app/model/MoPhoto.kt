package com.jalreria.android.app.model

/**
 * Replaced by [com.jalreria.android.app.model.Photo]
 */
@Deprecated("Replace with Photo")
class MoPhoto
