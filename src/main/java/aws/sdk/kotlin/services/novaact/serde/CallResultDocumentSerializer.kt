/*
 * Writes a CallResult as JSON, with an optional call id and a list of content items. Each item is
 * a union written as a one-member object through the private helper below, so the output has the
 * form {"callId":"c","content":[{"text":"t"}]}.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.CallResult
import aws.sdk.kotlin.services.novaact.model.CallResultContent
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCallResultDocument(serializer: Serializer, input: CallResult) {
    val CALLID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("callId"))
    val CONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("content"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALLID_DESCRIPTOR)
        field(CONTENT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // callId is left out when null, while content is always written.
        input.callId?.let { field(CALLID_DESCRIPTOR, it) }
        // asSdkSerializable pairs each element with the helper so that the list holds objects. An
        // empty content list writes "content":[].
        listField(CONTENT_DESCRIPTOR) { for (el0 in input.content) { serializeSdkSerializable(el0.asSdkSerializable(::serializeCallResultContentDocument)) } }
    }
}

/**
 * The union is written as an object holding its one member: {"text": "..."}.
 */
private fun serializeCallResultContentDocument(serializer: Serializer, input: CallResultContent) {
    // "text" is the only union member written by this helper.
    val TEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("text"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEXT_DESCRIPTOR)
    }
    // Only the Text variant writes a member, so any other variant becomes an empty object {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        (input as? CallResultContent.Text)?.let { field(TEXT_DESCRIPTOR, it.value) }
    }
}
