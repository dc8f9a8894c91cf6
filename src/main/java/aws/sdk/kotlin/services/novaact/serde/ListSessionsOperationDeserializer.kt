package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ListSessionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListSessionsOperationDeserializer : HttpDeserializer.NonStreaming<ListSessionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSessionsResponse {

        // Non-success statuses never reach body parsing, because throwListSessionsError always
        // throws.
        if (!call.response.status.isSuccess()) {
            throwListSessionsError(context, call, payload)
        }

        val builder = ListSessionsResponse.Builder()
        // With no payload, every response member stays unset.
        if (payload != null) {
            deserializeListSessionsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
