/*
 * Marks the objects that a module config's initModule returns; declares no members.
 */
package com.garlerex.sdk.model

interface GarlerexSDKModules
