/*
 * Writes a ClientInfo as a JSON object through the given Serializer: the field descriptors give
 * each JSON key and its kind, the object descriptor groups them, and serializeStruct emits the
 * fields in order.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ClientInfo
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeClientInfoDocument(serializer: Serializer, input: ClientInfo) {
    val COMPATIBILITYVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("compatibilityVersion"))
    val SDKVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sdkVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPATIBILITYVERSION_DESCRIPTOR)
        field(SDKVERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(COMPATIBILITYVERSION_DESCRIPTOR, input.compatibilityVersion)
        // A null sdkVersion leaves its key out of the object entirely, unlike
        // compatibilityVersion, which is passed without a null check.
        input.sdkVersion?.let { field(SDKVERSION_DESCRIPTOR, it) }
    }
}
