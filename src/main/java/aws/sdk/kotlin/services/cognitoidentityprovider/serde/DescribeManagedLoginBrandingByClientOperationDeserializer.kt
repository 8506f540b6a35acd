/*
 * Turns the HTTP response for describing a managed login branding by client into a response
 * object. Error statuses throw through the error function. On success, the JSON body, when
 * present, fills the builder before it is built.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.DescribeManagedLoginBrandingByClientResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeManagedLoginBrandingByClientOperationDeserializer : HttpDeserializer.NonStreaming<DescribeManagedLoginBrandingByClientResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeManagedLoginBrandingByClientResponse {
        val builder = if (!call.response.status.isSuccess()) {
            throwDescribeManagedLoginBrandingByClientError(context, call, payload)
        } else {
            DescribeManagedLoginBrandingByClientResponse.Builder()
        }
        // A null payload skips body parsing, leaving managedLoginBranding unset on the built
        // response.
        if (payload != null) {
            deserializeDescribeManagedLoginBrandingByClientOperationBody(builder, payload)
        }
        return builder.apply { correctErrors() }.build()
    }
}
