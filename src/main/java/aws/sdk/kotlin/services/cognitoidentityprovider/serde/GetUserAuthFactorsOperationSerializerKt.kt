/*
 * Encodes a GetUserAuthFactorsRequest as a JSON object with a single possible member, AccessToken,
 * and returns the bytes for the request body.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetUserAuthFactorsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetUserAuthFactorsOperationBody(context: ExecutionContext, input: GetUserAuthFactorsRequest): ByteArray {
    val serializer = JsonSerializer()
    val accessTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccessToken"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(accessTokenDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {
        // A null accessToken is left out entirely rather than written as JSON null, so such a
        // request serializes to an empty object {}.
        input.accessToken?.let { field(accessTokenDescriptor, it) }
    }
    return serializer.toByteArray()
}
