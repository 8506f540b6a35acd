/*
 * Reads one JSON object into a SchemaAttributeType, matching seven keys by descriptor and building
 * once the object closes. Scalar values are read directly, and the data type string is turned into
 * an AttributeDataType. The two constraint objects are read by their own document deserializers on
 * the same deserializer, which must consume the nested object before the loop resumes. Unknown
 * keys are skipped so the reader stays on the next key.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AttributeDataType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.SchemaAttributeType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSchemaAttributeTypeDocument(deserializer: Deserializer): SchemaAttributeType {
    val builder = SchemaAttributeType.Builder()
    val attributeDataTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AttributeDataType"))
    val developerOnlyAttributeDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DeveloperOnlyAttribute"))
    val mutableDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Mutable"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val numberAttributeConstraintsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("NumberAttributeConstraints"))
    val requiredDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Required"))
    val stringAttributeConstraintsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StringAttributeConstraints"))
    // Registering a descriptor here is what gives it the index the when below compares against, so
    // a descriptor left out would never match.
    val descriptor = SdkObjectDescriptor.build {
        field(attributeDataTypeDescriptor)
        field(developerOnlyAttributeDescriptor)
        field(mutableDescriptor)
        field(nameDescriptor)
        field(numberAttributeConstraintsDescriptor)
        field(requiredDescriptor)
        field(stringAttributeConstraintsDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives in its string form: deserializeString reads the raw value, and
                // AttributeDataType.fromValue converts it.
                attributeDataTypeDescriptor.index -> builder.attributeDataType = AttributeDataType.fromValue(deserializeString())
                // Three JSON booleans map to developerOnlyAttribute, mutable and required. A key
                // that is absent from the input leaves its property unassigned by this function.
                developerOnlyAttributeDescriptor.index -> builder.developerOnlyAttribute = deserializeBoolean()
                mutableDescriptor.index -> builder.mutable = deserializeBoolean()
                nameDescriptor.index -> builder.name = deserializeString()
                numberAttributeConstraintsDescriptor.index -> builder.numberAttributeConstraints = deserializeNumberAttributeConstraintsTypeDocument(deserializer)
                requiredDescriptor.index -> builder.required = deserializeBoolean()
                stringAttributeConstraintsDescriptor.index -> builder.stringAttributeConstraints = deserializeStringAttributeConstraintsTypeDocument(deserializer)
                // The loop ends only when findNextFieldIndex reports no further key. A key
                // repeated in the input overwrites the value read earlier.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
