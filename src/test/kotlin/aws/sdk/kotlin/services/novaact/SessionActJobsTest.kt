/*
 * Checks NovaActClient's session and act calls against a NovaActStandIn that knows only the
 * workflow definition "checkout". JUnit makes a new test instance for each test method by default.
 * So each test gets its own NovaActStandIn, client and workflow run, and the run is created while
 * the instance is being built. stop closes that NovaActStandIn after every test, so nothing
 * carries over between tests. The helpers createSession and createAct fill in the definition name
 * and run id, so tests vary only the session, tools, results and status. Calls must go run, then
 * session, then act, then steps or updates, because each request names ids returned by the one
 * before.
 */
package aws.sdk.kotlin.services.novaact

import aws.sdk.kotlin.services.novaact.model.ActStatus
import aws.sdk.kotlin.services.novaact.model.CallResult
import aws.sdk.kotlin.services.novaact.model.CallResultContent
import aws.sdk.kotlin.services.novaact.model.ClientInfo
import aws.sdk.kotlin.services.novaact.model.CreateActRequest
import aws.sdk.kotlin.services.novaact.model.CreateSessionRequest
import aws.sdk.kotlin.services.novaact.model.CreateWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.InvokeActStepRequest
import aws.sdk.kotlin.services.novaact.model.ListActsRequest
import aws.sdk.kotlin.services.novaact.model.ListSessionsRequest
import aws.sdk.kotlin.services.novaact.model.ToolInputSchema
import aws.sdk.kotlin.services.novaact.model.ToolSpec
import aws.sdk.kotlin.services.novaact.model.UpdateActRequest
import aws.smithy.kotlin.runtime.content.Document
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import novaact.standin.NovaActStandIn
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class SessionActJobsTest {
    /**
     * Only "checkout" is known here, so every request in this class names that definition.
     */
    private val standIn = NovaActStandIn(workflowDefinitionNames = listOf("checkout"))
    private val client = NovaActClient(standIn.url)
    /**
     * Runs during construction, before any test body. If the client cannot reach standIn.url or
     * the create call fails, the test fails before its own code runs.
     */
    private val runId = client.createWorkflowRun(CreateWorkflowRunRequest {
        workflowDefinitionName = "checkout"
        modelId = "act-1"
        clientInfo = ClientInfo { compatibilityVersion = 1 }
    }).workflowRunId

    /**
     * Runs after every test and closes this instance's NovaActStandIn, which was made for that
     * test alone.
     */
    @AfterEach
    fun stop() = standIn.close()

    private fun createSession() = client.createSession(CreateSessionRequest { workflowDefinitionName = "checkout"; workflowRunId = runId }).sessionId

    /**
     * tools defaults to null, which leaves toolSpecs unset. Only the step test passes a tool, and
     * it expects the fixed task text to come back as that tool call's input.
     */
    private fun createAct(sessionId: String, tools: List<ToolSpec>? = null) = client.createAct(CreateActRequest {
        workflowDefinitionName = "checkout"
        workflowRunId = runId
        this.sessionId = sessionId
        task = "Buy the blue shoes"
        toolSpecs = tools
    })

    @Test
    fun `sessions created are listed one page at a time`() {
        // Two sessions are made in order, and the assert expects the two one-item pages, joined,
        // to return them in that same order.
        val sessions = listOf(createSession(), createSession())
        val first = client.listSessions(ListSessionsRequest { workflowDefinitionName = "checkout"; workflowRunId = runId; maxResults = 1 })
        // maxResults = 1 splits the two sessions over two pages. This request follows
        // first.nextToken, and because it holds the last session, its own nextToken is expected to
        // be null.
        val second = client.listSessions(ListSessionsRequest { workflowDefinitionName = "checkout"; workflowRunId = runId; maxResults = 1; nextToken = first.nextToken })
        assertEquals(sessions, (first.sessionSummaries + second.sessionSummaries).map { it.sessionId })
        assertNull(second.nextToken)
    }

    @Test
    fun `an act's first step calls its tool with the task, the next step calls nothing`() {
        val sessionId = createSession()
        // A minimal JSON schema object, {"type":"object"}, wrapped as a Document for the tool's
        // input schema.
        val schema = Document(buildJsonObject { put("type", "object") })
        val act = createAct(sessionId, listOf(ToolSpec { name = "pay"; description = "Pays the order"; inputSchema = ToolInputSchema.Json(schema) }))
        assertEquals(ActStatus.Running, act.status)
        // Local helper: each step names the same run, session and act, and differs only in the
        // results it reports and the step it follows.
        fun step(results: List<CallResult>, previous: String?) = client.invokeActStep(InvokeActStepRequest {
            workflowDefinitionName = "checkout"
            workflowRunId = runId
            this.sessionId = sessionId
            actId = act.actId
            callResults = results
            previousStepId = previous
        })
        // The opening step reports no call results and has no previous step id.
        val first = step(emptyList(), null)
        val call = first.calls.single()
        // The call name is expected to be the tool's name prefixed with "tool.", and its input to
        // be an object holding only the act's task.
        assertEquals("tool.pay", call.name)
        assertEquals(Document(buildJsonObject { put("task", "Buy the blue shoes") }), call.input)
        // Answers that call by its callId with a text result and chains to the first step's id.
        // The act is then expected to ask for no more calls, and to do so under a new step id.
        val second = step(listOf(CallResult { callId = call.callId; content = listOf(CallResultContent.Text("paid")) }), first.stepId)
        assertEquals(emptyList<Any>(), second.calls)
        assertNotEquals(first.stepId, second.stepId)
    }

    @Test
    fun `acts updated to a final status are listed with it for their session`() {
        val sessionId = createSession()
        // Two acts go in this session and a third in a fresh session. The listing must therefore
        // filter by session, and not only report statuses.
        val done = createAct(sessionId).actId
        val failed = createAct(sessionId).actId
        createAct(createSession())
        // A base request holding only the shared ids; each copy below adds one act's id and its
        // final status.
        val update = UpdateActRequest { workflowDefinitionName = "checkout"; workflowRunId = runId; this.sessionId = sessionId }
        client.updateAct(update.copy { actId = done; status = ActStatus.Succeeded })
        // The failed act also carries an error with a message and a type.
        client.updateAct(update.copy { actId = failed; status = ActStatus.Failed; error { message = "Card declined"; type = "Payment" } })
        // No run id is given, so only the definition name and this session select the acts. The
        // act from the other session must not appear in the map below.
        val acts = client.listActs(ListActsRequest { workflowDefinitionName = "checkout"; this.sessionId = sessionId }).actSummaries
        assertEquals(mapOf(done to ActStatus.Succeeded, failed to ActStatus.Failed), acts.associate { it.actId to it.status })
        // Both statuses are final, so every listed act is expected to carry an end time.
        acts.forEach { assertNotNull(it.endedAt) }
    }
}
