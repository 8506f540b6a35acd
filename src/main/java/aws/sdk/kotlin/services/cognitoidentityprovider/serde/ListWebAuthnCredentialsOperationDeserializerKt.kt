/*
 * Decodes the ListWebAuthnCredentials JSON response.
 * deserializeListWebAuthnCredentialsOperationBody fills a response builder with the credential
 * list and the NextToken string. throwListWebAuthnCredentialsError converts a failed response into
 * a thrown exception. Each credential object is handed to
 * deserializeWebAuthnCredentialDescriptionDocument, which reads from the same deserializer the
 * list is using.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.ListWebAuthnCredentialsResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.WebAuthnCredentialDescription
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeListWebAuthnCredentialsOperationBody(builder: ListWebAuthnCredentialsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val credentialsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Credentials"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(credentialsDescriptor)
        field(nextTokenDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // The loop runs until findNextFieldIndex returns null at the object's end. Unknown keys
        // fall to else and are skipped, and a repeated key overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                credentialsDescriptor.index -> builder.credentials = deserializer.deserializeList(credentialsDescriptor) {
                    val col0 = mutableListOf<WebAuthnCredentialDescription>()
                    while (hasNextElement()) {
                        // Null array entries are consumed and dropped, so a Credentials array of
                        // three items with one null gives two descriptions.
                        val el0 = if (nextHasValue()) {
                            // The element reader is passed the deserializer itself, so it
                            // continues from the current position inside the array.
                            deserializeWebAuthnCredentialDescriptionDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) {
                            col0.add(el0)
                        }
                    }
                    col0
                }
                // NextToken is copied as received; when the key is absent, the builder's value
                // stays unset.
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Never returns: each path throws an exception with response metadata attached. The error details
 * are null only when the error body cannot be parsed.
 */
internal fun throwListWebAuthnCredentialsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // populate metadata in case error deserialization fails.
    val failedResponse = call.response.withPayload(payload)
    val failedCall = call.copy(response = failedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val message = "Failed to parse response as 'awsJson1_1' error"
        val err = CognitoIdentityProviderException(message, ex)
        setAseErrorMetadata(err, failedCall.response, null)
        throw err
    }

    // Four codes get dedicated exception types, such as InvalidParameterException via
    // InvalidParameterExceptionDeserializer. Every other code becomes a generic
    // CognitoIdentityProviderException with the parsed message.
    val exception = when (errorDetails.code) {
        "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer().deserialize(context, failedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, failedCall, payload)
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, failedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, failedCall, payload)
        else -> CognitoIdentityProviderException(errorDetails.message)
    }

    setAseErrorMetadata(exception, failedResponse, errorDetails)
    throw exception
}
