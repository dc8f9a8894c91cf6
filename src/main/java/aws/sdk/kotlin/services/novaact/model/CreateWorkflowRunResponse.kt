/*
 * Carries the new run's id and its first status, both required by build(). main keeps
 * workflowRunId as the key for every later request about this run and prints status.value
 * directly.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The workflow run that was started.
 */
public class CreateWorkflowRunResponse private constructor(builder: Builder) {
    public val status: WorkflowRunStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val workflowRunId: kotlin.String = requireNotNull(builder.workflowRunId) { "A non-null value must be provided for workflowRunId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateWorkflowRunResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var status: WorkflowRunStatus? = null
        public var workflowRunId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateWorkflowRunResponse = CreateWorkflowRunResponse(this)

        /**
         * Replaces a missing status with WorkflowRunStatus.SdkUnknown("no value provided") and a
         * missing workflowRunId with an empty string. Afterwards both requireNotNull checks pass,
         * even on an incomplete reply.
         */
        internal fun correctErrors(): Builder {
            if (status == null) status = WorkflowRunStatus.SdkUnknown("no value provided")
            if (workflowRunId == null) workflowRunId = ""
            return this
        }
    }
}
