/*
 * Writes a UsernameConfigurationType as an object whose only possible key is "CaseSensitive".
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.UsernameConfigurationType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeUsernameConfigurationTypeDocument(serializer: Serializer, input: UsernameConfigurationType) {
    val caseSensitiveDesc = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CaseSensitive"))
    val objDesc = SdkObjectDescriptor.build {
        field(caseSensitiveDesc)
    }

    serializer.serializeStruct(objDesc) {
        // The field is written only when caseSensitive is non-null, so a null value produces an
        // object with no keys rather than an explicit null.
        input.caseSensitive?.let { field(caseSensitiveDesc, it) }
    }
}
