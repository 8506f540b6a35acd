/*
 * Encodes the describe-by-client request as a JSON object with ClientId, ReturnMergedResources and
 * UserPoolId members. Each non-null property is written in the order of the calls below.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.DescribeManagedLoginBrandingByClientRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDescribeManagedLoginBrandingByClientOperationBody(context: ExecutionContext, input: DescribeManagedLoginBrandingByClientRequest): ByteArray {
    val serializer = JsonSerializer()
    val clientIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientId"))
    // ReturnMergedResources is declared Boolean, so it is written as a JSON true or false rather
    // than a string.
    val returnMergedResourcesDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ReturnMergedResources"))
    val userPoolIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserPoolId"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(clientIdDescriptor)
        field(returnMergedResourcesDescriptor)
        field(userPoolIdDescriptor)
    }
    val structSerializer = serializer.beginStruct(objectDescriptor)
    input.clientId?.let { structSerializer.field(clientIdDescriptor, it) }
    // Only null is skipped, so false is still sent. With clientId "abc", returnMergedResources
    // false and userPoolId null, the body holds the ClientId and ReturnMergedResources keys only.
    input.returnMergedResources?.let { structSerializer.field(returnMergedResourcesDescriptor, it) }
    input.userPoolId?.let { structSerializer.field(userPoolIdDescriptor, it) }
    structSerializer.endStruct()
    return serializer.toByteArray()
}
