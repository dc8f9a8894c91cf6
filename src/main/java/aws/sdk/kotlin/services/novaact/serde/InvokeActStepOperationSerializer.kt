/*
 * Builds the request that invokes one act step. It is a PUT to a path made of four labels, with a
 * JSON body that holds the call results and the previous step id. serialize checks all four
 * labels, builds the path with a trailing slash and attaches the body made by the private
 * function. In the body, each call result becomes one array element through
 * serializeCallResultDocument.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.InvokeActStepRequest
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

internal class InvokeActStepOperationSerializer : HttpSerializer.NonStreaming<InvokeActStepRequest> {
    override fun serialize(context: ExecutionContext, input: InvokeActStepRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        // All four labels are checked in this order before the path is touched, so the first null
        // one decides the IllegalArgumentException message.
        val workflowDefinitionName = requireNotNull(input.workflowDefinitionName) { "workflowDefinitionName is bound to the URI and must not be null" }
        val workflowRunId = requireNotNull(input.workflowRunId) { "workflowRunId is bound to the URI and must not be null" }
        val sessionId = requireNotNull(input.sessionId) { "sessionId is bound to the URI and must not be null" }
        val actId = requireNotNull(input.actId) { "actId is bound to the URI and must not be null" }
        // With labels "wf", "run1", "s1" and "a1" the path is
        // workflow-definitions/wf/workflow-runs/run1/sessions/s1/acts/a1/invoke-step/, and the
        // final slash comes from this flag.
        builder.url.path.trailingSlash = true
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workflow-definitions"))
            add(PercentEncoding.SmithyLabel.encode(workflowDefinitionName))
            add(PercentEncoding.Path.encode("workflow-runs"))
            add(PercentEncoding.SmithyLabel.encode(workflowRunId))
            add(PercentEncoding.Path.encode("sessions"))
            add(PercentEncoding.SmithyLabel.encode(sessionId))
            add(PercentEncoding.Path.encode("acts"))
            add(PercentEncoding.SmithyLabel.encode(actId))
            add(PercentEncoding.Path.encode("invoke-step"))
        }
        builder.body = HttpBody.fromBytes(serializeInvokeActStepOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

private fun serializeInvokeActStepOperationBody(context: ExecutionContext, input: InvokeActStepRequest): ByteArray {
    val serializer = JsonSerializer()
    val CALLRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("callResults"))
    val PREVIOUSSTEPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("previousStepId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALLRESULTS_DESCRIPTOR)
        field(PREVIOUSSTEPID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null callResults leaves the key out entirely, while an empty list is still written as
        // an empty array. Elements keep their list order.
        input.callResults?.let { listField(CALLRESULTS_DESCRIPTOR) { for (el0 in it) { serializeSdkSerializable(el0.asSdkSerializable(::serializeCallResultDocument)) } } }
        // previousStepId is written only when it is set. With neither member present, the body is
        // an empty JSON object.
        input.previousStepId?.let { field(PREVIOUSSTEPID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
