/*
 * Reads a UsernameConfigurationType from a structured stream. It sets caseSensitive from the
 * "CaseSensitive" boolean and skips every other field until the object ends.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.UsernameConfigurationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeUsernameConfigurationTypeDocument(deserializer: Deserializer): UsernameConfigurationType {
    val builder = UsernameConfigurationType.Builder()
    val caseSensitiveDesc = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CaseSensitive"))
    val objDesc = SdkObjectDescriptor.build {
        field(caseSensitiveDesc)
    }

    deserializer.deserializeStruct(objDesc) {
        // Loops field by field until findNextFieldIndex returns null. Unknown names are skipped,
        // and if CaseSensitive never appears the builder keeps its default.
        loop@while(true) {
            when(findNextFieldIndex()) {
                caseSensitiveDesc.index -> builder.caseSensitive = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
