/*
 * Shared shape of typed values: three integer codes plus one nullable field per payload kind.
 */
package com.garlerex.sdk.model.data

import java.util.Date

interface DynamicValue {

    var dataSourceType: Int
    var type: Int
    var valueType: Int
    var doubleValue: Double?
    var longValue: Long?
    var booleanValue: Boolean?
    var dateValue: Date?
    var stringValue: String?
}
