/*
 * Asks for the next step of one act, addressed by definition, run, session and act ids.
 * callResults answers the calls from the previous step, and previousStepId names that step. On the
 * first step main sends an empty list and a null step id, then feeds each response's calls and
 * stepId into the next request.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Runs the next step of an act.
 */
public class InvokeActStepRequest private constructor(builder: Builder) {
    public val actId: kotlin.String? = builder.actId
    public val callResults: List<CallResult>? = builder.callResults
    public val previousStepId: kotlin.String? = builder.previousStepId
    public val sessionId: kotlin.String? = builder.sessionId
    public val workflowDefinitionName: kotlin.String? = builder.workflowDefinitionName
    public val workflowRunId: kotlin.String? = builder.workflowRunId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InvokeActStepRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var actId: kotlin.String? = null
        public var callResults: List<CallResult>? = null
        public var previousStepId: kotlin.String? = null
        public var sessionId: kotlin.String? = null
        public var workflowDefinitionName: kotlin.String? = null
        public var workflowRunId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InvokeActStepRequest = InvokeActStepRequest(this)
    }
}
