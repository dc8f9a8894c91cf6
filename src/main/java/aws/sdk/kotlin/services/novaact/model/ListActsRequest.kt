/*
 * Filters and pages acts: definition name plus optional run and session ids, with maxResults,
 * nextToken and sortOrder for paging and order. All fields are nullable and none is checked when
 * building. main filters by definition and session only, leaving the run id and the paging fields
 * null.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists the acts of a workflow definition.
 */
public class ListActsRequest private constructor(builder: Builder) {
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val sessionId: kotlin.String? = builder.sessionId
    public val sortOrder: SortOrder? = builder.sortOrder
    public val workflowDefinitionName: kotlin.String? = builder.workflowDefinitionName
    public val workflowRunId: kotlin.String? = builder.workflowRunId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListActsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var sessionId: kotlin.String? = null
        public var sortOrder: SortOrder? = null
        public var workflowDefinitionName: kotlin.String? = null
        public var workflowRunId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListActsRequest = ListActsRequest(this)
    }
}
