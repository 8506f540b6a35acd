/*
 * Turns an HTTP error response into a UsernameExistsException. It reads the whole body and passes
 * the bytes to deserializeUsernameExistsExceptionError, which fills the builder.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.UsernameExistsException
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UsernameExistsExceptionDeserializer : HttpDeserialize<UsernameExistsException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UsernameExistsException {
        val builder = UsernameExistsException.Builder()
        // If readAll returns null, parsing is skipped and the exception is built with no message
        // set.
        response.body.readAll()?.let { bytes ->
            deserializeUsernameExistsExceptionError(builder, bytes)
        }
        return builder.build()
    }
}
