/*
 * Summarises one workflow run: its times, status, optional trace location, ARN and id. Four of the
 * fields are required at construction. correctErrors fills those four with placeholders so partial
 * data still builds.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Summary of a workflow run.
 */
public class WorkflowRunSummary private constructor(builder: Builder) {
    /**
     * endedAt and traceLocation are nullable and stay null when absent, for example endedAt while
     * a run has no end time.
     */
    public val endedAt: Instant? = builder.endedAt
    /**
     * startedAt, status, workflowRunArn and workflowRunId each throw IllegalArgumentException on
     * construction while null.
     */
    public val startedAt: Instant = requireNotNull(builder.startedAt) { "A non-null value must be provided for startedAt" }
    public val status: WorkflowRunStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val traceLocation: TraceLocation? = builder.traceLocation
    public val workflowRunArn: kotlin.String = requireNotNull(builder.workflowRunArn) { "A non-null value must be provided for workflowRunArn" }
    public val workflowRunId: kotlin.String = requireNotNull(builder.workflowRunId) { "A non-null value must be provided for workflowRunId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): WorkflowRunSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var endedAt: Instant? = null
        public var startedAt: Instant? = null
        public var status: WorkflowRunStatus? = null
        public var traceLocation: TraceLocation? = null
        public var workflowRunArn: kotlin.String? = null
        public var workflowRunId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WorkflowRunSummary = WorkflowRunSummary(this)

        internal fun correctErrors(): Builder {
            // A missing start time becomes the Instant at epoch second 0.
            if (startedAt == null) startedAt = Instant.fromEpochSeconds(0)
            // A missing status becomes SdkUnknown("no value provided"), not Running.
            if (status == null) status = WorkflowRunStatus.SdkUnknown("no value provided")
            // Missing ARN and id become "", so check for empty strings before using them.
            if (workflowRunArn == null) workflowRunArn = ""
            if (workflowRunId == null) workflowRunId = ""
            return this
        }
    }
}
