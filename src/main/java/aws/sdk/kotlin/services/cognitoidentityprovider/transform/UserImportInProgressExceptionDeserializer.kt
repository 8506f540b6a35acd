/*
 * Turns an HTTP error response into a UserImportInProgressException. It reads the whole body and
 * passes the bytes to deserializeUserImportInProgressExceptionError, which fills the builder
 * before it is built.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UserImportInProgressExceptionDeserializer : HttpDeserialize<aws.sdk.kotlin.services.cognitoidentityprovider.model.UserImportInProgressException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): aws.sdk.kotlin.services.cognitoidentityprovider.model.UserImportInProgressException {
        val builder = aws.sdk.kotlin.services.cognitoidentityprovider.model.UserImportInProgressException.Builder()
        val payload = response.body.readAll()
        // When readAll yields null, parsing is skipped and the exception is built with no message
        // set.
        if (payload != null) {
            deserializeUserImportInProgressExceptionError(builder, payload)
        }
        return builder.build()
    }
}
