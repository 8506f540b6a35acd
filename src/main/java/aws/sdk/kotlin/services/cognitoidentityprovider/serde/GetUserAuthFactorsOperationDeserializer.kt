/*
 * Turns the HTTP response of GetUserAuthFactors into a GetUserAuthFactorsResponse. A non-success
 * status goes to throwGetUserAuthFactorsError, whose Nothing return type means it always throws.
 * Otherwise, any JSON body fills a builder that is then built.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetUserAuthFactorsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetUserAuthFactorsOperationDeserializer : HttpDeserializer.NonStreaming<GetUserAuthFactorsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetUserAuthFactorsResponse {
        if (!call.response.status.isSuccess()) throwGetUserAuthFactorsError(context, call, payload)
        val builder = GetUserAuthFactorsResponse.Builder()
        // A null payload leaves every builder field unset.
        if (payload != null) {
            deserializeGetUserAuthFactorsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
