package com.garlerex.sdk

/**
 * Environment to Analyze the Development state: that is if it is in Integration/Dev or Production  */
object Environment {
    /**
     * Development build switch.  */
    internal const val DEVELOPMENT = false

    /**
     * Garlerex id env.  */
    const val GARLEREX_ID = "com.garlerex"

    /**
     * Production or Integration (Development/Test).  */
    const val PRODUCTION = !DEVELOPMENT

    /**
     * Integration or Production.  */
    const val INTEGRATION = !PRODUCTION
}
