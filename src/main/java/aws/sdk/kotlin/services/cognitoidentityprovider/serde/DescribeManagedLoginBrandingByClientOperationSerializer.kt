/*
 * Builds the HTTP request for describing a managed login branding by client. It is a POST to the
 * root path with a JSON body from the body serializer, and it gets a JSON 1.1 Content-Type only
 * when the body is non-empty and no Content-Type is already present.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.DescribeManagedLoginBrandingByClientRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeManagedLoginBrandingByClientOperationSerializer : HttpSerializer.NonStreaming<DescribeManagedLoginBrandingByClientRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeManagedLoginBrandingByClientRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        builder.body = HttpBody.fromBytes(serializeDescribeManagedLoginBrandingByClientOperationBody(context, input))
        // setMissing keeps any Content-Type set earlier on the builder, and an empty body is sent
        // without one.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
