/*
 * Maps the string reason codes of internal server errors to two known singletons, and wraps any
 * other string in SdkUnknown so that unrecognised values are kept rather than lost. fromValue
 * converts in one direction and value converts back.
 */
package aws.sdk.kotlin.services.novaact.model

public sealed class InternalServerExceptionReason {
    public abstract val value: kotlin.String

    public object InvalidModelGeneration : InternalServerExceptionReason() {
        override val value: kotlin.String = "InvalidModelGeneration"

        override fun toString(): kotlin.String = "InvalidModelGeneration"
    }

    public object TokenLimitExceeded : InternalServerExceptionReason() {
        /**
         * The value sent and parsed is "RequestTokenLimitExceeded", while toString prints the
         * shorter object name.
         */
        override val value: kotlin.String = "RequestTokenLimitExceeded"

        override fun toString(): kotlin.String = "TokenLimitExceeded"
    }

    public data class SdkUnknown(override val value: kotlin.String) : InternalServerExceptionReason() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: fromValue("RequestTokenLimitExceeded") gives
         * TokenLimitExceeded, but fromValue("TokenLimitExceeded") gives
         * SdkUnknown("TokenLimitExceeded").
         */
        public fun fromValue(`value`: kotlin.String): InternalServerExceptionReason = when (value) {
                "InvalidModelGeneration" -> InvalidModelGeneration
                "RequestTokenLimitExceeded" -> TokenLimitExceeded
                else -> SdkUnknown(value)
            }

        public fun values(): List<InternalServerExceptionReason> = values

        /**
         * The list is built once, on first use, and holds only the two known objects, never an
         * SdkUnknown.
         */
        private val values: List<InternalServerExceptionReason> by lazy {
            listOf(
                InvalidModelGeneration,
                TokenLimitExceeded,
            )
        }
    }
}
