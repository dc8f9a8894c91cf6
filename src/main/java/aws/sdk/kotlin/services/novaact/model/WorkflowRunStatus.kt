/*
 * Maps workflow-run status strings to singletons. fromValue keeps an unrecognised string in
 * SdkUnknown rather than throwing.
 */
package aws.sdk.kotlin.services.novaact.model

/**
 * The status of a workflow run.
 */
public sealed class WorkflowRunStatus {
    public abstract val value: kotlin.String

    public object Running : WorkflowRunStatus() {
        override val value: kotlin.String = "RUNNING"
    }

    public object Succeeded : WorkflowRunStatus() {
        override val value: kotlin.String = "SUCCEEDED"
    }

    public object Failed : WorkflowRunStatus() {
        override val value: kotlin.String = "FAILED"
    }

    public object TimedOut : WorkflowRunStatus() {
        /**
         * The wire form has an underscore and the object name does not, so fromValue("TIMED_OUT")
         * gives TimedOut while fromValue("TimedOut") gives SdkUnknown("TimedOut").
         */
        override val value: kotlin.String = "TIMED_OUT"
    }

    public object Deleting : WorkflowRunStatus() {
        override val value: kotlin.String = "DELETING"
    }

    /**
     * A data class, so SdkUnknown("PAUSED") == SdkUnknown("PAUSED"), while it never equals one of
     * the singletons above.
     */
    public data class SdkUnknown(override val value: kotlin.String) : WorkflowRunStatus()

    public companion object {
        /**
         * An unrecognised string becomes SdkUnknown holding it.
         */
        public fun fromValue(value: kotlin.String): WorkflowRunStatus = when (value) {
            "RUNNING" -> Running
            "SUCCEEDED" -> Succeeded
            "FAILED" -> Failed
            "TIMED_OUT" -> TimedOut
            "DELETING" -> Deleting
            else -> SdkUnknown(value)
        }
    }
}
