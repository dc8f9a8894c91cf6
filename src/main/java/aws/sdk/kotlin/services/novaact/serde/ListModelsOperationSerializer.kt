/*
 * Turns a ListModels input into an HTTP request: a POST to the fixed path /models that sets no
 * body, with the optional clientCompatibilityVersion as its only query parameter.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ListModelsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class ListModelsOperationSerializer : HttpSerializer.NonStreaming<ListModelsRequest> {
    override fun serialize(context: ExecutionContext, input: ListModelsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/models"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // A null version adds no parameter at all. Any other value goes through toString,
                // and decodedParameters percent-encodes it with the SmithyLabel rules.
                input.clientCompatibilityVersion?.let { add("clientCompatibilityVersion", it.toString()) }
            }
        }
        return builder
    }
}
