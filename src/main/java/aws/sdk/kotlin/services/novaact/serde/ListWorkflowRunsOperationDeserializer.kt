/*
 * Turns the HTTP response of the list-workflow-runs call into either a ListWorkflowRunsResponse or
 * a thrown exception. deserialize checks the status first. Non-2xx responses go to
 * throwListWorkflowRunsError, which reads the restJson1 error code and hands the same payload to a
 * matching exception deserializer. Successful bodies are read by
 * deserializeListWorkflowRunsOperationBody, which fills the builder field by field and reads each
 * run summary with deserializeWorkflowRunSummaryDocument.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsResponse
import aws.sdk.kotlin.services.novaact.model.NovaActException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListWorkflowRunsOperationDeserializer : HttpDeserializer.NonStreaming<ListWorkflowRunsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ListWorkflowRunsResponse {
        // throwListWorkflowRunsError returns Nothing, so the builder code below runs only for
        // success statuses.
        if (!call.response.status.isSuccess()) {
            throwListWorkflowRunsError(context, call, payload)
        }

        val builder = ListWorkflowRunsResponse.Builder()
        // A null payload skips body parsing and leaves every field of the builder unset before
        // correctErrors and build run.
        payload?.let { deserializeListWorkflowRunsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListWorkflowRunsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload has already been read into memory, so the wrapped response and call carry it
    // again for the per-code deserializers and the error metadata.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error code and message cannot be parsed, a generic NovaActException wraps the cause
    // and gets metadata with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = NovaActException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // The error code picks the typed exception deserializer; any code not listed, including a
    // missing one, becomes a NovaActException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NovaActException(errorDetails.message)
    }
    // Metadata is attached to the typed exception and to the fallback alike before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListWorkflowRunsOperationBody(builder: ListWorkflowRunsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val workflowRunSummariesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("workflowRunSummaries"))

    // Registering the two descriptors here gives them the indexes that findNextFieldIndex reports
    // in the loop below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(nextTokenDescriptor)
        field(workflowRunSummariesDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which breaks the loop; unknown
        // keys have their values skipped.
        while (true) {
            when (findNextFieldIndex()) {
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                workflowRunSummariesDescriptor.index -> builder.workflowRunSummaries = buildList {
                    deserializer.deserializeList(workflowRunSummariesDescriptor) {
                        while (hasNextElement()) {
                            // A JSON null element in the array is rejected instead of being added
                            // to the list.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'workflowRunSummaries'.")

                            val el0 = deserializeWorkflowRunSummaryDocument(deserializer)
                            add(el0)
                        }
                    }
                }
                null -> break
                else -> skipValue()
            }
        }
    }
}
