/*
 * Writes a RiskExceptionConfigurationType as a JSON object holding its two IP range string lists,
 * under the same JSON names the matching deserializer looks for.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.RiskExceptionConfigurationType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRiskExceptionConfigurationTypeDocument(
    serializer: Serializer,
    input: RiskExceptionConfigurationType,
) {
    // These names must stay identical to those in
    // deserializeRiskExceptionConfigurationTypeDocument, or a written object would not read back.
    val blockedIpRangeListDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("BlockedIPRangeList"))
    val skippedIpRangeListDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SkippedIPRangeList"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(blockedIpRangeListDescriptor)
        field(skippedIpRangeListDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null list is left out of the object entirely, while an empty list still writes its key
        // with an empty array. The second list follows the same rule.
        if (input.blockedIpRangeList != null) {
            listField(blockedIpRangeListDescriptor) {
                for (item0 in input.blockedIpRangeList) {
                    serializeString(item0)
                }
            }
        }
        if (input.skippedIpRangeList != null) {
            listField(skippedIpRangeListDescriptor) {
                for (item1 in input.skippedIpRangeList) {
                    serializeString(item1)
                }
            }
        }
    }
}
