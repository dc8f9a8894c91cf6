/*
 * Models a trace location type as a sealed set holding one known value, S3, plus SdkUnknown, which
 * wraps any other string. fromValue turns wire strings into these, and values() lists only the
 * known case.
 */
package aws.sdk.kotlin.services.novaact.model

public sealed class TraceLocationType {
    public abstract val value: String

    public object S3 : TraceLocationType() {
        override val value: String = "S3"

        override fun toString(): String = "S3"
    }

    public data class SdkUnknown(override val value: String) : TraceLocationType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "s3" yields SdkUnknown("s3") rather than S3.
         */
        public fun fromValue(value: String): TraceLocationType = when (value) {
            "S3" -> S3
            else -> SdkUnknown(value)
        }

        public fun values(): List<TraceLocationType> = values

        private val values: List<TraceLocationType> by lazy { listOf(S3) }
    }
}
