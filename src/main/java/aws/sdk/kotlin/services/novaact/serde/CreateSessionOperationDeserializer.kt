/*
 * Turns the HTTP response of the create-session call into a CreateSessionResponse, or throws a
 * NovaActException. deserialize checks the status first, and any non-success status goes to
 * throwCreateSessionError, which never returns. On success, a builder is filled from the JSON body
 * by deserializeCreateSessionOperationBody and then built. The error path parses the restJson1
 * error code, chooses a typed exception deserializer by that code, and attaches error metadata
 * before throwing.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.CreateSessionResponse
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

internal class CreateSessionOperationDeserializer : HttpDeserializer.NonStreaming<CreateSessionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSessionResponse {
        if (!call.response.status.isSuccess()) {
            throwCreateSessionError(context, call, payload)
        }
        val builder = CreateSessionResponse.Builder()
        // A null payload skips parsing, but the builder still passes through correctErrors and
        // build.
        if (payload != null) {
            deserializeCreateSessionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateSessionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read payload is attached to a copy of the call, so the code-specific
    // deserializers and setAseErrorMetadata all receive a response holding the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, a generic NovaActException that wraps the
    // cause is thrown. It carries response metadata but no error details.
    val ex = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = NovaActException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, errorDetails = null)
        throw e
    }

    // The parsed code selects the exception type; for example, "ThrottlingException" is handled by
    // ThrottlingExceptionDeserializer. Any unrecognized code falls back to a plain
    // NovaActException that carries the parsed message.
    val e: NovaActException = when (ex.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NovaActException(ex.message)
    }

    // Metadata is applied after the type is chosen, so every branch, including the fallback,
    // carries the parsed error details.
    setAseErrorMetadata(e, wrappedResponse, ex)

    throw e
}

internal fun deserializeCreateSessionOperationBody(builder: CreateSessionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sessionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor
        .Builder()
        .apply {
            field(SESSIONID_DESCRIPTOR)
        }
        .build()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object, and
        // unknown keys are skipped with skipValue. For example, {"sessionId":"s1","x":1} sets
        // sessionId to "s1" and ignores x.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SESSIONID_DESCRIPTOR.index -> builder.sessionId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
