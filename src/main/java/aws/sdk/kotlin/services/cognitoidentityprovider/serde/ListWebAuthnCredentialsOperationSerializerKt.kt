/*
 * Encodes a ListWebAuthnCredentialsRequest as a JSON object holding AccessToken, MaxResults and
 * NextToken, and returns the body bytes.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.ListWebAuthnCredentialsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeListWebAuthnCredentialsOperationBody(context: ExecutionContext, input: ListWebAuthnCredentialsRequest): ByteArray {
    val serializer = JsonSerializer()
    val accessTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccessToken"))
    // MaxResults is declared with SerialKind.Integer, so a value of 10 is written as the number 10
    // rather than the string "10".
    val maxResultsDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(accessTokenDescriptor)
        field(maxResultsDescriptor)
        field(nextTokenDescriptor)
    }

    // Each member is written only when non-null, so a request with just accessToken set produces
    // an object with that single key. A request with all three null produces {}.
    serializer.serializeStruct(objDescriptor) {
        input.accessToken?.let { field(accessTokenDescriptor, it) }
        input.maxResults?.let { field(maxResultsDescriptor, it) }
        input.nextToken?.let { field(nextTokenDescriptor, it) }
    }
    return serializer.toByteArray()
}
