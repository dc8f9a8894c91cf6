package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ToolInputSchema
import aws.sdk.kotlin.services.novaact.model.ToolSpec
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeToolSpecDocument(serializer: Serializer, input: ToolSpec) {
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val INPUTSCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("inputSchema"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(INPUTSCHEMA_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(DESCRIPTION_DESCRIPTOR, input.description)
        input.inputSchema?.let { field(INPUTSCHEMA_DESCRIPTOR, it.asSdkSerializable(::serializeToolInputSchemaDocument)) }
        field(NAME_DESCRIPTOR, input.name)
    }
}

/**
 * The union is written as an object holding its one member: {"json": <document>}.
 */
private fun serializeToolInputSchemaDocument(serializer: Serializer, input: ToolInputSchema) {
    val JSON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Document, JsonSerialName("json"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JSON_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.asJsonOrNull()?.let { field(JSON_DESCRIPTOR, it) }
    }
}
