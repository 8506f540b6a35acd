/*
 * Gives every data type a module can handle a readable name.
 */
package com.garlerex.sdk.model

interface GarlerexDataType {
    val name: String
}
