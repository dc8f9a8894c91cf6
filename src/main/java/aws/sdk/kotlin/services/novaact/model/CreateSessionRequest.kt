/*
 * Names the workflow definition and run that a new session belongs to, plus an optional
 * clientToken. All fields are nullable and are passed through unchecked, so build() never throws
 * here. main sets both ids from the run it just created.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Creates a session in a workflow run.
 */
public class CreateSessionRequest private constructor(builder: Builder) {
    public val clientToken: kotlin.String? = builder.clientToken
    public val workflowDefinitionName: kotlin.String? = builder.workflowDefinitionName
    public val workflowRunId: kotlin.String? = builder.workflowRunId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSessionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        public var workflowDefinitionName: kotlin.String? = null
        public var workflowRunId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateSessionRequest = CreateSessionRequest(this)
    }
}
