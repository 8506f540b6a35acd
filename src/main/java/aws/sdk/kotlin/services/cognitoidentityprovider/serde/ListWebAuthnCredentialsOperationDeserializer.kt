/*
 * Turns the HTTP response of ListWebAuthnCredentials into a ListWebAuthnCredentialsResponse. A
 * non-success status goes to throwListWebAuthnCredentialsError, which always throws. Otherwise,
 * any JSON body is decoded into a builder that is then built.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.ListWebAuthnCredentialsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListWebAuthnCredentialsOperationDeserializer : HttpDeserializer.NonStreaming<ListWebAuthnCredentialsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListWebAuthnCredentialsResponse {
        if (!call.response.status.isSuccess()) throwListWebAuthnCredentialsError(context, call, payload)
        val builder = ListWebAuthnCredentialsResponse.Builder()
        // Without a payload, the response is built with every field left unset.
        if (payload != null) {
            deserializeListWebAuthnCredentialsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
