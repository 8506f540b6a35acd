/*
 * Reads one JSON object into an IdentityProviderType through its builder, in the same
 * descriptor-driven loop used for other structures. Alongside plain strings and timestamps, it
 * handles two string-to-string maps, AttributeMapping and ProviderDetails, and one string list,
 * IdpIdentifiers. Each of these is read through a nested deserializeMap or deserializeList call
 * that builds a fresh mutable collection and assigns it whole to the builder. ProviderType is read
 * as a string and turned into an enum value. Unknown members are skipped, and the loop ends when
 * findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.IdentityProviderType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.IdentityProviderTypeType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeIdentityProviderTypeDocument(deserializer: Deserializer): IdentityProviderType {
    val builder = IdentityProviderType.Builder()
    val ATTRIBUTEMAPPING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("AttributeMapping"))
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDate"))
    val IDPIDENTIFIERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("IdpIdentifiers"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val PROVIDERDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ProviderDetails"))
    val PROVIDERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProviderName"))
    val PROVIDERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ProviderType"))
    val USERPOOLID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserPoolId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEMAPPING_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
        field(IDPIDENTIFIERS_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(PROVIDERDETAILS_DESCRIPTOR)
        field(PROVIDERNAME_DESCRIPTOR)
        field(PROVIDERTYPE_DESCRIPTOR)
        field(USERPOOLID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader runs until hasNextEntry reports no more entries, and the
                // collected map replaces any earlier value on the builder if the member appears
                // again.
                ATTRIBUTEMAPPING_DESCRIPTOR.index -> builder.attributeMapping =
                    deserializer.deserializeMap(ATTRIBUTEMAPPING_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // entries with a null value are skipped
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            // If the same key appears twice, the later value overwrites the
                            // earlier one in map0.
                            map0[k0] = v0
                        }
                        map0
                    }
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = Instant.fromEpochSeconds(deserializeString())
                // Element order from the JSON array is kept, so an array like ["a", null, "b"]
                // yields the list [a, b].
                IDPIDENTIFIERS_DESCRIPTOR.index -> builder.idpIdentifiers =
                    deserializer.deserializeList(IDPIDENTIFIERS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null elements are skipped
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = Instant.fromEpochSeconds(deserializeString())
                PROVIDERDETAILS_DESCRIPTOR.index -> builder.providerDetails =
                    deserializer.deserializeMap(PROVIDERDETAILS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // ProviderDetails follows the same rule as AttributeMapping: a null
                            // value drops its entry, so {"x":"1","y":null} yields only x=1.
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                PROVIDERNAME_DESCRIPTOR.index -> builder.providerName = deserializeString()
                // The raw string is mapped through IdentityProviderTypeType.fromValue, so how an
                // unlisted value is represented depends on that function.
                PROVIDERTYPE_DESCRIPTOR.index -> builder.providerType = IdentityProviderTypeType.fromValue(deserializeString())
                USERPOOLID_DESCRIPTOR.index -> builder.userPoolId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
