package com.garlerex.sdk.logger

/**
 * Empty class whose simple name tags null receivers in logging.
 */
class Unknown
