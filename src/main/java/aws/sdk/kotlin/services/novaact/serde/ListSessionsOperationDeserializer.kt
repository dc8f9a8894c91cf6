/*
 * Turns the HTTP response of a ListSessions call into a ListSessionsResponse, or throws. The
 * deserializer checks the status first. A non-success status goes to throwListSessionsError, which
 * reads the restJson1 error code, hands the call to the matching exception deserializer, and
 * always throws. On success, a non-null payload is parsed into the builder by
 * deserializeListSessionsOperationBody before correctErrors and build run.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ListSessionsResponse
import aws.sdk.kotlin.services.novaact.model.NovaActException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class ListSessionsOperationDeserializer : HttpDeserializer.NonStreaming<ListSessionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSessionsResponse {

        if (!call.response.status.isSuccess()) {
            // throwListSessionsError returns Nothing, so a failed status never reaches the builder
            // below.
            throwListSessionsError(context, call, payload)
        }

        val builder = ListSessionsResponse.Builder()
        // A null payload leaves nextToken and sessionSummaries unset rather than failing.
        if (payload != null) {
            deserializeListSessionsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListSessionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries a response rebuilt around the bytes already read, so each error
    // deserializer gets the same body.
    val response = call.response.withPayload(payload)
    val wrapped = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, the parse failure is kept as the cause, and
        // metadata is attached with no error details.
        val err = NovaActException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrapped.response, null)
        throw err
    }

    // Codes must match exactly. An unrecognised code such as "OtherException" falls to a plain
    // NovaActException that carries only the parsed message.
    val err: NovaActException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrapped, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrapped, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrapped, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrapped, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrapped, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrapped, payload)
        else -> NovaActException(errorDetails.message)
    }
    setAseErrorMetadata(err, response, errorDetails)
    throw err
}

@Suppress("BlockingMethodInNonBlockingContext")
internal fun deserializeListSessionsOperationBody(builder: ListSessionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built on every call. findNextFieldIndex maps each JSON key to the index
    // of its descriptor.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SESSIONSUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sessionSummaries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SESSIONSUMMARIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                SESSIONSUMMARIES_DESCRIPTOR.index -> builder.sessionSummaries = buildList {
                    deserializer.deserializeList(SESSIONSUMMARIES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element in sessionSummaries aborts the whole parse instead of
                            // being dropped.
                            val el0 = if (nextHasValue()) deserializeSessionSummaryDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'sessionSummaries'.")
                            add(el0)
                        }
                    }
                }
                // A null index marks the end of the object. Keys with no descriptor reach the else
                // branch and are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
