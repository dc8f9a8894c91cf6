/*
 * Reads one model summary JSON object into a ModelSummary. It fills the minimum compatibility
 * version as an Int, the model id as a string, and the lifecycle through
 * deserializeModelLifecycleDocument. It is called once for each element of the modelSummaries
 * array and shares the caller's deserializer, so the nested reads move the same position.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ModelSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeModelSummaryDocument(deserializer: Deserializer): ModelSummary {
    val builder = ModelSummary.Builder()
    val MINIMUMCOMPATIBILITYVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minimumCompatibilityVersion"))
    val MODELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("modelId"))
    val MODELLIFECYCLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("modelLifecycle"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MINIMUMCOMPATIBILITYVERSION_DESCRIPTOR)
        field(MODELID_DESCRIPTOR)
        field(MODELLIFECYCLE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MINIMUMCOMPATIBILITYVERSION_DESCRIPTOR.index -> builder.minimumCompatibilityVersion = deserializeInt()
                MODELID_DESCRIPTOR.index -> builder.modelId = deserializeString()
                // The nested lifecycle object is read completely before the loop asks for the next
                // key of the summary.
                MODELLIFECYCLE_DESCRIPTOR.index -> builder.modelLifecycle = deserializeModelLifecycleDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
