/*
 * Reads one Call object from a JSON stream: a call id, a name and an input of any JSON shape.
 * Unknown keys are skipped, then correctErrors fills defaults and the call is built.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.Call
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCallDocument(deserializer: Deserializer): Call {
    val builder = Call.Builder()
    val CALLID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("callId"))
    // Declared as Document, so input can be any JSON value (object, array, string, number, boolean
    // or null) and is kept untyped.
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Document, JsonSerialName("input"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALLID_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CALLID_DESCRIPTOR.index -> builder.callId = deserializeString()
                // deserializeDocument reads the whole nested value at once, so later keys are
                // still seen by findNextFieldIndex.
                INPUT_DESCRIPTOR.index -> builder.input = deserializeDocument()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the loop so that missing members get defaults before build().
    builder.correctErrors()
    return builder.build()
}
