/*
 * Turns a ListActs HTTP response into either a ListActsResponse or a thrown service exception.
 * deserialize checks the status first, and a non-success status goes to the error function, which
 * never returns, so only successful responses reach the body parser. The error function reads the
 * restJson1 error code and passes the call to the matching exception deserializer. The body
 * function walks the JSON object and fills the response builder with the act summaries and the
 * paging token.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ActSummary
import aws.sdk.kotlin.services.novaact.model.ListActsResponse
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

internal class ListActsOperationDeserializer : HttpDeserializer.NonStreaming<ListActsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListActsResponse {
        if (!call.response.status.isSuccess()) {
            throwListActsError(context, call, payload)
        }
        // A null payload leaves the builder untouched, and correctErrors still runs before build
        // on both paths.
        val builder = ListActsResponse.Builder()
        if (payload != null) {
            deserializeListActsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwListActsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Each exception deserializer gets wrappedCall, whose response carries the bytes already read,
    // along with the same payload array.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A parse failure is thrown at once as a NovaActException with the original exception as
        // its cause, and no code mapping is tried.
        val e = NovaActException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // Six error codes map to their own exception types. For example, a code of
    // "ResourceNotFoundException" goes to ResourceNotFoundExceptionDeserializer, while any other
    // code gives a plain NovaActException with the server's message.
    val err: NovaActException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NovaActException(errorDetails.message)
    }
    // Metadata is attached after the branch, so mapped and fallback exceptions carry the same
    // response and error details.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

private fun deserializeListActsOperationBody(builder: ListActsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACTSUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("actSummaries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTSUMMARIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Elements are collected into a new mutable list that is assigned whole. A null
                // element stops parsing with DeserializationException instead of being kept.
                ACTSUMMARIES_DESCRIPTOR.index -> builder.actSummaries = deserializer.deserializeList(ACTSUMMARIES_DESCRIPTOR) {
                    val col0 = mutableListOf<ActSummary>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'actSummaries'.")
                        col0.add(deserializeActSummaryDocument(deserializer))
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index means the object has ended. Keys that match neither descriptor are
                // skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
