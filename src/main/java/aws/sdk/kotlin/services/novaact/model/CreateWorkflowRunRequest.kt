/*
 * Gathers the inputs for starting a workflow run: definition name, model id, log group name,
 * client compatibility information and an optional clientToken. Nothing is required at
 * construction. main chooses model "act-1", log group "checkout-logs" and compatibility version 1
 * for definition "checkout".
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Starts a workflow run.
 */
public class CreateWorkflowRunRequest private constructor(builder: Builder) {
    public val clientInfo: ClientInfo? = builder.clientInfo
    public val clientToken: kotlin.String? = builder.clientToken
    public val logGroupName: kotlin.String? = builder.logGroupName
    public val modelId: kotlin.String? = builder.modelId
    public val workflowDefinitionName: kotlin.String? = builder.workflowDefinitionName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateWorkflowRunRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientInfo: ClientInfo? = null
        public var clientToken: kotlin.String? = null
        public var logGroupName: kotlin.String? = null
        public var modelId: kotlin.String? = null
        public var workflowDefinitionName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateWorkflowRunRequest = CreateWorkflowRunRequest(this)
    }
}
