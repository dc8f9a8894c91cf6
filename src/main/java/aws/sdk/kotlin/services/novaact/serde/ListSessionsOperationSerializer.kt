/*
 * Builds the ListSessions request. It is a POST whose path names a workflow definition and one of
 * its runs, with paging values in the query string and the sort order in a JSON body. Both labels
 * are required, and the query holds only the members that are set. The body function writes
 * sortOrder as its enum value string when it is present.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ListSessionsRequest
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

internal class ListSessionsOperationSerializer : HttpSerializer.NonStreaming<ListSessionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListSessionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The definition name is checked before the run id, so when both are null the error names
        // workflowDefinitionName.
        val workflowDefinitionName = requireNotNull(input.workflowDefinitionName) { "workflowDefinitionName is bound to the URI and must not be null" }
        val workflowRunId = requireNotNull(input.workflowRunId) { "workflowRunId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workflow-definitions"))
            add(PercentEncoding.SmithyLabel.encode(workflowDefinitionName))
            add(PercentEncoding.Path.encode("workflow-runs"))
            // With "wf" and "run1" the path is workflow-definitions/wf/workflow-runs/run1, without
            // the trailing slash that the invoke-step path uses.
            add(PercentEncoding.SmithyLabel.encode(workflowRunId))
        }
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // maxResults is sent as decimal text, so 50 becomes maxResults=50. A null nextToken
            // leaves that key out rather than sending it empty.
            input.maxResults?.let { add("maxResults", it.toString()) }
            input.nextToken?.let { add("nextToken", it) }
        }
        builder.body = HttpBody.fromBytes(serializeListSessionsOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

private fun serializeListSessionsOperationBody(context: ExecutionContext, input: ListSessionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val SORTORDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sortOrder"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SORTORDER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.sortOrder?.let { field(SORTORDER_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
