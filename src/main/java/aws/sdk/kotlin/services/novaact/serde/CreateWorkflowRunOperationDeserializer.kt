/*
 * Handles the response for creating a workflow run. A non-success HTTP status is turned into a
 * typed exception chosen from the restJson1 error code. On success the JSON body fills a response
 * builder with the run's status and id. correctErrors then supplies defaults before build.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.CreateWorkflowRunResponse
import aws.sdk.kotlin.services.novaact.model.NovaActException
import aws.sdk.kotlin.services.novaact.model.WorkflowRunStatus
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Non-streaming, so the whole body arrives as payload and can be read by both the error path and
 * the success path.
 */
internal class CreateWorkflowRunOperationDeserializer : HttpDeserializer.NonStreaming<CreateWorkflowRunResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateWorkflowRunResponse {
        // throwCreateWorkflowRunError returns Nothing, so the success-path code below runs only
        // for success statuses.
        if (!call.response.status.isSuccess()) {
            throwCreateWorkflowRunError(context, call, payload)
        }
        val builder = CreateWorkflowRunResponse.Builder()
        // A success with no body still builds, relying on correctErrors for defaults.
        if (payload != null) {
            deserializeCreateWorkflowRunOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws, so the return type Nothing lets the caller treat it as the end of control flow.
 */
private fun throwCreateWorkflowRunError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body has already been read into payload, so the response is rewrapped with those bytes
    // and the per-error deserializers get a call they can read again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Gets the error code and message from the headers and the JSON body.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body is reported as a plain NovaActException that keeps the parse
        // failure as its cause. Metadata gets the response but no error details.
        val e = NovaActException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // Chooses the error type by code, e.g. "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer. An unlisted code such as "Unknown" gives a plain
    // NovaActException holding the service's message.
    val err: NovaActException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NovaActException(errorDetails.message)
    }
    // Runs for every branch, so typed and generic errors alike carry the response and the parsed
    // error details in their metadata.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

/**
 * Parses the success body, where only status and workflowRunId are read.
 */
private fun deserializeCreateWorkflowRunOperationBody(builder: CreateWorkflowRunResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val WORKFLOWRUNID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workflowRunId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        field(WORKFLOWRUNID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The status text is mapped with fromValue, so "TIMED_OUT" becomes TimedOut and
                // unknown text becomes SdkUnknown.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { WorkflowRunStatus.fromValue(it) }
                WORKFLOWRUNID_DESCRIPTOR.index -> builder.workflowRunId = deserializeString()
                // The end of the object ends the loop, and unknown keys fall through to skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
