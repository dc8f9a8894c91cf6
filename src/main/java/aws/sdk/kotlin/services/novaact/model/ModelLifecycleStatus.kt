/*
 * Maps lifecycle-status wire strings to singleton objects. Any other string is kept in SdkUnknown
 * instead of failing, and fromValue is the single entry point from text to type.
 */
package aws.sdk.kotlin.services.novaact.model

/**
 * The lifecycle status of a model.
 */
public sealed class ModelLifecycleStatus {
    /**
     * Holds the exact wire string, so Legacy.value is "LEGACY" and fromValue(Legacy.value) returns
     * Legacy.
     */
    public abstract val value: kotlin.String

    public object Active : ModelLifecycleStatus() {
        override val value: kotlin.String = "ACTIVE"
    }

    public object Legacy : ModelLifecycleStatus() {
        override val value: kotlin.String = "LEGACY"
    }

    public object Deprecated : ModelLifecycleStatus() {
        override val value: kotlin.String = "DEPRECATED"
    }

    public object Preview : ModelLifecycleStatus() {
        override val value: kotlin.String = "PREVIEW"
    }

    /**
     * As a data class, two SdkUnknown values that hold the same string compare equal, and the
     * string is reachable through value.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ModelLifecycleStatus()

    public companion object {
        /**
         * An unrecognised string becomes SdkUnknown holding it.
         */
        public fun fromValue(value: kotlin.String): ModelLifecycleStatus = when (value) {
            "ACTIVE" -> Active
            "LEGACY" -> Legacy
            "DEPRECATED" -> Deprecated
            "PREVIEW" -> Preview
            else -> SdkUnknown(value)
        }
    }
}
