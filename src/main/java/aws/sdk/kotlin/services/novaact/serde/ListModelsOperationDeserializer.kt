package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ListModelsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListModelsOperationDeserializer : HttpDeserializer.NonStreaming<ListModelsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListModelsResponse {
        if (!call.response.status.isSuccess()) {
            throwListModelsError(context, call, payload)
        }
        val builder = ListModelsResponse.Builder()
        if (payload != null) {
            deserializeListModelsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
