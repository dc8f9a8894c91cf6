package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.WorkflowDefinitionStatus
import aws.sdk.kotlin.services.novaact.model.WorkflowDefinitionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeWorkflowDefinitionSummaryDocument(deserializer: Deserializer): WorkflowDefinitionSummary {
    val builder = WorkflowDefinitionSummary.Builder()
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val WORKFLOWDEFINITIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workflowDefinitionArn"))
    val WORKFLOWDEFINITIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workflowDefinitionName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(WORKFLOWDEFINITIONARN_DESCRIPTOR)
        field(WORKFLOWDEFINITIONNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { WorkflowDefinitionStatus.fromValue(it) }
                WORKFLOWDEFINITIONARN_DESCRIPTOR.index -> builder.workflowDefinitionArn = deserializeString()
                WORKFLOWDEFINITIONNAME_DESCRIPTOR.index -> builder.workflowDefinitionName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
