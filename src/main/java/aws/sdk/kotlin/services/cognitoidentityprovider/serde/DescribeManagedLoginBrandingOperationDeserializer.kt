/*
 * Turns the HTTP response for describing a managed login branding into a response object. A
 * non-success status throws through the error function, and on success any JSON body is parsed
 * into the builder before it is built.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.DescribeManagedLoginBrandingResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeManagedLoginBrandingOperationDeserializer : HttpDeserializer.NonStreaming<DescribeManagedLoginBrandingResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeManagedLoginBrandingResponse {
        // The error function's return type is Nothing, so this branch always throws and never
        // yields a builder.
        val builder = if (!call.response.status.isSuccess()) {
            throwDescribeManagedLoginBrandingError(context, call, payload)
        } else {
            DescribeManagedLoginBrandingResponse.Builder()
        }
        // When the payload is null, the body is not parsed and the built response carries no
        // fields from it.
        if (payload != null) {
            deserializeDescribeManagedLoginBrandingOperationBody(builder, payload)
        }
        return builder.apply { correctErrors() }.build()
    }
}
