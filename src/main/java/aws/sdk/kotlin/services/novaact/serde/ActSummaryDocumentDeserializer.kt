/*
 * Reads one ActSummary object from a JSON stream. Each known key is dispatched to its builder
 * field: timestamps are parsed as ISO-8601, status goes through ActStatus.fromValue and
 * traceLocation goes to its own document reader. Unknown keys are skipped. The builder then gets
 * defaults for missing members before it is built.
 */
package aws.sdk.kotlin.services.novaact.serde

import aws.sdk.kotlin.services.novaact.model.ActStatus
import aws.sdk.kotlin.services.novaact.model.ActSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Takes the shared deserializer rather than bytes, so callers can use it for an object nested
 * inside a larger response.
 */
internal fun deserializeActSummaryDocument(deserializer: Deserializer): ActSummary {
    val builder = ActSummary.Builder()
    val ACTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("actId"))
    val ENDEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endedAt"))
    val SESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sessionId"))
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startedAt"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TRACELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("traceLocation"))
    val WORKFLOWRUNID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workflowRunId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTID_DESCRIPTOR)
        field(ENDEDAT_DESCRIPTOR)
        field(SESSIONID_DESCRIPTOR)
        field(STARTEDAT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TRACELOCATION_DESCRIPTOR)
        field(WORKFLOWRUNID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTID_DESCRIPTOR.index -> builder.actId = deserializeString()
                // Both timestamps use ISO_8601 because the JSON carries them as date-time strings
                // rather than as epoch numbers.
                ENDEDAT_DESCRIPTOR.index -> builder.endedAt = deserializeInstant(TimestampFormat.ISO_8601)
                SESSIONID_DESCRIPTOR.index -> builder.sessionId = deserializeString()
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeInstant(TimestampFormat.ISO_8601)
                // Status is read as plain text and then mapped, so an unrecognised value gives
                // ActStatus.fromValue's result for that text rather than a parse error.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { ActStatus.fromValue(it) }
                // Passes the same deserializer on, so the nested reader consumes the whole
                // traceLocation object before this loop asks for the next key.
                TRACELOCATION_DESCRIPTOR.index -> builder.traceLocation = deserializeTraceLocationDocument(deserializer)
                WORKFLOWRUNID_DESCRIPTOR.index -> builder.workflowRunId = deserializeString()
                // A null index marks the end of this object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fills defaults for members the body lacked before build() runs.
    builder.correctErrors()
    return builder.build()
}
