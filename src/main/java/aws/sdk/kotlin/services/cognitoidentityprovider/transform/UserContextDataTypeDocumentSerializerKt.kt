/*
 * Writes a UserContextDataType to a Serializer as an object with the string members EncodedData
 * and IpAddress. The field and object descriptors are rebuilt on every call before the struct is
 * opened.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun Serializer.serializeUserContextDataTypeDocument(input: aws.sdk.kotlin.services.cognitoidentityprovider.model.UserContextDataType) {
    val encodedDataDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EncodedData"))
    val ipAddressDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IpAddress"))
    val descriptor =     SdkObjectDescriptor.build {
        field(encodedDataDescriptor)
        field(ipAddressDescriptor)
    }
    val structSerializer = beginStruct(descriptor)
    // A member is written only when it is non-null, so a null property is left out rather than
    // written as null. IpAddress is written before EncodedData whatever the descriptor order.
    input.ipAddress?.also { structSerializer.field(ipAddressDescriptor, it) }
    input.encodedData?.also { structSerializer.field(encodedDataDescriptor, it) }
    structSerializer.endStruct()
}
