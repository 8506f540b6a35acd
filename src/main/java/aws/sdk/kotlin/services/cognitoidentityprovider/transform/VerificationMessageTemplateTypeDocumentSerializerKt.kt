/*
 * Writes a VerificationMessageTemplateType as an object with up to six keys, using the same JSON
 * names that deserializeVerificationMessageTemplateTypeDocument reads. Each property is emitted
 * only when it is non-null, so unset properties produce no key at all. The enum property is
 * written as its string value rather than as the enum object.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.VerificationMessageTemplateType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeVerificationMessageTemplateTypeDocument(serializer: Serializer, input: VerificationMessageTemplateType) {
    val defaultEmailOptionDesc = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DefaultEmailOption"))
    val emailMessageDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailMessage"))
    val emailMessageByLinkDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailMessageByLink"))
    val emailSubjectDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailSubject"))
    val emailSubjectByLinkDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailSubjectByLink"))
    val smsMessageDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SmsMessage"))
    val objDesc = SdkObjectDescriptor.build {
        field(defaultEmailOptionDesc)
        field(emailMessageDesc)
        field(emailMessageByLinkDesc)
        field(emailSubjectDesc)
        field(emailSubjectByLinkDesc)
        field(smsMessageDesc)
    }

    // Output key order follows these calls, not the descriptor order. A template with only
    // smsMessage and defaultEmailOption set writes SmsMessage first, then DefaultEmailOption.
    serializer.serializeStruct(objDesc) {
        input.smsMessage?.let { field(smsMessageDesc, it) }
        input.emailMessage?.let { field(emailMessageDesc, it) }
        input.emailSubject?.let { field(emailSubjectDesc, it) }
        input.emailMessageByLink?.let { field(emailMessageByLinkDesc, it) }
        input.emailSubjectByLink?.let { field(emailSubjectByLinkDesc, it) }
        // it.value gives the enum's string form, which the deserializer passes back to
        // DefaultEmailOptionType.fromValue when reading.
        input.defaultEmailOption?.let { field(defaultEmailOptionDesc, it.value) }
    }
}
