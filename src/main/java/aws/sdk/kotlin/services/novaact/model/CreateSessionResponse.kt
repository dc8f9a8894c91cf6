/*
 * Holds the id of the new session, which main passes to createSession's follow-up calls for
 * listing sessions and for every act operation.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The session that was created.
 */
public class CreateSessionResponse private constructor(builder: Builder) {
    public val sessionId: kotlin.String = requireNotNull(builder.sessionId) { "A non-null value must be provided for sessionId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSessionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var sessionId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateSessionResponse = CreateSessionResponse(this)

        /**
         * Sets sessionId to an empty string when missing, so build() cannot fail on it.
         */
        internal fun correctErrors(): Builder {
            if (sessionId == null) sessionId = ""
            return this
        }
    }
}
