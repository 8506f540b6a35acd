/*
 * Fills a UserLambdaValidationException builder from a JSON error body, keeping only the "message"
 * member and skipping any other key.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUserLambdaValidationExceptionError(builder: aws.sdk.kotlin.services.cognitoidentityprovider.model.UserLambdaValidationException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }
    // Iteration ends when findNextFieldIndex returns null. Skipping unknown values keeps the
    // reader on the next key, so an extra member such as a type field does not stop message from
    // being read.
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
