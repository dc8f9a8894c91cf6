/*
 * Builds the HTTP PUT request that creates a session under a workflow run. The serializer sets the
 * method and a path built from two required identifiers. serializeCreateSessionOperationBody then
 * supplies a JSON body that holds only clientToken. Because a token is generated whenever the
 * input lacks one, that key is always written.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.CreateSessionRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateSessionOperationSerializer : HttpSerializer.NonStreaming<CreateSessionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSessionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        // Both identifiers are checked before the path is built, so a null value throws
        // IllegalArgumentException and no URL segments are added.
        val workflowDefinitionName = requireNotNull(input.workflowDefinitionName) { "workflowDefinitionName is bound to the URI and must not be null" }
        val workflowRunId = requireNotNull(input.workflowRunId) { "workflowRunId is bound to the URI and must not be null" }
        // For example, name "wf" and run "r1" give
        // workflow-definitions/wf/workflow-runs/r1/sessions, with no session identifier in the
        // path.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workflow-definitions"))
            add(PercentEncoding.SmithyLabel.encode(workflowDefinitionName))
            add(PercentEncoding.Path.encode("workflow-runs"))
            add(PercentEncoding.SmithyLabel.encode(workflowRunId))
            add(PercentEncoding.Path.encode("sessions"))
        }
        val requestBytes = serializeCreateSessionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(requestBytes)
        // setMissing leaves any Content-Type header that was already set unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * The result is a single-key object; for example, clientToken "abc" serializes to
 * {"clientToken":"abc"}.
 */
internal fun serializeCreateSessionOperationBody(context: ExecutionContext, input: CreateSessionRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // a missing client token is replaced by a freshly generated idempotency token
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
    }
    return serializer.toByteArray()
}
