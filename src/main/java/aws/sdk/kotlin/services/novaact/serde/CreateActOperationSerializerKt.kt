package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.CreateActRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateActOperationBody(context: ExecutionContext, input: CreateActRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val TASK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("task"))
    val TOOLSPECS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("toolSpecs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor
        .Builder()
        .apply {
            field(CLIENTTOKEN_DESCRIPTOR)
            field(TASK_DESCRIPTOR)
            field(TOOLSPECS_DESCRIPTOR)
        }
        .build()
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // a missing client token is replaced by a freshly generated idempotency token
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        input.task?.let { field(TASK_DESCRIPTOR, it) }
        input.toolSpecs?.let { listField(TOOLSPECS_DESCRIPTOR) { for (el0 in it) { serializeSdkSerializable(el0.asSdkSerializable(::serializeToolSpecDocument)) } } }
    }
    return serializer.toByteArray()
}
