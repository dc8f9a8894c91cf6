/*
 * Pairs an optional callId with a required list of content pieces. Builder has no correctErrors,
 * so building without content always throws IllegalArgumentException. main builds one per returned
 * Call, setting callId to that Call's id and content to a single Text("done").
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of a call.
 */
public class CallResult private constructor(builder: Builder) {
    public val callId: kotlin.String? = builder.callId
    public val content: List<CallResultContent> = requireNotNull(builder.content) { "A non-null value must be provided for content" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CallResult = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var callId: kotlin.String? = null
        public var content: List<CallResultContent>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CallResult = CallResult(this)
    }
}
