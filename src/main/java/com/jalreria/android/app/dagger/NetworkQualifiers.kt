package com.jalreria.android.app.dagger

import javax.inject.Qualifier

/** Qualifiers that tell the three Retrofit clients of ApiModule apart. */
class NetworkQualifiers {
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class JalreriaApi

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class GetstreamApi

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ProfileApi
}
