/*
 * Reads one JSON object into a ModelAlias by matching the keys aliasName, latestModelId and
 * resolvedModelId to builder fields. Any other key has its value skipped.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ModelAlias
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeModelAliasDocument(deserializer: Deserializer): ModelAlias {
    val builder = ModelAlias.Builder()
    val aliasNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("aliasName"))
    val latestModelIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("latestModelId"))
    val resolvedModelIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resolvedModelId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(aliasNameDescriptor)
        field(latestModelIdDescriptor)
        field(resolvedModelIdDescriptor)
    }

    // Fields may arrive in any order, and a repeated key overwrites the earlier value. The loop
    // ends when findNextFieldIndex returns null at the close of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                aliasNameDescriptor.index -> builder.aliasName = deserializeString()
                latestModelIdDescriptor.index -> builder.latestModelId = deserializeString()
                resolvedModelIdDescriptor.index -> builder.resolvedModelId = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }

    // correctErrors runs on the builder before build, the same step the operation deserializer
    // takes.
    return builder.apply { correctErrors() }.build()
}
