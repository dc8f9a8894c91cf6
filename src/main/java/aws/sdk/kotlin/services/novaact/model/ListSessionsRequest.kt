/*
 * Pages through the sessions of one run, keyed by definition name and run id. maxResults,
 * nextToken and sortOrder are optional. Nothing is validated in build(). The nextToken a
 * ListSessionsResponse returns is the value to place here to fetch the following page; main never
 * sets it.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists the sessions of a workflow run.
 */
public class ListSessionsRequest private constructor(builder: Builder) {
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val sortOrder: SortOrder? = builder.sortOrder
    public val workflowDefinitionName: kotlin.String? = builder.workflowDefinitionName
    public val workflowRunId: kotlin.String? = builder.workflowRunId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListSessionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var sortOrder: SortOrder? = null
        public var workflowDefinitionName: kotlin.String? = null
        public var workflowRunId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListSessionsRequest = ListSessionsRequest(this)
    }
}
