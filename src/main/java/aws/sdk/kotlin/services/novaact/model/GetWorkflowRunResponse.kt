/*
 * Immutable result of a workflow run lookup, holding the run's timing, log group, model, status,
 * ARN and identifier. Instances are made only through Builder: the companion invoke starts from an
 * empty builder, while copy starts from a builder seeded with this object's values. Each path
 * applies the caller's block and then calls build, so build is the one place where required fields
 * are checked. correctErrors can be run on a builder before build to fill missing required fields
 * with placeholders. equals, hashCode and toString all cover the same seven fields.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.PublishedApi

/**
 * The private constructor reads the builder once; endedAt and logGroupName may stay null, but each
 * of the other five fields goes through requireNotNull, so a missing one throws
 * IllegalArgumentException naming that field.
 */
public class GetWorkflowRunResponse private constructor(builder: Builder) {
    /**
     * Timestamp when the workflow run ended
     */
    public val endedAt: Instant? = builder.endedAt

    /**
     * Log group name for the workflow run
     */
    public val logGroupName: String? = builder.logGroupName

    /**
     * The model identifier used for this workflow
     */
    public val modelId: String = requireNotNull(builder.modelId) { "A non-null value must be provided for modelId" }

    /**
     * Timestamp when the workflow run started
     */
    public val startedAt: Instant = requireNotNull(builder.startedAt) { "A non-null value must be provided for startedAt" }

    /**
     * Current status of the workflow run
     */
    public val status: WorkflowRunStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    /**
     * The workflow run ARN (Amazon Resource Name)
     */
    public val workflowRunArn: String = requireNotNull(builder.workflowRunArn) { "A non-null value must be provided for workflowRunArn" }

    /**
     * Workflow run identifier
     */
    public val workflowRunId: String = requireNotNull(builder.workflowRunId) { "A non-null value must be provided for workflowRunId" }

    override fun toString(): String = buildString {
        append("GetWorkflowRunResponse(")
        append("endedAt=$endedAt,")
        append("logGroupName=$logGroupName,")
        append("modelId=$modelId,")
        append("startedAt=$startedAt,")
        append("status=$status,")
        append("workflowRunArn=$workflowRunArn,")
        append("workflowRunId=$workflowRunId")
        append(")")
    }

    /**
     * Starts from endedAt's hash, or 0 if null, then folds in each later field as 31 * result +
     * hash. It uses the same fields as equals, so equal objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = endedAt?.hashCode() ?: 0
        result = 31 * result + (logGroupName?.hashCode() ?: 0)
        result = 31 * result + (modelId.hashCode())
        result = 31 * result + (startedAt.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (workflowRunArn.hashCode())
        result = 31 * result + (workflowRunId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is-check means only two
        // GetWorkflowRunResponse instances can be equal.
        if (other == null || this::class != other::class) return false

        other as GetWorkflowRunResponse

        if (endedAt != other.endedAt) return false
        if (logGroupName != other.logGroupName) return false
        if (modelId != other.modelId) return false
        if (startedAt != other.startedAt) return false
        if (status != other.status) return false
        if (workflowRunArn != other.workflowRunArn) return false
        if (workflowRunId != other.workflowRunId) return false

        return true
    }

    /**
     * Fields the block does not touch keep this object's values; with the default empty block the
     * result is a new instance equal to this one.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetWorkflowRunResponse = Builder(this).apply(block).build()

    public companion object {
        // Enables the GetWorkflowRunResponse { ... } call form; the block must set all five
        // required fields, or build throws.
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetWorkflowRunResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Timestamp when the workflow run ended
         */
        public var endedAt: Instant? = null

        /**
         * Log group name for the workflow run
         */
        public var logGroupName: String? = null

        /**
         * The model identifier used for this workflow
         */
        public var modelId: String? = null

        /**
         * Timestamp when the workflow run started
         */
        public var startedAt: Instant? = null

        /**
         * Current status of the workflow run
         */
        public var status: WorkflowRunStatus? = null

        /**
         * The workflow run ARN (Amazon Resource Name)
         */
        public var workflowRunArn: String? = null

        /**
         * Workflow run identifier
         */
        public var workflowRunId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetWorkflowRunResponse) : this() {
            this.endedAt = x.endedAt
            this.logGroupName = x.logGroupName
            this.modelId = x.modelId
            this.startedAt = x.startedAt
            this.status = x.status
            this.workflowRunArn = x.workflowRunArn
            this.workflowRunId = x.workflowRunId
        }

        @PublishedApi
        internal fun build(): GetWorkflowRunResponse = GetWorkflowRunResponse(this)

        /**
         * Replaces only required fields that are null, so a later build cannot fail on them;
         * optional endedAt and logGroupName stay null. For example, a builder holding only a
         * status gets an empty modelId, ARN and run id, and a start time of the Unix epoch. It
         * returns the same builder so build can be chained.
         */
        internal fun correctErrors(): Builder {
            if (modelId == null) modelId = ""
            if (startedAt == null) startedAt = Instant.fromEpochSeconds(0)
            // The placeholder status is SdkUnknown rather than a known status, so it is never
            // mistaken for a real one.
            if (status == null) status = WorkflowRunStatus.SdkUnknown("no value provided")
            if (workflowRunArn == null) workflowRunArn = ""
            if (workflowRunId == null) workflowRunId = ""
            return this
        }
    }
}
