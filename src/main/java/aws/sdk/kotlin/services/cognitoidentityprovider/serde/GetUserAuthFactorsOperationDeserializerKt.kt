/*
 * Decodes the GetUserAuthFactors JSON response. deserializeGetUserAuthFactorsOperationBody walks
 * the top-level object and writes each recognised key into a response builder.
 * throwGetUserAuthFactorsError turns a failed response into a thrown exception. The caller checks
 * the status and picks one of the two; both read the same payload bytes and keep no state between
 * calls.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AuthFactorType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetUserAuthFactorsResponse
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

/**
 * Only keys present in the payload are written, so absent keys leave the builder untouched. A
 * repeated key keeps the last value read, and a second list replaces the first rather than
 * extending it.
 */
internal fun deserializeGetUserAuthFactorsOperationBody(builder: GetUserAuthFactorsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val configuredUserAuthFactorsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ConfiguredUserAuthFactors"))
    val preferredMfaSettingDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreferredMfaSetting"))
    // Keys are matched as written, so the JSON key is UserMFASettingList even though the builder
    // property is userMfaSettingList.
    val userMfaSettingListDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("UserMFASettingList"))
    val usernameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Username"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(configuredUserAuthFactorsDescriptor)
        field(preferredMfaSettingDescriptor)
        field(userMfaSettingListDescriptor)
        field(usernameDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // The loop runs until findNextFieldIndex returns null at the end of the object. A key
        // matching no descriptor reaches else and skipValue consumes its value, so
        // {"Username":"u","Extra":1} sets only username.
        loop@while (true) {
            when (findNextFieldIndex()) {
                configuredUserAuthFactorsDescriptor.index -> builder.configuredUserAuthFactors = deserializer.deserializeList(configuredUserAuthFactorsDescriptor) {
                    val col0 = mutableListOf<AuthFactorType>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed with deserializeNull and then dropped,
                        // so a three-entry array with one null yields a two-element list.
                        val el0 = if (nextHasValue()) {
                            AuthFactorType.fromValue(deserializeString())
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
                preferredMfaSettingDescriptor.index -> builder.preferredMfaSetting = deserializeString()
                userMfaSettingListDescriptor.index -> builder.userMfaSettingList = deserializer.deserializeList(userMfaSettingListDescriptor) {
                    val col1 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // The same null-dropping rule applies here, but entries stay raw strings
                        // with no enum mapping.
                        val el1 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el1 != null) {
                            col1.add(el1)
                        }
                    }
                    col1
                }
                usernameDescriptor.index -> builder.username = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Never returns: every path ends in a throw, and the exception carries response metadata whether
 * or not the error body could be parsed.
 */
internal fun throwGetUserAuthFactorsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // populate metadata in case error deserialization fails.
    val failedResponse = call.response.withPayload(payload)
    // failedCall is the original call with failedResponse swapped in, and it is what the per-code
    // deserializers receive.
    val failedCall = call.copy(response = failedResponse)

    // If error details cannot be parsed, a generic CognitoIdentityProviderException wrapping the
    // cause is thrown, with metadata but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val message = "Failed to parse response as 'awsJson1_1' error"
        val err = CognitoIdentityProviderException(message, ex)
        setAseErrorMetadata(err, failedCall.response, null)
        throw err
    }

    // Nine codes map to dedicated deserializers, for example UserNotFoundException to
    // UserNotFoundExceptionDeserializer. Any other code yields a generic exception holding only
    // the parsed message.
    val exception = when (errorDetails.code) {
        "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer().deserialize(context, failedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, failedCall, payload)
        "UserNotFoundException" -> UserNotFoundExceptionDeserializer().deserialize(context, failedCall, payload)
        "UserNotConfirmedException" -> UserNotConfirmedExceptionDeserializer().deserialize(context, failedCall, payload)
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, failedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, failedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, failedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, failedCall, payload)
        "PasswordResetRequiredException" -> PasswordResetRequiredExceptionDeserializer().deserialize(context, failedCall, payload)
        else -> CognitoIdentityProviderException(errorDetails.message)
    }

    // This runs after the when, so typed and generic exceptions alike get the parsed error
    // details.
    setAseErrorMetadata(exception, failedResponse, errorDetails)
    throw exception
}
