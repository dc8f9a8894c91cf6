/*
 * Checks NovaActClient's model, workflow definition and workflow run calls against a
 * NovaActStandIn set up with two definitions, two models and one model alias. Each test method
 * gets a fresh instance, and with it a fresh NovaActStandIn and client that stop closes
 * afterwards, so runs made in one test are not seen in another. createRun always sends the same
 * definition, model, log group and client version. The read-back tests compare against those same
 * literals. The paging tests ask for one item per page, pass each nextToken back in, and expect it
 * to be null on the last page.
 */
package aws.sdk.kotlin.services.novaact

import aws.sdk.kotlin.services.novaact.model.ClientInfo
import aws.sdk.kotlin.services.novaact.model.CreateWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.GetWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.ListModelsRequest
import aws.sdk.kotlin.services.novaact.model.ListWorkflowDefinitionsRequest
import aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsRequest
import aws.sdk.kotlin.services.novaact.model.ModelLifecycleStatus
import aws.sdk.kotlin.services.novaact.model.ResourceNotFoundException
import aws.sdk.kotlin.services.novaact.model.SortOrder
import aws.sdk.kotlin.services.novaact.model.UpdateWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.WorkflowDefinitionStatus
import aws.sdk.kotlin.services.novaact.model.WorkflowRunStatus
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import novaact.standin.NovaActStandIn
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.assertThrows

class WorkflowJobsTest {
    private val standIn = NovaActStandIn(
        workflowDefinitionNames = listOf("checkout", "search"),
        models = listOf(NovaActStandIn.Model("act-1", 1), NovaActStandIn.Model("act-2", 3, "PREVIEW")),
        modelAliases = mapOf("act-latest" to "act-2"),
    )
    /**
     * Built after standIn, because it needs standIn.url.
     */
    private val client = NovaActClient(standIn.url)

    @AfterEach
    fun stop() = standIn.close()

    /**
     * Every run uses these same inputs, so the getWorkflowRun test can check modelId and
     * logGroupName against these literals.
     */
    private fun createRun() = client.createWorkflowRun(CreateWorkflowRunRequest {
        workflowDefinitionName = "checkout"
        modelId = "act-1"
        logGroupName = "checkout-logs"
        clientInfo = ClientInfo { compatibilityVersion = 1 }
    })

    @Test
    fun `list models gives the models that the client's version supports`() {
        // act-1 is configured with 1 and act-2 with 3. A client version of 2 is expected to list
        // only act-1, and a version of 3 to list both, in configured order.
        assertEquals(listOf("act-1"), client.listModels(ListModelsRequest { clientCompatibilityVersion = 2 }).compatibilityInformation?.supportedModelIds)
        val models = client.listModels(ListModelsRequest { clientCompatibilityVersion = 3 })
        assertEquals(listOf("act-1", "act-2"), models.compatibilityInformation?.supportedModelIds)
        // The alias act-latest is expected to resolve to act-2, as mapped in modelAliases. act-2's
        // "PREVIEW" is expected to come back as the Preview lifecycle status.
        assertEquals("act-2", models.modelAliases.single { it.aliasName == "act-latest" }.resolvedModelId)
        assertEquals(ModelLifecycleStatus.Preview, models.modelSummaries.single { it.modelId == "act-2" }.modelLifecycle.status)
    }

    @Test
    fun `list workflow definitions pages in the order asked`() {
        // Descending order over "checkout" and "search" puts search first. With maxResults = 1,
        // each page holds a single definition.
        val first = client.listWorkflowDefinitions(ListWorkflowDefinitionsRequest { maxResults = 1; sortOrder = SortOrder.Descending })
        assertEquals("search", first.workflowDefinitionSummaries.single().workflowDefinitionName)
        assertEquals(WorkflowDefinitionStatus.Active, first.workflowDefinitionSummaries.single().status)
        // Repeats the same sort order with the first page's token. The order must be sent again,
        // and this last page is expected to hold checkout and no nextToken.
        val second = client.listWorkflowDefinitions(ListWorkflowDefinitionsRequest { maxResults = 1; sortOrder = SortOrder.Descending; nextToken = first.nextToken })
        assertEquals("checkout", second.workflowDefinitionSummaries.single().workflowDefinitionName)
        assertNull(second.nextToken)
    }

    @Test
    fun `a created workflow run reads back as running`() {
        // The status is checked on the create response and again on the read-back, so both calls
        // must report Running.
        val created = createRun()
        assertEquals(WorkflowRunStatus.Running, created.status)
        val run = client.getWorkflowRun(GetWorkflowRunRequest { workflowDefinitionName = "checkout"; workflowRunId = created.workflowRunId })
        assertEquals(created.workflowRunId, run.workflowRunId)
        assertEquals("act-1", run.modelId)
        assertEquals("checkout-logs", run.logGroupName)
        assertEquals(WorkflowRunStatus.Running, run.status)
        // A run that is still running has no end time; compare the succeeded test below, where
        // endedAt must be set.
        assertNull(run.endedAt)
    }

    @Test
    fun `list workflow runs follows nextToken in the sort order asked`() {
        // Two runs are created one after the other. In descending order, the first page is
        // expected to hold newer and the second page older.
        val older = createRun().workflowRunId
        val newer = createRun().workflowRunId
        val first = client.listWorkflowRuns(ListWorkflowRunsRequest { workflowDefinitionName = "checkout"; maxResults = 1; sortOrder = SortOrder.Descending })
        val second = client.listWorkflowRuns(ListWorkflowRunsRequest { workflowDefinitionName = "checkout"; maxResults = 1; sortOrder = SortOrder.Descending; nextToken = first.nextToken })
        assertEquals(listOf(newer, older), (first.workflowRunSummaries + second.workflowRunSummaries).map { it.workflowRunId })
        assertNull(second.nextToken)

        // An unknown definition name is expected to fail with ResourceNotFoundException. The error
        // code recorded in the exception's metadata must be that same name.
        val missing = assertThrows<ResourceNotFoundException> { client.listWorkflowRuns(ListWorkflowRunsRequest { workflowDefinitionName = "returns" }) }
        assertEquals("ResourceNotFoundException", missing.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    @Test
    fun `a workflow run set to succeeded reads back ended`() {
        val id = createRun().workflowRunId
        // Only the status changes here. The read-back checks that moving to Succeeded also sets
        // endedAt.
        client.updateWorkflowRun(UpdateWorkflowRunRequest { workflowDefinitionName = "checkout"; workflowRunId = id; status = WorkflowRunStatus.Succeeded })
        val run = client.getWorkflowRun(GetWorkflowRunRequest { workflowDefinitionName = "checkout"; workflowRunId = id })
        assertEquals(WorkflowRunStatus.Succeeded, run.status)
        assertNotNull(run.endedAt)
    }
}
