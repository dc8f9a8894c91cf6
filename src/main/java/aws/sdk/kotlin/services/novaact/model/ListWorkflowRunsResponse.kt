/*
 * Holds one page of workflow run summaries and an optional token for the next page, as an
 * immutable value built only through the nested Builder. invoke starts from an empty Builder and
 * copy starts from one seeded with this instance's values, and both run a DSL block and then
 * build. The summaries list must be present when build runs, and correctErrors supplies an empty
 * list when it is missing. Equality and hashing compare both fields.
 */
package aws.sdk.kotlin.services.novaact.model

public class ListWorkflowRunsResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * Building with a null list throws IllegalArgumentException carrying this message.
     */
    public val workflowRunSummaries: List<aws.sdk.kotlin.services.novaact.model.WorkflowRunSummary> = requireNotNull(builder.workflowRunSummaries) { "A non-null value must be provided for workflowRunSummaries" }
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsResponse = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("ListWorkflowRunsResponse(")
        append("nextToken=$nextToken,")
        append("workflowRunSummaries=$workflowRunSummaries")
        append(")")
    }

    override fun hashCode(): Int {
        var result = nextToken?.hashCode() ?: 0
        // Two responses with the same token and equal lists hash alike, because List.hashCode
        // depends only on the elements and their order.
        result = 31 * result + (workflowRunSummaries.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListWorkflowRunsResponse

        if (nextToken != other.nextToken) return false
        if (workflowRunSummaries != other.workflowRunSummaries) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsResponse = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var workflowRunSummaries: List<aws.sdk.kotlin.services.novaact.model.WorkflowRunSummary>? = null
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsResponse) : this() {
            this.nextToken = x.nextToken
            this.workflowRunSummaries = x.workflowRunSummaries
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsResponse = ListWorkflowRunsResponse(this)
        // Fills a missing list with an empty one so that build succeeds; a list that is already
        // set is left untouched.
        internal fun correctErrors(): Builder {
            if (workflowRunSummaries == null) this.workflowRunSummaries = emptyList()
            return this
        }
    }
}
