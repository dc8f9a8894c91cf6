/*
 * Summarises one workflow definition: its creation time, status, ARN and name. All four are
 * required when constructed. The Builder's correctErrors supplies placeholders for any that are
 * missing, so a response with absent members still builds instead of throwing.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Summary of a workflow definition.
 */
public class WorkflowDefinitionSummary private constructor(builder: Builder) {
    /**
     * Each of the four properties throws IllegalArgumentException on construction while its
     * builder value is null.
     */
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val status: WorkflowDefinitionStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val workflowDefinitionArn: kotlin.String = requireNotNull(builder.workflowDefinitionArn) { "A non-null value must be provided for workflowDefinitionArn" }
    public val workflowDefinitionName: kotlin.String = requireNotNull(builder.workflowDefinitionName) { "A non-null value must be provided for workflowDefinitionName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): WorkflowDefinitionSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var createdAt: Instant? = null
        public var status: WorkflowDefinitionStatus? = null
        public var workflowDefinitionArn: kotlin.String? = null
        public var workflowDefinitionName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WorkflowDefinitionSummary = WorkflowDefinitionSummary(this)

        internal fun correctErrors(): Builder {
            // A missing time becomes the Instant at epoch second 0, which can't be told apart from
            // a real value at that instant.
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            // A missing status becomes SdkUnknown("no value provided"), matching the other status
            // placeholders in this package.
            if (status == null) status = WorkflowDefinitionStatus.SdkUnknown("no value provided")
            // Missing identifiers become "", so check for empty strings before using them to look
            // something up.
            if (workflowDefinitionArn == null) workflowDefinitionArn = ""
            if (workflowDefinitionName == null) workflowDefinitionName = ""
            return this
        }
    }
}
