/*
 * Builds the HTTP request for listing workflow runs. The method is POST, the path is
 * workflow-definitions/{workflowDefinitionName}/workflow-runs, the optional query parameters are
 * maxResults and nextToken, and the body is a JSON object that may hold sortOrder. serialize
 * builds the URL and the query, then calls serializeListWorkflowRunsOperationBody for the body
 * bytes.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsRequest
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
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListWorkflowRunsOperationSerializer : HttpSerializer.NonStreaming<ListWorkflowRunsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListWorkflowRunsRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workflow-definitions"))
            // The name is encoded as a path label so reserved characters cannot split the segment;
            // a null name throws IllegalArgumentException before any request is built.
            add(input.workflowDefinitionName?.let {
                PercentEncoding.SmithyLabel.encode(it)
            } ?: throw kotlin.IllegalArgumentException(
                "workflowDefinitionName is bound to the URI and must not be null",
            ))
            add(PercentEncoding.Path.encode("workflow-runs"))
        }
        // Each parameter is added only when non-null, so maxResults = 25 becomes maxResults=25 and
        // an absent nextToken is left out entirely.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.maxResults?.let {
                add("maxResults", it.toString())
            }
            input.nextToken?.let {
                add("nextToken", it)
            }
        }
        builder.body = HttpBody.fromBytes(serializeListWorkflowRunsOperationBody(context, input))
        // setMissing leaves a Content-Type header that is already present untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeListWorkflowRunsOperationBody(context: ExecutionContext, input: ListWorkflowRunsRequest): ByteArray {
    val serializer = JsonSerializer()

    val sortOrderDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sortOrder"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(sortOrderDescriptor)
    }

    // The struct is always opened and closed, so the body is an empty JSON object when sortOrder
    // is null.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.sortOrder?.let {
            // The enum is written as its wire string from value, not as its Kotlin name.
            field(sortOrderDescriptor, it.value)
        }
    }.endStruct()

    return serializer.toByteArray()
}
