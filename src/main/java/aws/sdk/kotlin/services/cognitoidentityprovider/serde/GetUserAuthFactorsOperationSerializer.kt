/*
 * Builds the HTTP request for GetUserAuthFactors: a POST to path "/" whose body is the JSON from
 * serializeGetUserAuthFactorsOperationBody.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetUserAuthFactorsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetUserAuthFactorsOperationSerializer : HttpSerializer.NonStreaming<GetUserAuthFactorsRequest> {
    override fun serialize(context: ExecutionContext, input: GetUserAuthFactorsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url.path.encoded = "/"
        body = HttpBody.fromBytes(serializeGetUserAuthFactorsOperationBody(context, input))
        // Content-Type is added only for a non-empty body and only when no such header is already
        // set, so an existing value is kept.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-amz-json-1.1")
    }
}
