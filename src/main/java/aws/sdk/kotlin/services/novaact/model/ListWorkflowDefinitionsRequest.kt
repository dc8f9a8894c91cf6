/*
 * Pages and orders the workflow definitions. It has no filter field, so each request covers every
 * definition. maxResults, nextToken and sortOrder are all optional. main sends it empty and prints
 * the names returned.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists the workflow definitions.
 */
public class ListWorkflowDefinitionsRequest private constructor(builder: Builder) {
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val sortOrder: SortOrder? = builder.sortOrder

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListWorkflowDefinitionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var sortOrder: SortOrder? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListWorkflowDefinitionsRequest = ListWorkflowDefinitionsRequest(this)
    }
}
