/*
 * Maps workflow-definition status strings to objects, and keeps unknown ones in SdkUnknown.
 */
package aws.sdk.kotlin.services.novaact.model

/**
 * The status of a workflow definition.
 */
public sealed class WorkflowDefinitionStatus {
    public abstract val value: kotlin.String

    public object Active : WorkflowDefinitionStatus() {
        override val value: kotlin.String = "ACTIVE"
    }

    public object Deleting : WorkflowDefinitionStatus() {
        override val value: kotlin.String = "DELETING"
    }

    /**
     * Created by fromValue for any text other than "ACTIVE" or "DELETING", e.g.
     * fromValue("active") because the match is case-sensitive.
     */
    public data class SdkUnknown(override val value: kotlin.String) : WorkflowDefinitionStatus()

    public companion object {
        /**
         * An unrecognised string becomes SdkUnknown holding it.
         */
        public fun fromValue(value: kotlin.String): WorkflowDefinitionStatus = when (value) {
            "ACTIVE" -> Active
            "DELETING" -> Deleting
            else -> SdkUnknown(value)
        }
    }
}
