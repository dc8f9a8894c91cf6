/*
 * Turns the HTTP response of the GetWorkflowRun call into either a GetWorkflowRunResponse or a
 * thrown exception. The class checks the status first. An error status goes to
 * throwGetWorkflowRunError, which reads the restJson1 error code and hands the call to the
 * matching per-error deserializer. A success response has its JSON body read field by field into a
 * builder by deserializeGetWorkflowRunOperationBody, and that builder is passed through
 * correctErrors before build.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.GetWorkflowRunResponse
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class GetWorkflowRunOperationDeserializer : HttpDeserializer.NonStreaming<GetWorkflowRunResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetWorkflowRunResponse {
        // On a non-success status the error path always throws, because it returns Nothing, so the
        // success path below is never reached.
        if (!call.response.status.isSuccess()) {
            throwGetWorkflowRunError(context, call, payload)
        }
        val builder = GetWorkflowRunResponse.Builder()
        // A null payload leaves every field unset on the builder instead of failing here;
        // correctErrors and build decide what that means.
        if (payload != null) {
            deserializeGetWorkflowRunOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetWorkflowRunError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read into bytes, so the response is wrapped with it and the
    // call is copied. The per-error deserializers and the metadata step then get a response that
    // still carries the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the headers and body can't be parsed as a restJson1 error, a generic NovaActException
    // wrapping the cause is thrown, with response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = NovaActException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // Codes are matched as exact strings. A code not listed here, or a null code, falls to the
    // generic NovaActException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NovaActException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so the specific and generic exceptions
    // both carry the response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

@Suppress("NAME_SHADOWING", "UNUSED_CHANGED_VALUE", "UNUSED_VARIABLE")
internal fun deserializeGetWorkflowRunOperationBody(builder: GetWorkflowRunResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call. Each one gets its index when it is registered in
    // OBJ_DESCRIPTOR below, and findNextFieldIndex reports fields by that index.
    val ENDEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endedAt"))
    val LOGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logGroupName"))
    val MODELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("modelId"))
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startedAt"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val WORKFLOWRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workflowRunArn"))
    val WORKFLOWRUNID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workflowRunId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDEDAT_DESCRIPTOR)
        field(LOGGROUPNAME_DESCRIPTOR)
        field(MODELID_DESCRIPTOR)
        field(STARTEDAT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(WORKFLOWRUNARN_DESCRIPTOR)
        field(WORKFLOWRUNID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads one field per pass until findNextFieldIndex returns null at the end of the object.
        // JSON keys not described here reach the else branch and their values are skipped, so
        // extra fields don't stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Timestamps are expected as ISO 8601 strings in the JSON body.
                ENDEDAT_DESCRIPTOR.index -> builder.endedAt = deserializeInstant(TimestampFormat.ISO_8601)
                LOGGROUPNAME_DESCRIPTOR.index -> builder.logGroupName = deserializeString()
                MODELID_DESCRIPTOR.index -> builder.modelId = deserializeString()
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeInstant(TimestampFormat.ISO_8601)
                // A JSON null for status leaves the builder's status null; otherwise the string is
                // mapped through WorkflowRunStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()?.let { WorkflowRunStatus.fromValue(it) }
                WORKFLOWRUNARN_DESCRIPTOR.index -> builder.workflowRunArn = deserializeString()
                WORKFLOWRUNID_DESCRIPTOR.index -> builder.workflowRunId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
