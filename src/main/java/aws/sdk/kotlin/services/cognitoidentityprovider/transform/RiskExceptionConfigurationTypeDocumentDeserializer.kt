/*
 * Reads a JSON object with two optional string lists into a RiskExceptionConfigurationType. Each
 * list is read element by element through deserializeList into a fresh mutable list, and that list
 * is assigned to the builder as a whole. Any other key is skipped, and the loop stops when no key
 * remains.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.RiskExceptionConfigurationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRiskExceptionConfigurationTypeDocument(deserializer: Deserializer): RiskExceptionConfigurationType {
    val builder = RiskExceptionConfigurationType.Builder()
    val blockedIpRangeListDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("BlockedIPRangeList"))
    val skippedIpRangeListDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SkippedIPRangeList"))
    val descriptor = SdkObjectDescriptor.build {
        field(blockedIpRangeListDescriptor)
        field(skippedIpRangeListDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                blockedIpRangeListDescriptor.index -> builder.blockedIpRangeList = deserializer.deserializeList(blockedIpRangeListDescriptor) {
                        val col0 = mutableListOf<String>()
                        // hasNextElement drives the walk, so an empty JSON array yields an empty
                        // list rather than leaving the property unassigned.
                        while (hasNextElement()) {
                            // null elements are consumed and left out of the list
                            val item0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(item0)
                        }
                        col0
                    }
                skippedIpRangeListDescriptor.index -> builder.skippedIpRangeList = deserializer.deserializeList(skippedIpRangeListDescriptor) {
                        val col1 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // Nulls here are handled the same way as in the first list: for ["a",
                            // null, "b"] the deserializeNull call consumes the null and continue
                            // skips the add, giving ["a", "b"].
                            val item1 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col1.add(item1)
                        }
                        col1
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Only keys found in the input were assigned, so an object with neither key builds with both
    // lists unassigned.
    return builder.build()
}
