/*
 * Gathers the inputs for creating an act. Every field is nullable and build() checks none of them,
 * so an incomplete request is still constructed, and any required-field rule is enforced
 * elsewhere. main sets the definition, run and session ids, a task string and one ToolSpec whose
 * input schema is a JSON Document. It leaves clientToken unset.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Creates an act in a session.
 */
public class CreateActRequest private constructor(builder: Builder) {
    public val clientToken: kotlin.String? = builder.clientToken
    public val sessionId: kotlin.String? = builder.sessionId
    public val task: kotlin.String? = builder.task
    /**
     * Each ToolSpec names a tool; the service can later ask for it in a step's calls, and main
     * answers any such call generically.
     */
    public val toolSpecs: List<ToolSpec>? = builder.toolSpecs
    public val workflowDefinitionName: kotlin.String? = builder.workflowDefinitionName
    public val workflowRunId: kotlin.String? = builder.workflowRunId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateActRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        public var sessionId: kotlin.String? = null
        public var task: kotlin.String? = null
        public var toolSpecs: List<ToolSpec>? = null
        public var workflowDefinitionName: kotlin.String? = null
        public var workflowRunId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateActRequest = CreateActRequest(this)
    }
}
