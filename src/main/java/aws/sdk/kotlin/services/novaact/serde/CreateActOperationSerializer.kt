/*
 * Builds the HTTP PUT request that creates an act inside a session. The serializer class sets the
 * method and a percent-encoded path from three required identifiers. It then calls
 * serializeCreateActOperationBody once per request, and the returned bytes become the request
 * body. That function writes a JSON object with clientToken, task and toolSpecs, passing each tool
 * spec to the referenced element serializer.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.CreateActRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateActOperationSerializer : HttpSerializer.NonStreaming<CreateActRequest> {
    override fun serialize(context: ExecutionContext, input: CreateActRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        // Each requireNotNull throws IllegalArgumentException before any path segment is added, so
        // a null identifier never produces a partial URL.
        val workflowDefinitionName = requireNotNull(input.workflowDefinitionName) { "workflowDefinitionName is bound to the URI and must not be null" }
        val workflowRunId = requireNotNull(input.workflowRunId) { "workflowRunId is bound to the URI and must not be null" }
        val sessionId = requireNotNull(input.sessionId) { "sessionId is bound to the URI and must not be null" }
        // Fixed segments use Path encoding and the identifiers use SmithyLabel encoding, in this
        // order. For example, name "wf", run "r1" and session "s1" give
        // workflow-definitions/wf/workflow-runs/r1/sessions/s1/acts.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workflow-definitions"))
            add(PercentEncoding.SmithyLabel.encode(workflowDefinitionName))
            add(PercentEncoding.Path.encode("workflow-runs"))
            add(PercentEncoding.SmithyLabel.encode(workflowRunId))
            add(PercentEncoding.Path.encode("sessions"))
            add(PercentEncoding.SmithyLabel.encode(sessionId))
            add(PercentEncoding.Path.encode("acts"))
        }
        val requestBytes = serializeCreateActOperationBody(context, input)
        builder.body = HttpBody.fromBytes(requestBytes)
        // setMissing keeps any Content-Type header that is already present instead of overwriting
        // it.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * The descriptors are recreated on every call. The JSON keys come from their JsonSerialName
 * values, not from the Kotlin property names.
 */
internal fun serializeCreateActOperationBody(context: ExecutionContext, input: CreateActRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val TASK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("task"))
    val TOOLSPECS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("toolSpecs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor
        .Builder()
        .apply {
            field(CLIENTTOKEN_DESCRIPTOR)
            field(TASK_DESCRIPTOR)
            field(TOOLSPECS_DESCRIPTOR)
        }
        .build()
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // a missing client token is replaced by a freshly generated idempotency token
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        // A null task leaves the key out of the JSON entirely rather than writing a null.
        input.task?.let { field(TASK_DESCRIPTOR, it) }
        // A null toolSpecs omits the key, while an empty list is written as an empty array.
        // Elements are serialized in list order, each wrapped with asSdkSerializable around
        // serializeToolSpecDocument.
        input.toolSpecs?.let { listField(TOOLSPECS_DESCRIPTOR) { for (el0 in it) { serializeSdkSerializable(el0.asSdkSerializable(::serializeToolSpecDocument)) } } }
    }
    return serializer.toByteArray()
}
