/*
 * Turns a ListModels HTTP response into either a ListModelsResponse or a thrown NovaActException.
 * The class checks the status and sends failures to throwListModelsError, which maps the restJson1
 * error code to one of three exception types. Successful bodies go to
 * deserializeListModelsOperationBody, which walks the top-level JSON object. For each model
 * summary it calls deserializeModelSummaryDocument on the same deserializer, and that function
 * reads the nested lifecycle object. So the nested readers move the same cursor that the outer
 * loop continues from.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ListModelsResponse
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

internal class ListModelsOperationDeserializer : HttpDeserializer.NonStreaming<ListModelsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListModelsResponse {
        // Error statuses never reach the builder. throwListModelsError returns Nothing, so control
        // leaves here by an exception.
        if (!call.response.status.isSuccess()) {
            throwListModelsError(context, call, payload)
        }
        val builder = ListModelsResponse.Builder()
        // A null payload gives a response with no fields read. correctErrors below still runs, so
        // a success with an empty body goes through the same build path.
        if (payload != null) {
            deserializeListModelsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Turns a non-success ListModels response into a NovaActException and always throws; the Nothing
 * return type lets callers treat the call as terminal.
 */
internal fun throwListModelsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // withPayload puts the bytes already read back on the response, and this same response is
    // later given to setAseErrorMetadata.
    val response = call.response.withPayload(payload)
    // The error deserializers receive a copy of the call whose response is rebuilt with the
    // payload that was already read.
    val wrapped = call.copy(response = response)
    // errorDetails holds the code that the when below switches on and the message that the
    // fallback branch uses.
    val errorDetails = try {
        // Headers are passed as well as the body, since restJson1 lets the error code come from a
        // header as well as the JSON body.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be read as an error still yields a NovaActException, with the parse
        // failure as its cause and no error details.
        val err = NovaActException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrapped.response, null)
        throw err
    }

    // Codes not listed here fall back to the base NovaActException carrying the server's message.
    val err: NovaActException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrapped, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrapped, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrapped, payload)
        else -> NovaActException(errorDetails.message)
    }
    // Every mapped error gets the response and the parsed error details, whichever branch built
    // it.
    setAseErrorMetadata(err, response, errorDetails)
    throw err
}

@Suppress("BlockingMethodInNonBlockingContext")
internal fun deserializeListModelsOperationBody(builder: ListModelsResponse.Builder, payload: ByteArray) {
    // The deserializer reads the whole payload array. The descriptors below are rebuilt on every
    // call and give each known key an index that findNextFieldIndex can return.
    val deserializer = JsonDeserializer(payload)
    val COMPATIBILITYINFORMATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("compatibilityInformation"))
    val MODELALIASES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("modelAliases"))
    val MODELSUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("modelSummaries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPATIBILITYINFORMATION_DESCRIPTOR)
        field(MODELALIASES_DESCRIPTOR)
        field(MODELSUMMARIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object; unknown
        // fields are skipped, so extra fields from the server do not fail parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // compatibilityInformation is a nested object, read by its own document function
                // on the same deserializer.
                COMPATIBILITYINFORMATION_DESCRIPTOR.index -> builder.compatibilityInformation = deserializeCompatibilityInformationDocument(deserializer)
                // Each occurrence builds a new list, so a repeated key replaces the earlier value.
                MODELALIASES_DESCRIPTOR.index -> builder.modelAliases = buildList {
                    // deserializeList walks the JSON array, and each element is added in server
                    // order to the list that buildList builds.
                    deserializer.deserializeList(MODELALIASES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element is rejected instead of being stored in the list.
                            val el0 = if (nextHasValue()) deserializeModelAliasDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'modelAliases'.")
                            add(el0)
                        }
                    }
                }
                // modelSummaries follows the same rules as modelAliases. Each element is parsed by
                // deserializeModelSummaryDocument, which also reads that element's lifecycle
                // object.
                MODELSUMMARIES_DESCRIPTOR.index -> builder.modelSummaries = buildList {
                    deserializer.deserializeList(MODELSUMMARIES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) deserializeModelSummaryDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'modelSummaries'.")
                            add(el0)
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
