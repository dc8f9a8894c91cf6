package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.InvokeActStepResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InvokeActStepOperationDeserializer : HttpDeserializer.NonStreaming<InvokeActStepResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvokeActStepResponse {
        val response = call.response
        // A non-success status goes to the error path before any response builder is created.
        if (!response.status.isSuccess()) {
            throwInvokeActStepError(context, call, payload)
        }
        val builder = InvokeActStepResponse.Builder()
        // A null payload yields a response with no body fields set.
        if (payload != null) {
            deserializeInvokeActStepOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
