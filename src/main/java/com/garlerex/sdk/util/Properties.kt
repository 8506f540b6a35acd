/*
 * Exposes fixed configuration strings as read-only properties on a singleton object; each value is
 * a string literal returned by its getter, and the object keeps no state.
 */
package com.garlerex.sdk.util

object Properties {

    /**
     * With a custom getter and no backing field, each read evaluates the getter and returns the
     * same literal; nothing is stored in the object.
     */
    val API_BASE_URL: String
        get() = "zSodmi8J7fhlOXT5keVaAnb605XZMUX83lQIoMUf72t0k0iIIae4TFP4GLEFZmg6"

    val API_USER: String
        get() = "/KZNWDD0rSMQWk6nKMYWJOaw+dTs1u/+a/l4iPgVG2Y="

    val API_PASS: String
        get() = "ZE79Ti2zVedAv/QgETMKqSJOrYodpGfBrNMpkcsz601NLTOMwUlx5MI/FONy8F5QeahqcuKr7NDpzC+DohQIZVtn8t7bqxDYdDvvCwEmKhfoyPz1BGUX3Q8+pZpn+zqc"

    val V5_ENCRYPTION_KEY: String
        get() = "lDp85bkoaO9b2vtj33wbHJ0vikJBCSDZ1gKFTDmysTYjYFiWE6Em0PWAJ9U7M60noCXNbHELPGvvCv0cxJxvnQ=="

    val TSA_ENCRYPTION_KEY: String
        get() = "asFzc9NvX7UFJYtYbIiD57uuy7kui2agu1U1zbHmhCAJ5C24S4ceOWcjFL+Q+Oous4EiiDnU4/4hVzoVtKFodg=="

    val CRED_ENCRYPTION_KEY: String
        get() = "8M9LHo5f2o9DId0i4JbwaI9KPbJnStKex32jZhnfHcHuOX0GQ7jDpB3mcuhz9pGj2eNhbvQwipIdpupCtg/+9g=="

    val PREF_KEY: String
        get() = "BRaeBYYd3bwGnra1XN/+tPFm1v/GtKlg9Q+qsvg9v5dsyuo9h0c1Zk2MpxLxx4+7"

    val KEYSTORE_KEY: String
        get() = "3//aNf7eIoqORq9NdX6zm2zkUFvqAkM0CxIttuw5FEZr9JmBSKY6CzCNF1Zmn3I8"

    val VERSION_HEADER: String
        get() = "440"

    val SENTRY_DSN_ANDROID_SAMPLE_APP: String
        get() = "https://SENTRY_PUBLIC_KEY@sentry.example/10"

    val SENTRY_DSN_ANDROID_FRAMEWORK: String
        get() = "TODO"

}
