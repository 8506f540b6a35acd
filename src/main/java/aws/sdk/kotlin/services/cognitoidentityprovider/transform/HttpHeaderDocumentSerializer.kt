/*
 * Writes an HttpHeader as a JSON object with headerName and headerValue members, using two
 * descriptors registered in OBJ_DESCRIPTOR and handed to serializeStruct.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.HttpHeader
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeHttpHeaderDocument(serializer: Serializer, input: HttpHeader) {
    val HEADERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("headerName"))
    val HEADERVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("headerValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HEADERNAME_DESCRIPTOR)
        field(HEADERVALUE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out of the object entirely instead of being written as null, so
        // a header that has only a name yields a one-member object.
        input.headerName?.let { field(HEADERNAME_DESCRIPTOR, it) }
        input.headerValue?.let { field(HEADERVALUE_DESCRIPTOR, it) }
    }
}
