/*
 * Holds the status, workflow definition name and workflow run id for updating a workflow run. The
 * only way to create one is through Builder: invoke runs a DSL block on a fresh builder, and copy
 * seeds a builder from an existing instance, so blocks only change builder vars. build then
 * snapshots those vars into read-only fields. Every field stays nullable, and the class itself
 * sets no required values.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateWorkflowRunRequest private constructor(builder: Builder) {
    /**
     * The completion status of the workflow run.
     */
    public val status: aws.sdk.kotlin.services.novaact.model.WorkflowRunStatus? = builder.status

    /**
     * The name of the workflow definition.
     */
    public val workflowDefinitionName: kotlin.String? = builder.workflowDefinitionName

    /**
     * The unique identifier of the workflow run to end.
     */
    public val workflowRunId: kotlin.String? = builder.workflowRunId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateWorkflowRunRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateWorkflowRunRequest(")
        append("status=$status,")
        append("workflowDefinitionName=$workflowDefinitionName,")
        append("workflowRunId=$workflowRunId")
        append(")")
    }

    /**
     * The fields fold in declaration order with multiplier 31, and a null field counts as 0. If
     * only status is set, with hash h, the result is 31*(31*h+0)+0 = 961*h. Int overflow wraps
     * silently.
     */
    override fun hashCode(): kotlin.Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (workflowDefinitionName?.hashCode() ?: 0)
        result = 31 * result + (workflowRunId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The exact class comparison means objects of any other type are never equal, even if
        // their fields match.
        if (other == null || this::class != other::class) return false

        other as UpdateWorkflowRunRequest

        if (status != other.status) return false
        if (workflowDefinitionName != other.workflowDefinitionName) return false
        if (workflowRunId != other.workflowRunId) return false

        return true
    }

    /**
     * With the default empty block this yields an equal but distinct instance. The receiver is
     * never changed, since its fields are read-only.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateWorkflowRunRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The completion status of the workflow run.
         */
        public var status: aws.sdk.kotlin.services.novaact.model.WorkflowRunStatus? = null

        /**
         * The name of the workflow definition.
         */
        public var workflowDefinitionName: kotlin.String? = null

        /**
         * The unique identifier of the workflow run to end.
         */
        public var workflowRunId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Assigns the same field values from x, so the copy shares the referenced status object
        // rather than rebuilding it.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.UpdateWorkflowRunRequest) : this() {
            this.status = x.status
            this.workflowDefinitionName = x.workflowDefinitionName
            this.workflowRunId = x.workflowRunId
        }

        @PublishedApi
        internal fun build(): UpdateWorkflowRunRequest = UpdateWorkflowRunRequest(this)

        // Returns this builder as it stands and alters no field.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
