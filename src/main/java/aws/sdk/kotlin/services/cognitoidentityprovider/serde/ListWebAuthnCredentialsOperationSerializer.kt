/*
 * Builds the HTTP request for ListWebAuthnCredentials: a POST to path "/" with the body produced
 * by serializeListWebAuthnCredentialsOperationBody.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.ListWebAuthnCredentialsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListWebAuthnCredentialsOperationSerializer : HttpSerializer.NonStreaming<ListWebAuthnCredentialsRequest> {
    override fun serialize(context: ExecutionContext, input: ListWebAuthnCredentialsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url.path.encoded = "/"
        // All request fields travel in this JSON body; the path stays "/" for every input.
        body = HttpBody.fromBytes(serializeListWebAuthnCredentialsOperationBody(context, input))
        // Content-Type is set only for a non-empty body and never replaces a value already present
        // in headers.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-amz-json-1.1")
    }
}
