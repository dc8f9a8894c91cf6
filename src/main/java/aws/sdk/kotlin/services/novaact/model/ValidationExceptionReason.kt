/*
 * Maps validation-failure reason strings to singleton objects, and keeps any unrecognised string
 * in SdkUnknown.
 */
package aws.sdk.kotlin.services.novaact.model

/**
 * Why a request failed validation.
 */
public sealed class ValidationExceptionReason {
    /**
     * The exact wire text, e.g. GuardrailIntervened.value is "GuardrailIntervened".
     */
    public abstract val value: kotlin.String

    public object FieldValidationFailed : ValidationExceptionReason() {
        override val value: kotlin.String = "FieldValidationFailed"
    }

    public object InvalidStatus : ValidationExceptionReason() {
        override val value: kotlin.String = "InvalidStatus"
    }

    public object GuardrailIntervened : ValidationExceptionReason() {
        override val value: kotlin.String = "GuardrailIntervened"
    }

    /**
     * Holds a reason string that fromValue did not recognise, so the original text is not lost.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ValidationExceptionReason()

    public companion object {
        /**
         * An unrecognised string becomes SdkUnknown holding it.
         */
        public fun fromValue(value: kotlin.String): ValidationExceptionReason = when (value) {
            "FieldValidationFailed" -> FieldValidationFailed
            "InvalidStatus" -> InvalidStatus
            "GuardrailIntervened" -> GuardrailIntervened
            else -> SdkUnknown(value)
        }
    }
}
