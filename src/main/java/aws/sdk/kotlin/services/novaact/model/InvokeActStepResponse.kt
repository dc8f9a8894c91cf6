/*
 * Holds the step's id and the calls it wants made, both required by build(). The calls list drives
 * main's loop: each call is answered on the next request, and an empty list ends it.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The calls that the step asks the client to make.
 */
public class InvokeActStepResponse private constructor(builder: Builder) {
    public val calls: List<Call> = requireNotNull(builder.calls) { "A non-null value must be provided for calls" }
    public val stepId: kotlin.String = requireNotNull(builder.stepId) { "A non-null value must be provided for stepId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InvokeActStepResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var calls: List<Call>? = null
        public var stepId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InvokeActStepResponse = InvokeActStepResponse(this)

        /**
         * A reply missing calls becomes an empty list, which stops main's step loop instead of
         * throwing. A missing stepId becomes an empty string and is then sent back as
         * previousStepId.
         */
        internal fun correctErrors(): Builder {
            if (calls == null) calls = emptyList()
            if (stepId == null) stepId = ""
            return this
        }
    }
}
