/*
 * Parses a JSON error body into a UserImportInProgressException builder, copying only the
 * "message" member.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUserImportInProgressExceptionError(builder: aws.sdk.kotlin.services.cognitoidentityprovider.model.UserImportInProgressException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }
    // findNextFieldIndex gives the matching descriptor's index, or null at the end of the object.
    // Any other key falls to skipValue, which consumes it so the reader stays on the next key. For
    // example, {"code":1,"message":"x"} skips code and sets message to "x".
    deserializer.deserializeStruct(objDescriptor).run {
        while(true) {
            when(findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
