/*
 * Builds the HTTP request for deleting a WebAuthn credential. It is a POST to the root path, with
 * a JSON body produced by the body serializer, and a JSON 1.1 content type is set only when that
 * body is non-empty.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.DeleteWebAuthnCredentialRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteWebAuthnCredentialOperationSerializer : HttpSerializer.NonStreaming<DeleteWebAuthnCredentialRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteWebAuthnCredentialRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        builder.body = HttpBody.fromBytes(serializeDeleteWebAuthnCredentialOperationBody(context, input))
        // setMissing leaves any Content-Type already on the builder unchanged, and an empty body
        // gets no Content-Type at all.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
