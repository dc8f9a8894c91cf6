/*
 * Reads a CompatibilityInformation from a JSON object. Descriptors map the keys
 * clientCompatibilityVersion, message and supportedModelIds to field indexes. deserializeStruct
 * then returns one index per key until the object ends, and each recognised value is stored on a
 * Builder. The builder is built only after the whole object has been consumed and correctErrors
 * has run.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.CompatibilityInformation
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCompatibilityInformationDocument(deserializer: Deserializer): CompatibilityInformation {
    val builder = CompatibilityInformation.Builder()
    val CLIENTCOMPATIBILITYVERSION_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("clientCompatibilityVersion"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val SUPPORTEDMODELIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("supportedModelIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTCOMPATIBILITYVERSION_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(SUPPORTEDMODELIDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may arrive in any order. A null index marks the end of the object. An index that
        // matches no descriptor belongs to an unknown key, and its value is skipped rather than
        // failing the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CLIENTCOMPATIBILITYVERSION_DESCRIPTOR.index -> builder.clientCompatibilityVersion = deserializeInt()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                SUPPORTEDMODELIDS_DESCRIPTOR.index -> builder.supportedModelIds =
                    deserializer.deserializeList(SUPPORTEDMODELIDS_DESCRIPTOR) {
                        // Elements are collected in response order, and an empty JSON array yields
                        // an empty list rather than leaving the field unset.
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null elements are not allowed in this list
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'supportedModelIds'.")
                            }
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
