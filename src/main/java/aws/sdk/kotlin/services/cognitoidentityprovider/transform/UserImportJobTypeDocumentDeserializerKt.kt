/*
 * Reads one UserImportJobType object from a Deserializer. Each JSON key is matched to one of
 * thirteen field descriptors, and the converted value is stored on a builder that is returned once
 * the object ends. Strings copy across directly, counts are read with deserializeLong, timestamps
 * become Instant values and the status is mapped through UserImportJobStatusType. Keys not in the
 * descriptor are skipped.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserImportJobStatusType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

public fun Deserializer.deserializeUserImportJobTypeDocument(): aws.sdk.kotlin.services.cognitoidentityprovider.model.UserImportJobType {
    val builder = aws.sdk.kotlin.services.cognitoidentityprovider.model.UserImportJobType.Builder()
    val cloudWatchLogsRoleArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CloudWatchLogsRoleArn"))
    val completionDateDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CompletionDate"))
    val completionMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CompletionMessage"))
    val creationDateDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDate"))
    val failedUsersDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("FailedUsers"))
    val importedUsersDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ImportedUsers"))
    val jobIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val jobNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobName"))
    val preSignedUrlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreSignedUrl"))
    val skippedUsersDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("SkippedUsers"))
    val startDateDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartDate"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val userPoolIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserPoolId"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(cloudWatchLogsRoleArnDescriptor)
        field(completionDateDescriptor)
        field(completionMessageDescriptor)
        field(creationDateDescriptor)
        field(failedUsersDescriptor)
        field(importedUsersDescriptor)
        field(jobIdDescriptor)
        field(jobNameDescriptor)
        field(preSignedUrlDescriptor)
        field(skippedUsersDescriptor)
        field(startDateDescriptor)
        field(statusDescriptor)
        field(userPoolIdDescriptor)
    }
    // The loop runs until findNextFieldIndex returns null at the end of the object. Fields missing
    // from the input are never assigned, so the builder keeps its starting value for them.
    deserializeStruct(objDescriptor).let { it ->
        loop@while(true) {
            when(it.findNextFieldIndex()) {
                cloudWatchLogsRoleArnDescriptor.index -> builder.cloudWatchLogsRoleArn = it.deserializeString()
                // The timestamp is read as a string and taken as seconds since the Unix epoch, so
                // "1600000000" becomes an Instant 1,600,000,000 seconds after the epoch.
                completionDateDescriptor.index -> builder.completionDate = Instant.fromEpochSeconds(it.deserializeString())
                completionMessageDescriptor.index -> builder.completionMessage = it.deserializeString()
                creationDateDescriptor.index -> builder.creationDate = Instant.fromEpochSeconds(it.deserializeString())
                // Counts are stored as Long, so a value beyond Int range such as 3000000000 is
                // kept intact.
                failedUsersDescriptor.index -> builder.failedUsers = it.deserializeLong()
                importedUsersDescriptor.index -> builder.importedUsers = it.deserializeLong()
                jobIdDescriptor.index -> builder.jobId = it.deserializeString()
                jobNameDescriptor.index -> builder.jobName = it.deserializeString()
                preSignedUrlDescriptor.index -> builder.preSignedUrl = it.deserializeString()
                skippedUsersDescriptor.index -> builder.skippedUsers = it.deserializeLong()
                startDateDescriptor.index -> builder.startDate = Instant.fromEpochSeconds(it.deserializeString())
                // The raw status string is mapped through UserImportJobStatusType.fromValue rather
                // than stored as text.
                statusDescriptor.index -> builder.status = UserImportJobStatusType.fromValue(it.deserializeString())
                userPoolIdDescriptor.index -> builder.userPoolId = it.deserializeString()
                null -> break@loop
                else -> it.skipValue()
            }
        }
    }
    // The builder is built only after findNextFieldIndex has reported the end of the object, so
    // the whole object has been consumed.
    return builder.build()
}
