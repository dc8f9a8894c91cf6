/*
 * Identifies one run by its definition name plus its run id, both nullable and unchecked here.
 * main reads back its fresh run this way, and also asks for an id it never received in order to
 * show how a NovaActException comes back.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Reads one workflow run.
 */
public class GetWorkflowRunRequest private constructor(builder: Builder) {
    public val workflowDefinitionName: kotlin.String? = builder.workflowDefinitionName
    public val workflowRunId: kotlin.String? = builder.workflowRunId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetWorkflowRunRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var workflowDefinitionName: kotlin.String? = null
        public var workflowRunId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetWorkflowRunRequest = GetWorkflowRunRequest(this)
    }
}
