/*
 * Parses a raw error body into a UsernameExistsException.Builder supplied by the caller. It copies
 * only the lowercase "message" field and skips every other field. The caller owns the builder and
 * calls build afterwards.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.UsernameExistsException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUsernameExistsExceptionError(builder: UsernameExistsException.Builder, payload: ByteArray) {
    // The bytes are always read as JSON. For example, {"message":"m","code":1} sets message to "m"
    // and skips code.
    val deserializer: Deserializer = JsonDeserializer(payload)
    val messageDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDesc = SdkObjectDescriptor.build {
        field(messageDesc)
    }

    deserializer.deserializeStruct(objDesc) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                messageDesc.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
