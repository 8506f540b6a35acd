/*
 * Reads a VerificationMessageTemplateType from a structured stream, matching six JSON names to
 * builder properties and skipping all others. Five fields are strings copied as read.
 * DefaultEmailOption is read as a string and mapped through DefaultEmailOptionType.fromValue.
 * Fields may arrive in any order, and a repeated name overwrites the earlier value.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.DefaultEmailOptionType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.VerificationMessageTemplateType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeVerificationMessageTemplateTypeDocument(deserializer: Deserializer): VerificationMessageTemplateType {
    val builder = VerificationMessageTemplateType.Builder()
    val defaultEmailOptionDesc = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DefaultEmailOption"))
    val emailMessageDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailMessage"))
    val emailMessageByLinkDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailMessageByLink"))
    val emailSubjectDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailSubject"))
    val emailSubjectByLinkDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailSubjectByLink"))
    val smsMessageDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SmsMessage"))
    // This descriptor lists every field the loop matches on. A field added to the model needs an
    // entry here as well as a when branch, or its value is skipped.
    val objDesc = SdkObjectDescriptor.build {
        field(defaultEmailOptionDesc)
        field(emailMessageDesc)
        field(emailMessageByLinkDesc)
        field(emailSubjectDesc)
        field(emailSubjectByLinkDesc)
        field(smsMessageDesc)
    }

    deserializer.deserializeStruct(objDesc) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // The enum arrives in its string form and goes through fromValue. This is the only
                // field here not stored exactly as read.
                defaultEmailOptionDesc.index -> builder.defaultEmailOption = DefaultEmailOptionType.fromValue(deserializeString())
                emailMessageDesc.index -> builder.emailMessage = deserializeString()
                emailMessageByLinkDesc.index -> builder.emailMessageByLink = deserializeString()
                emailSubjectDesc.index -> builder.emailSubject = deserializeString()
                emailSubjectByLinkDesc.index -> builder.emailSubjectByLink = deserializeString()
                smsMessageDesc.index -> builder.smsMessage = deserializeString()
                // Null ends the object. Unknown fields are skipped, so an unrecognised name never
                // stops the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
