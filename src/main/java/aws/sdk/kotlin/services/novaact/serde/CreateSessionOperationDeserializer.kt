package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.CreateSessionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateSessionOperationDeserializer : HttpDeserializer.NonStreaming<CreateSessionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSessionResponse {
        if (!call.response.status.isSuccess()) {
            throwCreateSessionError(context, call, payload)
        }
        val builder = CreateSessionResponse.Builder()
        if (payload != null) {
            deserializeCreateSessionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
