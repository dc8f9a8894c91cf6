/*
 * Builds the HTTP request that creates a workflow run. The request is a PUT whose path carries the
 * workflow definition name, and its JSON body carries the remaining members. serialize sets the
 * method and path first, then calls the private body function and sets a JSON Content-Type when
 * there is a body. The body function describes the four JSON members with field descriptors and
 * writes only those that are present, except clientToken, which is always written.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.CreateWorkflowRunRequest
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

internal class CreateWorkflowRunOperationSerializer : HttpSerializer.NonStreaming<CreateWorkflowRunRequest> {
    override fun serialize(context: ExecutionContext, input: CreateWorkflowRunRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        // The name is checked before anything is encoded, so a null name throws
        // IllegalArgumentException and no request is built. For a name of "my flow" the path
        // becomes workflow-definitions/my%20flow/workflow-runs.
        val workflowDefinitionName = requireNotNull(input.workflowDefinitionName) { "workflowDefinitionName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workflow-definitions"))
            add(PercentEncoding.SmithyLabel.encode(workflowDefinitionName))
            add(PercentEncoding.Path.encode("workflow-runs"))
        }
        builder.body = HttpBody.fromBytes(serializeCreateWorkflowRunOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder in place.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

private fun serializeCreateWorkflowRunOperationBody(context: ExecutionContext, input: CreateWorkflowRunRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("clientInfo"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val LOGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logGroupName"))
    val MODELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("modelId"))
    // The object descriptor registers each field so that serializeStruct can write it under its
    // JSON name. The descriptors are rebuilt on every call.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTINFO_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(LOGGROUPNAME_DESCRIPTOR)
        field(MODELID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are skipped rather than written as JSON null. clientInfo is written as a
        // nested object through serializeClientInfoDocument.
        input.clientInfo?.let { field(CLIENTINFO_DESCRIPTOR, it.asSdkSerializable(::serializeClientInfoDocument)) }
        // a missing client token is replaced by a freshly generated idempotency token
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        input.logGroupName?.let { field(LOGGROUPNAME_DESCRIPTOR, it) }
        input.modelId?.let { field(MODELID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
