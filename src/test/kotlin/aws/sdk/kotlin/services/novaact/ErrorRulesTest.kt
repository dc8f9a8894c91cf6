package aws.sdk.kotlin.services.novaact

import aws.sdk.kotlin.services.novaact.model.AccessDeniedException
import aws.sdk.kotlin.services.novaact.model.ClientInfo
import aws.sdk.kotlin.services.novaact.model.ConflictException
import aws.sdk.kotlin.services.novaact.model.CreateActRequest
import aws.sdk.kotlin.services.novaact.model.CreateSessionRequest
import aws.sdk.kotlin.services.novaact.model.CreateWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.GetWorkflowRunRequest
import aws.sdk.kotlin.services.novaact.model.InternalServerException
import aws.sdk.kotlin.services.novaact.model.InternalServerExceptionReason
import aws.sdk.kotlin.services.novaact.model.NovaActException
import aws.sdk.kotlin.services.novaact.model.ResourceNotFoundException
import aws.sdk.kotlin.services.novaact.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.novaact.model.ThrottlingException
import aws.sdk.kotlin.services.novaact.model.ValidationException
import aws.sdk.kotlin.services.novaact.model.ValidationExceptionReason
import aws.sdk.kotlin.services.novaact.model.WorkflowRunStatus
import aws.sdk.kotlin.services.novaact.serde.CreateActOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.GetWorkflowRunOperationDeserializer
import aws.sdk.kotlin.services.novaact.serde.ListModelsOperationDeserializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import novaact.standin.NovaActStandIn
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ErrorRulesTest {
    private fun <T> read(deserializer: HttpDeserializer.NonStreaming<T>, status: Int, body: String, vararg headers: Pair<String, String>): T {
        val payload = body.encodeToByteArray()
        val response = HttpResponse(status, Headers().apply { headers.forEach { (name, value) -> setMissing(name, value) } }, HttpBody.fromBytes(payload))
        return deserializer.deserialize(ExecutionContext(), HttpCall(response), payload)
    }

    private fun error(status: Int, body: String, vararg headers: Pair<String, String>) =
        assertThrows<NovaActException> { read(CreateActOperationDeserializer(), status, body, *headers) }

    @Test
    fun `the stand-in's errors reach the caller as modeled exceptions`() {
        NovaActStandIn(workflowDefinitionNames = listOf("checkout")).use { standIn ->
            val client = NovaActClient(standIn.url)
            val missing = assertThrows<ResourceNotFoundException> {
                client.getWorkflowRun(GetWorkflowRunRequest { workflowDefinitionName = "checkout"; workflowRunId = "0a1b2c3d-0000-0000-0000-000000000000" })
            }
            assertEquals("0a1b2c3d-0000-0000-0000-000000000000", missing.resourceId)
            assertEquals("WorkflowRun", missing.resourceType)

            val runId = client.createWorkflowRun(CreateWorkflowRunRequest {
                workflowDefinitionName = "checkout"
                modelId = "act-1"
                clientInfo = ClientInfo { compatibilityVersion = 1 }
            }).workflowRunId
            val sessionId = client.createSession(CreateSessionRequest { workflowDefinitionName = "checkout"; workflowRunId = runId }).sessionId
            val invalid = assertThrows<ValidationException> {
                client.createAct(CreateActRequest { workflowDefinitionName = "checkout"; workflowRunId = runId; this.sessionId = sessionId })
            }
            assertEquals(ValidationExceptionReason.FieldValidationFailed, invalid.reason)
            assertEquals("task", invalid.fieldList?.single()?.name)
        }
    }

    @Test
    fun `each error name gives its exception with its members`() {
        val throttled = error(429, """{"message":"slow down","quotaCode":"Q1","serviceCode":"S1"}""", "X-Amzn-ErrorType" to "ThrottlingException", "Retry-After" to "30")
        assertInstanceOf(ThrottlingException::class.java, throttled)
        throttled as ThrottlingException
        assertEquals(listOf("slow down", "Q1", "S1", 30), listOf(throttled.message, throttled.quotaCode, throttled.serviceCode, throttled.retryAfterSeconds))

        val internal = error(500, """{"message":"oops","reason":"RequestTokenLimitExceeded"}""", "X-Amzn-ErrorType" to "InternalServerException", "Retry-After" to "5")
        internal as InternalServerException
        assertEquals(InternalServerExceptionReason.TokenLimitExceeded, internal.reason)
        assertEquals(5, internal.retryAfterSeconds)

        val conflict = error(409, """{"message":"busy","resourceId":"r1","resourceType":"Act"}""", "X-Amzn-ErrorType" to "ConflictException")
        conflict as ConflictException
        assertEquals(listOf("r1", "Act"), listOf(conflict.resourceId, conflict.resourceType))

        assertEquals("no", (error(403, """{"message":"no"}""", "X-Amzn-ErrorType" to "AccessDeniedException") as AccessDeniedException).message)

        val quota = error(402, """{"message":"full","quotaCode":"Q2","serviceCode":"S2"}""", "X-Amzn-ErrorType" to "ServiceQuotaExceededException")
        quota as ServiceQuotaExceededException
        assertEquals(listOf("Q2", "S2"), listOf(quota.quotaCode, quota.serviceCode))
    }

    @Test
    fun `the error name may carry a namespace or a suffix, and an unknown one gives a plain NovaActException`() {
        assertInstanceOf(ThrottlingException::class.java, error(429, "{}", "X-Amzn-ErrorType" to "ThrottlingException:http://internal.example/"))
        assertInstanceOf(ConflictException::class.java, error(409, """{"__type":"com.example.novaact#ConflictException"}"""))
        assertInstanceOf(AccessDeniedException::class.java, error(403, """{"code":"AccessDeniedException"}"""))

        val unknown = error(418, """{"message":"short and stout"}""", "X-Amzn-ErrorType" to "TeapotException")
        assertEquals(NovaActException::class, unknown::class)
        assertEquals("short and stout", unknown.message)

        val unreadable = error(502, "<html>Bad Gateway</html>")
        assertEquals(NovaActException::class, unreadable::class)
        assertEquals("Failed to parse response as 'restJson1' error", unreadable.message)
    }

    @Test
    fun `readers skip unknown members, reject null list elements and default missing required ones`() {
        val models = read(ListModelsOperationDeserializer(), 200, """{"extra":{"a":[1,{"b":null}]},"modelAliases":[{"aliasName":"latest","more":2}]}""")
        val alias = models.modelAliases.single()
        assertEquals("latest", alias.aliasName)
        assertEquals("", alias.latestModelId)
        assertNull(alias.resolvedModelId)
        assertEquals(emptyList<Any>(), models.modelSummaries)

        assertThrows<DeserializationException> { read(ListModelsOperationDeserializer(), 200, """{"modelAliases":[null]}""") }

        val run = read(GetWorkflowRunOperationDeserializer(), 200, """{"workflowRunId":"r1","status":null}""")
        assertEquals(WorkflowRunStatus.SdkUnknown("no value provided"), run.status)
        assertEquals("r1", run.workflowRunId)
    }
}
