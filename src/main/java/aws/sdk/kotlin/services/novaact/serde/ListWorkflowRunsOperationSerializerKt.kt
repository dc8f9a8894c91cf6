package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Only sortOrder is written here. The name, maxResults and nextToken belong to the URL.
 */
internal fun serializeListWorkflowRunsOperationBody(context: ExecutionContext, input: ListWorkflowRunsRequest): ByteArray {
    val serializer = JsonSerializer()

    val sortOrderDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sortOrder"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(sortOrderDescriptor)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // When sortOrder is null the result is an empty JSON object.
        input.sortOrder?.let {
            // The enum is written as its wire value string.
            field(sortOrderDescriptor, it.value)
        }
    }.endStruct()

    return serializer.toByteArray()
}
