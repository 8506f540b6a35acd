package com.torradex.actioncards.obfuscated

/*
 * The names under which the SDK's classes reach the one AacsdkGlobal that AacsdkGlobal.create
 * made when Koin built it.
 */
typealias ActionCardsFacade = AacsdkGlobal

/** Hands out the created [AacsdkGlobal] and the parts of it that callers ask for by role. */
object AacsdkGlobalFactory {
    fun getInstance(): AacsdkGlobal = AacsdkGlobal.requireInstance()
    fun instance(): AacsdkGlobal = AacsdkGlobal.requireInstance()
    fun instanceOrNull(): AacsdkGlobal? = AacsdkGlobal.instance
    val observerRegistry: AacsdkGlobal get() = getInstance()
    val sdk: AacsdkGlobal get() = getInstance()
    fun dependencies(): AacsdkGlobal = getInstance()
    fun getConfig(): AacsdkGlobal = getInstance()
}
