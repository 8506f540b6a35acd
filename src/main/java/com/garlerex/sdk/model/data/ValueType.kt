/*
 * Maps numeric ids to the value kinds an EpochValue can carry; initWith turns a stored id back
 * into its constant (3 gives DATE) and throws Exception for any other id.
 */
package com.garlerex.sdk.model.data

enum class ValueType(val id: Int) {
    AGGREGATED(-1),
    DOUBLE(0),
    LONG(1),
    BOOLEAN(2),
    DATE(3),
    STRING(4);

    companion object {
        fun initWith(valueTypeId: Int) = when (valueTypeId) {
            AGGREGATED.id -> AGGREGATED
            DOUBLE.id -> DOUBLE
            LONG.id -> LONG
            BOOLEAN.id -> BOOLEAN
            DATE.id -> DATE
            STRING.id -> STRING
            else -> throw Exception("Unknown valueType")
        }
    }
}
