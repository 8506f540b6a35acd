/*
 * Reads the describe-managed-login-branding-by-client response body and maps its error responses
 * to exceptions. The body reader walks the top-level JSON object. It hands the
 * ManagedLoginBranding member to the nested struct reader, which shares the same deserializer, and
 * skips every other member. The error path first reattaches the payload to the response, then
 * parses the error code and message. It chooses a modeled exception by code or falls back to a
 * generic service exception, attaches error metadata and throws. A body that cannot be parsed as
 * an error is itself wrapped, given metadata and thrown.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.DescribeManagedLoginBrandingByClientResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDescribeManagedLoginBrandingByClientOperationBody(builder: DescribeManagedLoginBrandingByClientResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The field is a Struct, so its value is not read here. It is handed to
    // deserializeManagedLoginBrandingTypeDocument, which consumes the nested object from the same
    // deserializer position.
    val ManagedLoginBrandingDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ManagedLoginBranding"))
    val deserializerObjDescriptor = SdkObjectDescriptor.build {
        field(ManagedLoginBrandingDescriptor)
    }
    val iterator = deserializer.deserializeStruct(deserializerObjDescriptor)
    loop@ while (true) {
        // findNextFieldIndex yields a descriptor index for known keys and null once the object
        // ends. Unknown keys reach skipValue, so extra members in the response do not break
        // parsing.
        when (iterator.findNextFieldIndex()) {
            // If the key appears twice, the later value overwrites the earlier one on the builder.
            ManagedLoginBrandingDescriptor.index -> builder.managedLoginBranding = deserializeManagedLoginBrandingTypeDocument(deserializer)
            null -> break@loop
            else -> iterator.skipValue()
        }
    }
}

internal fun throwDescribeManagedLoginBrandingByClientError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    val call1 = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val parseException = CognitoIdentityProviderException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(parseException, call1.response, null)
        throw parseException
    }

    // This operation's set of codes adds TooManyRequestsException, and any unlisted code becomes a
    // generic CognitoIdentityProviderException with the server message.
    val exception = when (errorDetails.code) {
        "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer().deserialize(context, call1, payload)
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, call1, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, call1, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, call1, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, call1, payload)
        else -> CognitoIdentityProviderException(errorDetails.message)
    }
    setAseErrorMetadata(exception, response, errorDetails)
    throw exception
}
