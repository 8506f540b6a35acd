/*
 * Turns an HTTP error response into a UserNotConfirmedException by reading the whole body and
 * passing the bytes to deserializeUserNotConfirmedExceptionError to fill the builder.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UserNotConfirmedExceptionDeserializer : HttpDeserialize<aws.sdk.kotlin.services.cognitoidentityprovider.model.UserNotConfirmedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): aws.sdk.kotlin.services.cognitoidentityprovider.model.UserNotConfirmedException {
        val builder = aws.sdk.kotlin.services.cognitoidentityprovider.model.UserNotConfirmedException.Builder()
        val payload = response.body.readAll()
        // A null body leaves the builder untouched, so the exception is still returned, just
        // without parsed fields.
        if (payload != null) {
            deserializeUserNotConfirmedExceptionError(builder, payload)
        }
        return builder.build()
    }
}
