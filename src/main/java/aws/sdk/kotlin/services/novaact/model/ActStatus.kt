/*
 * Represents an act's status as singleton objects, each carrying its wire string in value.
 * SdkUnknown covers any other string. fromValue maps an incoming string to its object by exact,
 * case-sensitive match, so values it does not know are kept rather than rejected. values() lists
 * only the six known statuses.
 */
package aws.sdk.kotlin.services.novaact.model

public sealed class ActStatus {
    public abstract val value: kotlin.String

    public object Failed : ActStatus() {
        override val value: String = "FAILED"

        /**
         * Returns the Kotlin object name, not the wire string held in value.
         */
        override fun toString(): kotlin.String = "Failed"
    }

    public object PendingClientAction : ActStatus() {
        override val value: String = "PENDING_CLIENT_ACTION"

        override fun toString(): kotlin.String = "PendingClientAction"
    }

    public object PendingHumanAction : ActStatus() {
        override val value: String = "PENDING_HUMAN_ACTION"

        override fun toString(): kotlin.String = "PendingHumanAction"
    }

    public object Running : ActStatus() {
        override val value: String = "RUNNING"

        override fun toString(): kotlin.String = "Running"
    }

    public object Succeeded : ActStatus() {
        override val value: String = "SUCCEEDED"

        override fun toString(): kotlin.String = "Succeeded"
    }

    public object TimedOut : ActStatus() {
        override val value: String = "TIMED_OUT"

        override fun toString(): kotlin.String = "TimedOut"
    }

    /**
     * As a data class, two SdkUnknown instances holding the same string are equal, while the known
     * statuses compare by identity.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ActStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * For example, "RUNNING" returns Running, but "running" returns SdkUnknown("running")
         * because matching is case-sensitive.
         */
        public fun fromValue(value: kotlin.String): ActStatus = when (value) {
            "FAILED" -> Failed
            "PENDING_CLIENT_ACTION" -> PendingClientAction
            "PENDING_HUMAN_ACTION" -> PendingHumanAction
            "RUNNING" -> Running
            "SUCCEEDED" -> Succeeded
            "TIMED_OUT" -> TimedOut
            else -> SdkUnknown(value)
        }

        /**
         * Returns the same cached list on every call; it never contains an SdkUnknown.
         */
        public fun values(): List<ActStatus> = values

        // Built once on first access
        private val values: List<ActStatus> by lazy {
            // The list is in the same order as the object declarations.
            listOf(
                Failed,
                PendingClientAction,
                PendingHumanAction,
                Running,
                Succeeded,
                TimedOut,
            )
        }
    }
}
