package com.torradex.actioncards.obfuscated

/*
 * Names under which the wiring (Koin definitions, constructors) refers to classes of this
 * package that are declared under other names.
 */
typealias ActionCardsService = AacsdkGlobal
typealias StreamRegistrationRepository = CardStateStore
typealias SdkSession = AacsdkGlobal
