/*
 * Builds the bodiless HTTP GET request for GetWorkflowRun. The workflow definition name and run id
 * become labels in the path workflow-definitions/{name}/workflow-runs/{id}. For example, name "a"
 * and id "b" give the segments workflow-definitions, a, workflow-runs, b.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.GetWorkflowRunRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class GetWorkflowRunOperationSerializer : HttpSerializer.NonStreaming<GetWorkflowRunRequest> {
    override fun serialize(context: ExecutionContext, input: GetWorkflowRunRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // Both labels are required. A null value throws IllegalArgumentException with this
            // message before any path segment is added.
            requireNotNull(input.workflowDefinitionName) { "workflowDefinitionName is bound to the URI and must not be null" }
            requireNotNull(input.workflowRunId) { "workflowRunId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("workflow-definitions"))
                // The user-supplied labels use label encoding, while the fixed segments use plain
                // path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.workflowDefinitionName))
                add(PercentEncoding.Path.encode("workflow-runs"))
                add(PercentEncoding.SmithyLabel.encode(input.workflowRunId))
            }
        }

        return builder
    }
}
