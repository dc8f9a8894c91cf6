/*
 * Sends each Nova Act operation as one blocking HTTP exchange and returns the decoded response.
 * Each public function pairs its request with new serializer and deserializer objects for that
 * operation and hands all three to execute. execute builds a smithy HTTP request from the input
 * and copies it into a java.net.http request aimed at endpointUrl. It then sends it, wraps the
 * reply back into a smithy HttpCall and lets the deserializer return the response or throw. The
 * only state shared between calls is the one HttpClient; each call gets its own ExecutionContext.
 */
package aws.sdk.kotlin.services.novaact

import aws.sdk.kotlin.services.novaact.model.CreateActRequest
import aws.sdk.kotlin.services.novaact.model.CreateActResponse
import aws.sdk.kotlin.services.novaact.model.CreateSessionRequest
import aws.sdk.kotlin.services.novaact.model.CreateSessionResponse
import aws.sdk.kotlin.services.novaact.model.CreateWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.CreateWorkflowRunResponse
import aws.sdk.kotlin.services.novaact.model.GetWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.GetWorkflowRunResponse
import aws.sdk.kotlin.services.novaact.model.InvokeActStepRequest
import aws.sdk.kotlin.services.novaact.model.InvokeActStepResponse
import aws.sdk.kotlin.services.novaact.model.ListActsRequest
import aws.sdk.kotlin.services.novaact.model.ListActsResponse
import aws.sdk.kotlin.services.novaact.model.ListModelsRequest
import aws.sdk.kotlin.services.novaact.model.ListModelsResponse
import aws.sdk.kotlin.services.novaact.model.ListSessionsRequest
import aws.sdk.kotlin.services.novaact.model.ListSessionsResponse
import aws.sdk.kotlin.services.novaact.model.ListWorkflowDefinitionsRequest
import aws.sdk.kotlin.services.novaact.model.ListWorkflowDefinitionsResponse
import aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsRequest
import aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsResponse
import aws.sdk.kotlin.services.novaact.model.UpdateActRequest
import aws.sdk.kotlin.services.novaact.model.UpdateActResponse
import aws.sdk.kotlin.services.novaact.model.UpdateWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.UpdateWorkflowRunResponse
import aws.sdk.kotlin.services.novaact.serde.CreateActOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.CreateActOperationSerializer
import aws.sdk.kotlin.services.novaact.serde.CreateSessionOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.CreateSessionOperationSerializer
import aws.sdk.kotlin.services.novaact.serde.CreateWorkflowRunOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.CreateWorkflowRunOperationSerializer
import aws.sdk.kotlin.services.novaact.serde.GetWorkflowRunOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.GetWorkflowRunOperationSerializer
import aws.sdk.kotlin.services.novaact.serde.InvokeActStepOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.InvokeActStepOperationSerializer
import aws.sdk.kotlin.services.novaact.serde.ListActsOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.ListActsOperationSerializer
import aws.sdk.kotlin.services.novaact.serde.ListModelsOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.ListModelsOperationSerializer
import aws.sdk.kotlin.services.novaact.serde.ListSessionsOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.ListSessionsOperationSerializer
import aws.sdk.kotlin.services.novaact.serde.ListWorkflowDefinitionsOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.ListWorkflowDefinitionsOperationSerializer
import aws.sdk.kotlin.services.novaact.serde.ListWorkflowRunsOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.ListWorkflowRunsOperationSerializer
import aws.sdk.kotlin.services.novaact.serde.UpdateActOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.UpdateActOperationSerializer
import aws.sdk.kotlin.services.novaact.serde.UpdateWorkflowRunOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.UpdateWorkflowRunOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

/**
 * Calls the Nova Act service at [endpointUrl], one function per operation. Each returns the
 * operation's response, or throws the modeled exception that the service answered with.
 */
public class NovaActClient(private val endpointUrl: String) {
    /**
     * Created once per NovaActClient and reused by every operation, so all calls share its
     * connection handling and default settings.
     */
    private val httpClient = HttpClient.newHttpClient()

    /**
     * Every operation below has the same shape, and none validates its input. Missing or malformed
     * fields are handled entirely by that operation's serializer and by the service's answer,
     * which its deserializer interprets.
     */
    public fun listModels(input: ListModelsRequest): ListModelsResponse =
        execute(input, ListModelsOperationSerializer(), ListModelsOperationDeserializer())

