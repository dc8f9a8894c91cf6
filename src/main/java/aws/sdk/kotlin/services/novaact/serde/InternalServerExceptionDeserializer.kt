/*
 * Builds an InternalServerException from an error response. The Retry-After header is read into
 * retryAfterSeconds first. Then the JSON body, if present, supplies the message and reason.
 * throwGetWorkflowRunError and throwInvokeActStepError call this when the error code is
 * InternalServerException.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.InternalServerException
import aws.sdk.kotlin.services.novaact.model.InternalServerExceptionReason
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val builder = InternalServerException.Builder()
        // A missing header gives null. A value such as "30" gives 30, while a non-integer value
        // makes toInt throw NumberFormatException before the body is read.
        builder.retryAfterSeconds = call.response.headers["Retry-After"]?.toInt()
        // With no payload, message and reason stay unset and only the retry value is carried.
        if (payload != null) {
            deserializeInternalServerExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

@Suppress("NAME_SHADOWING")
internal fun deserializeInternalServerExceptionError(builder: InternalServerException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("reason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(REASON_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys are skipped; a null index means the end of the JSON object.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // A JSON null reason leaves reason null; otherwise the string is mapped through
                // InternalServerExceptionReason.fromValue.
                REASON_DESCRIPTOR.index -> builder.reason = deserializeString()?.let { InternalServerExceptionReason.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
