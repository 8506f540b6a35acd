/*
 * Builds a UserType from a structured input stream. It walks the object's fields in whatever order
 * they arrive and copies each recognised one onto a UserType.Builder. Seven field descriptors,
 * grouped into one object descriptor, tie the JSON names to builder properties. List entries are
 * handed to the attribute and MFA option document deserializers. Fields the descriptor does not
 * list are skipped, and the builder is finished only after the object ends.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AttributeType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.MfaOptionType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserStatusType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeUserTypeDocument(deserializer: Deserializer): UserType {
    val builder = UserType.Builder()
    val attributesDesc = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Attributes"))
    val enabledDesc = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val mfaOptionsDesc = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MFAOptions"))
    val userCreateDateDesc = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("UserCreateDate"))
    val userLastModifiedDateDesc = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("UserLastModifiedDate"))
    val userStatusDesc = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UserStatus"))
    val usernameDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Username"))
    // The when below matches on these descriptors' index values. A new field needs a descriptor, a
    // field() entry here and a matching branch, or its value falls to skipValue.
    val objDesc = SdkObjectDescriptor.build {
        field(attributesDesc)
        field(enabledDesc)
        field(mfaOptionsDesc)
        field(userCreateDateDesc)
        field(userLastModifiedDateDesc)
        field(userStatusDesc)
        field(usernameDesc)
    }

    deserializer.deserializeStruct(objDesc) {
        // Runs once per field in input order. A name that appears twice overwrites the earlier
        // value on the builder.
        loop@while(true) {
            when(findNextFieldIndex()) {
                attributesDesc.index -> builder.attributes = deserializer.deserializeList(attributesDesc) {
                    val col0 = mutableListOf<AttributeType>()
                    while (hasNextElement()) {
                        // A null array entry is consumed and skipped rather than added, so an
                        // array of three entries with one null yields a two-element list.
                        val el0 = if (nextHasValue()) { deserializeAttributeTypeDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                enabledDesc.index -> builder.enabled = deserializeBoolean()
                mfaOptionsDesc.index -> builder.mfaOptions = deserializer.deserializeList(mfaOptionsDesc) {
                    val col0 = mutableListOf<MfaOptionType>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeMfaOptionTypeDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // The timestamp is read as text and converted with Instant.fromEpochSeconds, so it
                // is taken as seconds since the epoch.
                userCreateDateDesc.index -> builder.userCreateDate = Instant.fromEpochSeconds(deserializeString())
                userLastModifiedDateDesc.index -> builder.userLastModifiedDate = Instant.fromEpochSeconds(deserializeString())
                userStatusDesc.index -> builder.userStatus = UserStatusType.fromValue(deserializeString())
                usernameDesc.index -> builder.username = deserializeString()
                // Null from findNextFieldIndex marks the end of the object. Any unrecognised name
                // goes to skipValue, so extra fields in the input do not stop the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Properties absent from the input stay at the builder's defaults.
    return builder.build()
}
