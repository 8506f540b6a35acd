/*
 * Turns the HTTP response for deleting a WebAuthn credential into a response object. Error
 * statuses are routed to the error function, which always throws. On success the payload is never
 * read, because the response builder is returned with no fields filled from the body.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.DeleteWebAuthnCredentialResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteWebAuthnCredentialOperationDeserializer : HttpDeserializer.NonStreaming<DeleteWebAuthnCredentialResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteWebAuthnCredentialResponse {
        // throwDeleteWebAuthnCredentialError returns Nothing, so this branch never produces a
        // value and the builder is typed as the success builder.
        val builder = if (!call.response.status.isSuccess()) {
            throwDeleteWebAuthnCredentialError(context, call, payload)
        } else {
            DeleteWebAuthnCredentialResponse.Builder()
        }
        return builder.apply { correctErrors() }.build()
    }
}
