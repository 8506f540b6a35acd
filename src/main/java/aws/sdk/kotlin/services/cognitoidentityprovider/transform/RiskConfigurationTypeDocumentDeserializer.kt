/*
 * Reads one JSON object into a RiskConfigurationType by assigning builder properties as keys
 * arrive and building once the object ends. Nested objects go to their own document deserializers.
 * Those read from the same deserializer at its current position, so they must consume the whole
 * nested value before the next key is looked up. A key that never appears leaves its builder
 * property unassigned.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.RiskConfigurationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeRiskConfigurationTypeDocument(deserializer: Deserializer): RiskConfigurationType {
    val builder = RiskConfigurationType.Builder()
    val accountTakeoverRiskConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AccountTakeoverRiskConfiguration"))
    val clientIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientId"))
    val compromisedCredentialsRiskConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CompromisedCredentialsRiskConfiguration"))
    val lastModifiedDateDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val riskExceptionConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RiskExceptionConfiguration"))
    val userPoolIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserPoolId"))
    // The when below matches findNextFieldIndex against each descriptor's index, which is set by
    // registering the descriptor here, so a descriptor left out of this block could not be
    // matched.
    val descriptor = SdkObjectDescriptor.build {
        field(accountTakeoverRiskConfigurationDescriptor)
        field(clientIdDescriptor)
        field(compromisedCredentialsRiskConfigurationDescriptor)
        field(lastModifiedDateDescriptor)
        field(riskExceptionConfigurationDescriptor)
        field(userPoolIdDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                accountTakeoverRiskConfigurationDescriptor.index -> builder.accountTakeoverRiskConfiguration = deserializeAccountTakeoverRiskConfigurationTypeDocument(deserializer)
                clientIdDescriptor.index -> builder.clientId = deserializeString()
                compromisedCredentialsRiskConfigurationDescriptor.index -> builder.compromisedCredentialsRiskConfiguration = deserializeCompromisedCredentialsRiskConfigurationTypeDocument(deserializer)
                // LastModifiedDate is read as a string and parsed by Instant.fromEpochSeconds, so
                // the wire value is expected as epoch seconds rather than a formatted date.
                lastModifiedDateDescriptor.index -> builder.lastModifiedDate = Instant.fromEpochSeconds(deserializeString())
                riskExceptionConfigurationDescriptor.index -> builder.riskExceptionConfiguration = deserializeRiskExceptionConfigurationTypeDocument(deserializer)
                userPoolIdDescriptor.index -> builder.userPoolId = deserializeString()
                // A null index means the object has no more keys. Unknown keys go to skipValue so
                // the reader moves on to the next key, and a repeated key overwrites the earlier
                // value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
