/*
 * One page of session summaries plus an optional nextToken. A null nextToken leaves nothing
 * further for the caller to request. sessionSummaries is required by build().
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A page of sessions.
 */
public class ListSessionsResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    public val sessionSummaries: List<SessionSummary> = requireNotNull(builder.sessionSummaries) { "A non-null value must be provided for sessionSummaries" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListSessionsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var sessionSummaries: List<SessionSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListSessionsResponse = ListSessionsResponse(this)

        /**
         * A reply without summaries becomes an empty list. nextToken is left as it is, so an
         * empty, final page results rather than an exception.
         */
        internal fun correctErrors(): Builder {
            if (sessionSummaries == null) sessionSummaries = emptyList()
            return this
        }
    }
}
