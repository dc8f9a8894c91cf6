// Stand-in for the Nova Act service, not the service itself: a plain local HTTP server that speaks
// the service's wire format for this client's twelve operations, keeps its state in memory and runs
// no model. Its one "model step" asks for the act's first tool with the act's task as input.
package novaact.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID

/**
 * Serves on 127.0.0.1 at [port] (0: any free port) until [close]; [url] tells where. It knows the
 * given workflow definitions, [models] and [modelAliases] (alias name to model id); runs, sessions
 * and acts are made by callers.
 */
class NovaActStandIn(
    workflowDefinitionNames: List<String> = emptyList(),
    private val models: List<Model> = emptyList(),
    private val modelAliases: Map<String, String> = emptyMap(),
    port: Int = 0,
) : AutoCloseable {
    data class Model(val modelId: String, val minimumCompatibilityVersion: Int, val lifecycleStatus: String = "ACTIVE")

    private class Definition(val name: String, val createdAt: Instant)
    private class Run(val definition: String, val id: String, val modelId: String, val logGroupName: String?) {
        val startedAt: Instant = Instant.now()
        var status = "RUNNING"
        var endedAt: Instant? = null
    }
    private class Session(val run: Run, val id: String, val createdAt: Instant)
    private class Act(val session: Session, val id: String, val task: String, val toolNames: List<String>) {
        val startedAt: Instant = Instant.now()
        var status = "RUNNING"
        var endedAt: Instant? = null
        var steps = 0
    }
    private class Failure(val status: Int, val type: String, val body: JsonObject) : Exception()

    private val finalStatuses = setOf("SUCCEEDED", "FAILED", "TIMED_OUT")
    private val definitions = workflowDefinitionNames.map { Definition(it, Instant.now()) }
    private val runs = mutableListOf<Run>()
    private val sessions = mutableListOf<Session>()
    private val acts = mutableListOf<Act>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
    }

    override fun close() = server.stop(0)

    /**
     * Nothing here checks request signatures or credentials, whereas AWS services reject
     * unauthenticated requests.
     */
    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath.split("/").drop(1).map { URLDecoder.decode(it, Charsets.UTF_8) }
            val query = exchange.requestURI.rawQuery?.split("&")?.associate {
                val (name, value) = it.split("=", limit = 2)
                URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
            } ?: emptyMap()
            val text = exchange.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
            val (status, reply) = route(exchange.requestMethod, path, query, body)
            send(exchange, status, reply, null)
        } catch (failure: Failure) {
            send(exchange, failure.status, failure.body, failure.type)
        }
    }

    private fun route(method: String, p: List<String>, query: Map<String, String>, body: JsonObject): Pair<Int, JsonObject?> = when {
        method == "POST" && p == listOf("models") -> 200 to listModels(query)
        method == "POST" && p == listOf("workflow-definitions") ->
            200 to page(definitions, query, body, "workflowDefinitionSummaries", { it.createdAt }) { definitionSummary(it) }
        p.size == 3 && p[2] == "workflow-runs" && method == "PUT" -> 201 to createRun(definition(p[1]).name, body)
        p.size == 3 && p[2] == "workflow-runs" && method == "POST" ->
            200 to page(runs.filter { it.definition == definition(p[1]).name }, query, body, "workflowRunSummaries", { it.startedAt }) { runSummary(it) }
        p.size == 4 && p[2] == "workflow-runs" && method == "GET" -> 200 to getRun(run(p[1], p[3]))
        p.size == 4 && p[2] == "workflow-runs" && method == "PUT" -> 200 to updateRun(run(p[1], p[3]), body)
        p.size == 4 && p[2] == "workflow-runs" && method == "POST" -> run(p[1], p[3]).let { run ->
            200 to page(sessions.filter { it.run == run }, query, body, "sessionSummaries", { it.createdAt }) { buildJsonObject { put("sessionId", it.id) } }
        }
        p.size == 5 && p[4] == "sessions" && method == "PUT" -> 201 to createSession(run(p[1], p[3]))
        p.size == 3 && p[2] == "acts" && method == "POST" -> definition(p[1]).let { definition ->
            val found = acts.filter {
                it.session.run.definition == definition.name &&
                    query["sessionId"].let { id -> id == null || id == it.session.id } &&
                    query["workflowRunId"].let { id -> id == null || id == it.session.run.id }
            }
            200 to page(found, query, body, "actSummaries", { it.startedAt }) { actSummary(it) }
        }
        p.size == 7 && p[6] == "acts" && method == "PUT" -> 201 to createAct(session(p), body)
        p.size == 8 && p[6] == "acts" && method == "PUT" -> 200 to updateAct(act(p), body)
        p.size == 10 && p[8] == "invoke-step" && p[9] == "" && method == "PUT" -> 200 to invokeStep(act(p), body)
        else -> throw Failure(404, "UnknownOperationException", buildJsonObject { put("message", "No operation at $method /${p.joinToString("/")}") })
    }

    private fun listModels(query: Map<String, String>): JsonObject {
        val version = query["clientCompatibilityVersion"]?.toIntOrNull() ?: throw invalid("clientCompatibilityVersion")
        return buildJsonObject {
            putJsonObject("compatibilityInformation") {
                put("clientCompatibilityVersion", version)
                putJsonArray("supportedModelIds") { models.filter { it.minimumCompatibilityVersion <= version }.forEach { add(JsonPrimitive(it.modelId)) } }
            }
            putJsonArray("modelAliases") {
                modelAliases.forEach { (alias, modelId) -> addJsonObject { put("aliasName", alias); put("latestModelId", modelId); put("resolvedModelId", modelId) } }
            }
            putJsonArray("modelSummaries") {
                models.forEach {
                    addJsonObject {
                        put("modelId", it.modelId)
                        put("minimumCompatibilityVersion", it.minimumCompatibilityVersion)
                        putJsonObject("modelLifecycle") { put("status", it.lifecycleStatus) }
                    }
                }
            }
        }
    }

    private fun createRun(definition: String, body: JsonObject): JsonObject {
        if (body["clientInfo"] !is JsonObject) throw invalid("clientInfo")
        val run = Run(definition, UUID.randomUUID().toString(), body.required("modelId"), body.text("logGroupName"))
        runs.add(run)
        return buildJsonObject { put("workflowRunId", run.id); put("status", run.status) }
    }

    private fun getRun(run: Run) = buildJsonObject {
        put("modelId", run.modelId)
        run.logGroupName?.let { put("logGroupName", it) }
        put("startedAt", run.startedAt.toString())
        run.endedAt?.let { put("endedAt", it.toString()) }
        put("status", run.status)
        put("workflowRunArn", arn(run))
        put("workflowRunId", run.id)
    }

    private fun updateRun(run: Run, body: JsonObject): JsonObject? {
        run.status = body.required("status")
        if (run.status in finalStatuses) run.endedAt = Instant.now()
        return null
    }

    private fun createSession(run: Run): JsonObject {
        val session = Session(run, UUID.randomUUID().toString(), Instant.now())
        sessions.add(session)
        return buildJsonObject { put("sessionId", session.id) }
    }

    private fun createAct(session: Session, body: JsonObject): JsonObject {
        val toolNames = (body["toolSpecs"] as? JsonArray)?.map { spec ->
            spec.jsonObject.required("description")
            (spec.jsonObject["inputSchema"] as? JsonObject)?.get("json") ?: throw invalid("inputSchema")
            spec.jsonObject.required("name")
        } ?: emptyList()
        val act = Act(session, UUID.randomUUID().toString(), body.required("task"), toolNames)
        acts.add(act)
        return buildJsonObject { put("actId", act.id); put("status", act.status) }
    }

    private fun updateAct(act: Act, body: JsonObject): JsonObject? {
        (body["error"] as? JsonObject)?.required("message")
        act.status = body.required("status")
        if (act.status in finalStatuses) act.endedAt = Instant.now()
        return null
    }

    /** The first step asks for the act's first tool with the task as input; later steps ask for nothing. */
    private fun invokeStep(act: Act, body: JsonObject): JsonObject {
        if (body["callResults"] !is JsonArray) throw invalid("callResults")
        val first = act.steps++ == 0
        return buildJsonObject {
            putJsonArray("calls") {
                if (first && act.toolNames.isNotEmpty()) {
                    addJsonObject {
                        put("callId", UUID.randomUUID().toString())
                        put("name", "tool.${act.toolNames.first()}")
                        putJsonObject("input") { put("task", act.task) }
                    }
                }
            }
            put("stepId", UUID.randomUUID().toString())
        }
    }

    private fun definitionSummary(definition: Definition) = buildJsonObject {
        put("createdAt", definition.createdAt.toString())
        put("status", "ACTIVE")
        put("workflowDefinitionArn", "arn:nova-act:workflow-definition/${definition.name}")
        put("workflowDefinitionName", definition.name)
    }

    private fun runSummary(run: Run) = buildJsonObject {
        put("startedAt", run.startedAt.toString())
        run.endedAt?.let { put("endedAt", it.toString()) }
        put("status", run.status)
        put("workflowRunArn", arn(run))
        put("workflowRunId", run.id)
    }

    private fun actSummary(act: Act) = buildJsonObject {
        put("actId", act.id)
        put("sessionId", act.session.id)
        put("workflowRunId", act.session.run.id)
        put("startedAt", act.startedAt.toString())
        act.endedAt?.let { put("endedAt", it.toString()) }
        put("status", act.status)
    }

    /**
     * These ARNs, like the workflow definition ARN above, lack the partition, region and account
     * fields that AWS ARNs carry.
     */
    private fun arn(run: Run) = "arn:nova-act:workflow-definition/${run.definition}/workflow-run/${run.id}"

    /** One page, sorted by [time] in the body's sortOrder (Ascending when absent); nextToken is the next offset. */
    private fun <T> page(items: List<T>, query: Map<String, String>, body: JsonObject, name: String, time: (T) -> Instant, render: (T) -> JsonElement): JsonObject {
        val sorted = items.sortedBy(time).let { if (body.text("sortOrder") == "Descending") it.reversed() else it }
        val start = query["nextToken"]?.toIntOrNull() ?: 0
        val end = minOf(start + (query["maxResults"]?.toIntOrNull() ?: 100), sorted.size)
        return buildJsonObject {
            put(name, JsonArray(sorted.subList(start, end).map(render)))
            if (end < sorted.size) put("nextToken", end.toString())
        }
    }

    private fun definition(name: String) = definitions.find { it.name == name } ?: throw notFound("WorkflowDefinition", name)

    private fun run(definition: String, id: String) = definition(definition).let { runs.find { it.definition == definition && it.id == id } } ?: throw notFound("WorkflowRun", id)

    private fun session(p: List<String>) = run(p[1], p[3]).let { run -> sessions.find { it.run == run && it.id == p[5] } } ?: throw notFound("Session", p[5])

    private fun act(p: List<String>) = session(p).let { session -> acts.find { it.session == session && it.id == p[7] } } ?: throw notFound("Act", p[7])

    private fun notFound(type: String, id: String) = Failure(404, "ResourceNotFoundException", buildJsonObject {
        put("message", "$type $id was not found")
        put("resourceId", id)
        put("resourceType", type)
    })

    private fun invalid(field: String) = Failure(400, "ValidationException", buildJsonObject {
        put("message", "$field is required")
        put("reason", "FieldValidationFailed")
        put("fieldList", buildJsonArray { addJsonObject { put("name", field); put("message", "$field is required") } })
    })

    private fun JsonObject.text(name: String) = (this[name] as? JsonPrimitive)?.contentOrNull

    private fun JsonObject.required(name: String) = text(name) ?: throw invalid(name)

    private fun send(exchange: HttpExchange, status: Int, body: JsonObject?, errorType: String?) {
        val bytes = body?.toString()?.encodeToByteArray() ?: ByteArray(0)
        errorType?.let { exchange.responseHeaders.add("X-Amzn-ErrorType", it) }
        if (body != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
