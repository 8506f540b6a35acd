/*
 * Converts a failed delete-WebAuthn-credential response into a thrown exception. The error code
 * and message are read from the headers and body. The code picks a modeled exception deserializer,
 * and any other code becomes a generic service exception carrying the server message. Error
 * metadata is attached to whichever exception results before it is thrown, including the exception
 * raised when the error body itself cannot be parsed.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwDeleteWebAuthnCredentialError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are put back on the response so the per-error deserializers and the
    // metadata step can read the body from call1.
    val response = call.response.withPayload(payload)
    val call1 = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the cause is wrapped and metadata is set with null
        // error details, since no code or message is known.
        val parseException = CognitoIdentityProviderException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(parseException, call1.response, null)
        throw parseException
    }

    // Matching is on the exact code string. A code not listed here, for example a throttling code,
    // falls to the generic exception.
    val exception = when (errorDetails.code) {
        "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer().deserialize(context, call1, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, call1, payload)
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, call1, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, call1, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, call1, payload)
        else -> CognitoIdentityProviderException(errorDetails.message)
    }
    setAseErrorMetadata(exception, response, errorDetails)
    throw exception
}