    public fun listWorkflowDefinitions(input: ListWorkflowDefinitionsRequest): ListWorkflowDefinitionsResponse =
        execute(input, ListWorkflowDefinitionsOperationSerializer(), ListWorkflowDefinitionsOperationDeserializer())

    public fun createWorkflowRun(input: CreateWorkflowRunRequest): CreateWorkflowRunResponse =
        execute(input, CreateWorkflowRunOperationSerializer(), CreateWorkflowRunOperationDeserializer())

    public fun listWorkflowRuns(input: ListWorkflowRunsRequest): ListWorkflowRunsResponse =
        execute(input, ListWorkflowRunsOperationSerializer(), ListWorkflowRunsOperationDeserializer())

    public fun getWorkflowRun(input: GetWorkflowRunRequest): GetWorkflowRunResponse =
        execute(input, GetWorkflowRunOperationSerializer(), GetWorkflowRunOperationDeserializer())

    public fun updateWorkflowRun(input: UpdateWorkflowRunRequest): UpdateWorkflowRunResponse =
        execute(input, UpdateWorkflowRunOperationSerializer(), UpdateWorkflowRunOperationDeserializer())

    public fun createSession(input: CreateSessionRequest): CreateSessionResponse =
        execute(input, CreateSessionOperationSerializer(), CreateSessionOperationDeserializer())

    public fun listSessions(input: ListSessionsRequest): ListSessionsResponse =
        execute(input, ListSessionsOperationSerializer(), ListSessionsOperationDeserializer())

    public fun createAct(input: CreateActRequest): CreateActResponse =
        execute(input, CreateActOperationSerializer(), CreateActOperationDeserializer())

    public fun listActs(input: ListActsRequest): ListActsResponse =
        execute(input, ListActsOperationSerializer(), ListActsOperationDeserializer())

    /**
     * Called in a loop, with each request carrying the previous response's stepId and the results
     * for its calls. The client itself keeps no step state between these calls.
     */
    public fun invokeActStep(input: InvokeActStepRequest): InvokeActStepResponse =
        execute(input, InvokeActStepOperationSerializer(), InvokeActStepOperationDeserializer())

    public fun updateAct(input: UpdateActRequest): UpdateActResponse =
        execute(input, UpdateActOperationSerializer(), UpdateActOperationDeserializer())

    /**
     * Runs one operation synchronously from start to finish. Exceptions from serialization, from
     * sending (such as an IOException or InterruptedException from send) and from deserialization
     * all propagate unchanged. Nothing is retried.
     */
    private fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // A fresh context per call, passed to both the serializer and the deserializer, so both
        // sides of one exchange see the same context and no two calls share one.
        val context = ExecutionContext()
        // The serializer decides the method, the url, the headers and the body; execute only
        // transports what it produced.
        val request = serializer.serialize(context, input)
        // Only a body already held as bytes is forwarded. Any other HttpBody kind, or no body at
        // all, yields null, and the request is then sent with noBody().
        val body = (request.body as? HttpBody.Bytes)?.bytes
        val httpRequest = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + request.url))
            .method(request.method.name, body?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
        // Copies each serialized header onto the java request, so service-level headers set by the
        // serializer reach the wire.
        request.headers.forEach { (name, value) -> httpRequest.header(name, value) }
        // Blocks until the whole reply has arrived and reads its body fully into a byte array.
        val reply = httpClient.send(httpRequest.build(), BodyHandlers.ofByteArray())
        // Keeps only the first value of each reply header, and setMissing does not overwrite a
        // name already present. A header that arrives with values ["a", "b"] reaches the
        // deserializer as "a" alone.
        val headers = Headers().apply { reply.headers().map().forEach { (name, values) -> setMissing(name, values.first()) } }
        // A zero-length reply body becomes null. That same null is both wrapped into the HttpCall
        // and passed to the deserializer as the payload.
        val payload = reply.body().takeIf { it.isNotEmpty() }
        val call = HttpCall(HttpResponse(reply.statusCode(), headers, HttpBody.fromBytes(payload)))
        // The deserializer gets the status code, headers and payload together. It alone decides
        // between building the typed response and throwing the service's modeled exception.
        return deserializer.deserialize(context, call, payload)
    }
}
