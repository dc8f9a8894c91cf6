package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.CreateSessionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateSessionOperationSerializer : HttpSerializer.NonStreaming<CreateSessionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSessionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        val workflowDefinitionName = requireNotNull(input.workflowDefinitionName) { "workflowDefinitionName is bound to the URI and must not be null" }
        val workflowRunId = requireNotNull(input.workflowRunId) { "workflowRunId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workflow-definitions"))
            add(PercentEncoding.SmithyLabel.encode(workflowDefinitionName))
            add(PercentEncoding.Path.encode("workflow-runs"))
            add(PercentEncoding.SmithyLabel.encode(workflowRunId))
            add(PercentEncoding.Path.encode("sessions"))
        }
        val requestBytes = serializeCreateSessionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(requestBytes)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
