/*
 * Turns the HTTP response of an InitiateAuth call into an InitiateAuthResponse. A non-success
 * status is routed to throwInitiateAuthError before any body parsing; otherwise the whole body is
 * read and passed to deserializeInitiateAuthOperationBody to fill a builder.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.InitiateAuthResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InitiateAuthOperationDeserializer : HttpDeserialize<InitiateAuthResponse> {

    public override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InitiateAuthResponse {
        if (!response.status.isSuccess()) {
            throwInitiateAuthError(context, response)
        }

        val builder = InitiateAuthResponse.Builder()

        // A null body skips parsing entirely, which leaves a response with no fields set.
        response.body.readAll()?.let { deserializeInitiateAuthOperationBody(builder, it) }
        return builder.build()
    }
}
