/*
 * Encodes the delete-WebAuthn-credential request as a JSON object with AccessToken and
 * CredentialId string fields, writing only the properties that are non-null.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.DeleteWebAuthnCredentialRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDeleteWebAuthnCredentialOperationBody(context: ExecutionContext, input: DeleteWebAuthnCredentialRequest): ByteArray {
    val serializer = JsonSerializer()
    val accessTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccessToken"))
    val credentialIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CredentialId"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(accessTokenDescriptor)
        field(credentialIdDescriptor)
    }
    val structSerializer = serializer.beginStruct(objectDescriptor)
    // Each field is written only when non-null. With accessToken "t" and credentialId null, the
    // output holds only the AccessToken key.
    input.accessToken?.let { structSerializer.field(accessTokenDescriptor, it) }
    input.credentialId?.let { structSerializer.field(credentialIdDescriptor, it) }
    structSerializer.endStruct()
    return serializer.toByteArray()
}
