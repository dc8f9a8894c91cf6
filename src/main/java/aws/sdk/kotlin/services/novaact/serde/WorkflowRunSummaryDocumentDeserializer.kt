package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.WorkflowRunStatus
import aws.sdk.kotlin.services.novaact.model.WorkflowRunSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeWorkflowRunSummaryDocument(deserializer: Deserializer): WorkflowRunSummary {
    val builder = WorkflowRunSummary.Builder()
    val ENDEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endedAt"))
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startedAt"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TRACELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("traceLocation"))
    val WORKFLOWRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workflowRunArn"))
    val WORKFLOWRUNID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workflowRunId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDEDAT_DESCRIPTOR)
        field(STARTEDAT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TRACELOCATION_DESCRIPTOR)
        field(WORKFLOWRUNARN_DESCRIPTOR)
        field(WORKFLOWRUNID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENDEDAT_DESCRIPTOR.index -> builder.endedAt = deserializeInstant(TimestampFormat.ISO_8601)
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeInstant(TimestampFormat.ISO_8601)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { WorkflowRunStatus.fromValue(it) }
                TRACELOCATION_DESCRIPTOR.index -> builder.traceLocation = deserializeTraceLocationDocument(deserializer)
                WORKFLOWRUNARN_DESCRIPTOR.index -> builder.workflowRunArn = deserializeString()
                WORKFLOWRUNID_DESCRIPTOR.index -> builder.workflowRunId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
