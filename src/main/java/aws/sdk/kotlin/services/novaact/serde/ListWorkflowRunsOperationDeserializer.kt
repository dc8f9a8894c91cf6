package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListWorkflowRunsOperationDeserializer : HttpDeserializer.NonStreaming<ListWorkflowRunsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ListWorkflowRunsResponse {
        val response = call.response
        // A non-2xx status always ends in a throw, because the error path returns Nothing, so the
        // builder below only ever sees successful responses.
        if (!response.status.isSuccess()) {
            throwListWorkflowRunsError(context, call, payload)
        }

        val builder = ListWorkflowRunsResponse.Builder()
        // With no payload every field stays unset, yet correctErrors and build still run.
        payload?.let { deserializeListWorkflowRunsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
