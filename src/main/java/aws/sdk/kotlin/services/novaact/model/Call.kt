/*
 * Describes one call that a step asks the client to make: its callId, its name and a JSON Document
 * input, all three required at construction. In main, each Call's callId is copied into the
 * CallResult sent back on the next step, and the loop ends when a step returns none.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.content.Document
import kotlinx.serialization.json.JsonNull

/**
 * A call that the client is to make: `tool.{toolName}` or `browser.{browserAction}`.
 */
public class Call private constructor(builder: Builder) {
    public val callId: kotlin.String = requireNotNull(builder.callId) { "A non-null value must be provided for callId" }
    public val input: Document = requireNotNull(builder.input) { "A non-null value must be provided for input" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Call = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var callId: kotlin.String? = null
        public var input: Document? = null
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Call = Call(this)

        /**
         * Fills any missing required field, using empty strings for callId and name and a Document
         * wrapping JsonNull for input. A call decoded without input then builds and prints its
         * input as JSON null instead of failing in requireNotNull.
         */
        internal fun correctErrors(): Builder {
            if (callId == null) callId = ""
            if (input == null) input = Document(JsonNull)
            if (name == null) name = ""
            return this
        }
    }
}
