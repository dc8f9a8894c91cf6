// Walks every Nova Act operation once against the local stand-in service, printing what comes back.
import aws.sdk.kotlin.services.novaact.NovaActClient
import aws.sdk.kotlin.services.novaact.model.ActStatus
import aws.sdk.kotlin.services.novaact.model.CallResult
import aws.sdk.kotlin.services.novaact.model.CallResultContent
import aws.sdk.kotlin.services.novaact.model.ClientInfo
import aws.sdk.kotlin.services.novaact.model.CreateActRequest
import aws.sdk.kotlin.services.novaact.model.CreateSessionRequest
import aws.sdk.kotlin.services.novaact.model.CreateWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.GetWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.InvokeActStepRequest
import aws.sdk.kotlin.services.novaact.model.ListActsRequest
import aws.sdk.kotlin.services.novaact.model.ListModelsRequest
import aws.sdk.kotlin.services.novaact.model.ListSessionsRequest
import aws.sdk.kotlin.services.novaact.model.ListWorkflowDefinitionsRequest
import aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsRequest
import aws.sdk.kotlin.services.novaact.model.NovaActException
import aws.sdk.kotlin.services.novaact.model.ToolInputSchema
import aws.sdk.kotlin.services.novaact.model.ToolSpec
import aws.sdk.kotlin.services.novaact.model.UpdateActRequest
import aws.sdk.kotlin.services.novaact.model.UpdateWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.WorkflowRunStatus
import aws.smithy.kotlin.runtime.content.Document
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import novaact.standin.NovaActStandIn

fun main() {
    // standIn is given one definition name, two models and an alias "act-latest" for "act-2". Its
    // url is the client's only endpoint.
    val standIn = NovaActStandIn(
        workflowDefinitionNames = listOf("checkout"),
        models = listOf(NovaActStandIn.Model("act-1", 1), NovaActStandIn.Model("act-2", 2, "PREVIEW")),
        modelAliases = mapOf("act-latest" to "act-2"),
    )
    val client = NovaActClient(standIn.url)
    // This one definition name is sent in every request that takes workflowDefinitionName, and it
    // matches the single name standIn was configured with.
    val definition = "checkout"

    val models = client.listModels(ListModelsRequest { clientCompatibilityVersion = 1 })
    // compatibilityInformation is read with a safe call, so an absent value prints "null" instead
    // of throwing. Each model prints as its id followed by its lifecycle status value.
    println("ListModels: supported ${models.compatibilityInformation?.supportedModelIds}, all ${models.modelSummaries.map { "${it.modelId} (${it.modelLifecycle.status.value})" }}")
    val definitions = client.listWorkflowDefinitions(ListWorkflowDefinitionsRequest { })
    println("ListWorkflowDefinitions: ${definitions.workflowDefinitionSummaries.map { it.workflowDefinitionName }}")

    // Starts the run that every later request is scoped to. "act-1" is one of the two model ids
    // standIn was given.
    val created = client.createWorkflowRun(CreateWorkflowRunRequest {
        workflowDefinitionName = definition
        modelId = "act-1"
        logGroupName = "checkout-logs"
        clientInfo = ClientInfo { compatibilityVersion = 1 }
    })
    // Sessions, acts and steps below are all addressed by this id together with the definition
    // name.
    val runId = created.workflowRunId
    println("CreateWorkflowRun: $runId ${created.status.value}")
    val run = client.getWorkflowRun(GetWorkflowRunRequest { workflowDefinitionName = definition; workflowRunId = runId })
    println("GetWorkflowRun: ${run.modelId}, ${run.status.value}, started ${run.startedAt}")
    val runs = client.listWorkflowRuns(ListWorkflowRunsRequest { workflowDefinitionName = definition })
    println("ListWorkflowRuns: ${runs.workflowRunSummaries.map { "${it.workflowRunId} ${it.status.value}" }}")

    // Kept as a local and reused by createAct, every invokeActStep, updateAct and listActs.
    val sessionId = client.createSession(CreateSessionRequest { workflowDefinitionName = definition; workflowRunId = runId }).sessionId
    println("CreateSession: $sessionId")
    val sessions = client.listSessions(ListSessionsRequest { workflowDefinitionName = definition; workflowRunId = runId })
    println("ListSessions: ${sessions.sessionSummaries.map { it.sessionId }}")

    // Describes an object whose single property, task, is a string; it is wrapped in a Document
    // for ToolInputSchema.Json.
    val schema = buildJsonObject { put("type", "object"); putJsonObject("properties") { putJsonObject("task") { put("type", "string") } } }
    val act = client.createAct(CreateActRequest {
        workflowDefinitionName = definition
        workflowRunId = runId
        // A local variable takes precedence over a builder member of the same name, so this. is
        // needed to assign the builder's sessionId rather than the read-only local.
        this.sessionId = sessionId
        task = "Buy the blue shoes"
        toolSpecs = listOf(ToolSpec { name = "pay"; description = "Pays the order"; inputSchema = ToolInputSchema.Json(Document(schema)) })
    })
    println("CreateAct: ${act.actId} ${act.status.value}")

    // Starting with no results and a null previous step makes the first request report nothing
    // back.
    var results = emptyList<CallResult>()
    var previousStep: String? = null
    // The body always runs at least once. Each pass answers every call from the last step with
    // Text("done") under that call's callId, then records the step's id. If the first step returns
    // one pay call, the second request carries one CallResult. The loop ends on the first step
    // that returns no calls.
    do {
        val step = client.invokeActStep(InvokeActStepRequest {
            workflowDefinitionName = definition
            workflowRunId = runId
            this.sessionId = sessionId
            actId = act.actId
            callResults = results
            previousStepId = previousStep
        })
        println("InvokeActStep: step ${step.stepId}, calls ${step.calls.map { "${it.name} ${it.input.value}" }}")
        results = step.calls.map { call -> CallResult { callId = call.callId; content = listOf(CallResultContent.Text("done")) } }
        previousStep = step.stepId
    } while (step.calls.isNotEmpty())

    // Runs only once the loop has ended. The "SUCCEEDED" printed next is a literal in the code,
    // not read from the response.
    client.updateAct(UpdateActRequest { workflowDefinitionName = definition; workflowRunId = runId; this.sessionId = sessionId; actId = act.actId; status = ActStatus.Succeeded })
    println("UpdateAct: ${act.actId} set to SUCCEEDED")
    // Filters acts by definition and session only. endedAt is nullable and prints null for a
    // summary that has none.
    val acts = client.listActs(ListActsRequest { workflowDefinitionName = definition; this.sessionId = sessionId })
    println("ListActs: ${acts.actSummaries.map { "${it.actId} ${it.status.value} ended ${it.endedAt}" }}")
    // Marks the run succeeded only after its single act has been marked succeeded.
    client.updateWorkflowRun(UpdateWorkflowRunRequest { workflowDefinitionName = definition; workflowRunId = runId; status = WorkflowRunStatus.Succeeded })
    println("UpdateWorkflowRun: $runId set to SUCCEEDED")

    // Only NovaActException is caught here. Any other failure, such as an IOException thrown by
    // the client's send, still propagates out of main.
    try {
        client.getWorkflowRun(GetWorkflowRunRequest { workflowDefinitionName = definition; workflowRunId = "00000000-0000-0000-0000-000000000000" })
    } catch (e: NovaActException) {
        println("GetWorkflowRun on an unknown id: $e")
    }
    standIn.close()
}
