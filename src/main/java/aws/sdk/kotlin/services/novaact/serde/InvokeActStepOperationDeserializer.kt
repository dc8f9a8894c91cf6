/*
 * Turns the HTTP response of the InvokeActStep call into an InvokeActStepResponse or a thrown
 * exception. It follows the same order as GetWorkflowRun: status check, error dispatch by
 * restJson1 code, then body parsing into a builder that passes through correctErrors. The body
 * holds a calls list, whose elements are parsed by deserializeCallDocument from the shared JSON
 * deserializer, and a stepId string. The error dispatch also recognises
 * ServiceQuotaExceededException.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.Call
import aws.sdk.kotlin.services.novaact.model.InvokeActStepResponse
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

public class InvokeActStepOperationDeserializer : HttpDeserializer.NonStreaming<InvokeActStepResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvokeActStepResponse {
        // An error status always ends in a throw here, since throwInvokeActStepError returns
        // Nothing.
        if (!call.response.status.isSuccess()) {
            throwInvokeActStepError(context, call, payload)
        }
        val builder = InvokeActStepResponse.Builder()
        if (payload != null) {
            deserializeInvokeActStepOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwInvokeActStepError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the already-read payload, so each per-error deserializer can parse
    // the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // An unparseable error response becomes a generic NovaActException with the parse failure as
    // its cause and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = NovaActException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // Seven codes map to specific exception types. Any other code, or a null code, gives a generic
    // NovaActException with the parsed message.
    val err: NovaActException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NovaActException(errorDetails.message)
    }
    // Error details and response metadata are set on whichever exception was chosen before it is
    // thrown.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeInvokeActStepOperationBody(builder: InvokeActStepResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CALLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("calls"))
    val STEPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stepId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALLS_DESCRIPTOR)
        field(STEPID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is read through the outer deserializer and replaces any earlier value
                // of calls. An empty JSON array gives an empty list, not null.
                CALLS_DESCRIPTOR.index -> builder.calls = deserializer.deserializeList(CALLS_DESCRIPTOR) {
                    val col0 = mutableListOf<Call>()
                    while (hasNextElement()) {
                        // A null element is rejected rather than skipped. For example, [{...},
                        // null] fails on the second element with DeserializationException.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'calls'.")
                        // Each element is parsed by deserializeCallDocument from the same
                        // deserializer, which moves through the array in order.
                        col0.add(deserializeCallDocument(deserializer))
                    }
                    col0
                }
                // A JSON null stepId leaves stepId null on the builder.
                STEPID_DESCRIPTOR.index -> builder.stepId = deserializeString()
                // The end of the object stops the loop; unknown keys before it are skipped by the
                // else branch.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
