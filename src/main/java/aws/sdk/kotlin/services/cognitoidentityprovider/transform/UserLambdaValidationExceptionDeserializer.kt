/*
 * Builds a UserLambdaValidationException from an HTTP response. The whole body is read into bytes
 * and, if present, parsed by deserializeUserLambdaValidationExceptionError into the builder; with
 * no body the builder is built unchanged.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UserLambdaValidationExceptionDeserializer : HttpDeserialize<aws.sdk.kotlin.services.cognitoidentityprovider.model.UserLambdaValidationException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): aws.sdk.kotlin.services.cognitoidentityprovider.model.UserLambdaValidationException {
        val builder = aws.sdk.kotlin.services.cognitoidentityprovider.model.UserLambdaValidationException.Builder()
        // readAll suspends while the whole body is collected into one byte array.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeUserLambdaValidationExceptionError(builder, payload)
        }
        return builder.build()
    }
}
