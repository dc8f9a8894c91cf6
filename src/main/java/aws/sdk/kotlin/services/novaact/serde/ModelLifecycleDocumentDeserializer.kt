/*
 * Reads a model lifecycle JSON object into a ModelLifecycle. It takes the status string, converts
 * it with ModelLifecycleStatus.fromValue and skips any other key.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ModelLifecycle
import aws.sdk.kotlin.services.novaact.model.ModelLifecycleStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeModelLifecycleDocument(deserializer: Deserializer): ModelLifecycle {
    val builder = ModelLifecycle.Builder()
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The JSON string goes through fromValue, so the builder holds the enum type
                // rather than the raw text. An absent key leaves status unset when correctErrors
                // runs.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { ModelLifecycleStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
