/*
 * Turns the HTTP response of the CreateAct operation into either a CreateActResponse or a thrown
 * exception. deserialize checks the status first. A non-success status goes to
 * throwCreateActError, which never returns, so the body parser only sees success payloads. On
 * success, the JSON body fills actId and status on a Builder before correctErrors and build run.
 * Error responses are matched by code to per-exception deserializers, and the chosen exception
 * gets error metadata before it is thrown.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ActStatus
import aws.sdk.kotlin.services.novaact.model.CreateActResponse
import aws.sdk.kotlin.services.novaact.model.NovaActException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateActOperationDeserializer : HttpDeserializer.NonStreaming<CreateActResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateActResponse {
        if (!call.response.status.isSuccess()) {
            throwCreateActError(context, call, payload)
        }
        val builder = CreateActResponse.Builder()
        if (payload != null) {
            deserializeCreateActOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
private fun throwCreateActError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rewrapped around the payload bytes and placed in a copied call. This way the
    // nested exception deserializers and the metadata step receive a response that carries the
    // body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = NovaActException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // The code string picks which typed exception to build; for example, "ConflictException"
    // routes to ConflictExceptionDeserializer. Any code not listed here falls back to a plain
    // NovaActException that carries only the parsed message.
    val err: NovaActException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NovaActException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
private fun deserializeCreateActOperationBody(builder: CreateActResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("actId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTID_DESCRIPTOR.index -> builder.actId = deserializeString()
                // The status text is passed through ActStatus.fromValue, so the builder holds an
                // ActStatus value rather than the raw string.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { ActStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
