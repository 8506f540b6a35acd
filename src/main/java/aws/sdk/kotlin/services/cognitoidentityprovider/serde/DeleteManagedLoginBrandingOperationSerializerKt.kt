/*
 * Builds the JSON request body for deleting a managed login branding, with string fields named
 * ManagedLoginBrandingId and UserPoolId, and returns the encoded bytes.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.DeleteManagedLoginBrandingRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDeleteManagedLoginBrandingOperationBody(context: ExecutionContext, input: DeleteManagedLoginBrandingRequest): ByteArray {
    val serializer = JsonSerializer()
    val managedLoginBrandingIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManagedLoginBrandingId"))
    val userPoolIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserPoolId"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(managedLoginBrandingIdDescriptor)
        field(userPoolIdDescriptor)
    }
    val structSerializer = serializer.beginStruct(objectDescriptor)
    // A null property is skipped, not written as JSON null. So a request with both properties null
    // encodes to an object with no members, and one with only userPoolId set carries just the
    // UserPoolId key.
    input.managedLoginBrandingId?.let { structSerializer.field(managedLoginBrandingIdDescriptor, it) }
    input.userPoolId?.let { structSerializer.field(userPoolIdDescriptor, it) }
    structSerializer.endStruct()
    return serializer.toByteArray()
}
