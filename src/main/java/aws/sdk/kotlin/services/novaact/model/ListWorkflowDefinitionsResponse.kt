/*
 * Holds one page of workflow definition summaries plus an optional continuation token, as an
 * immutable value that is only created through the nested Builder. The companion invoke runs a DSL
 * block on a fresh Builder, and copy runs it on a Builder pre-filled from an existing instance, so
 * fields the block leaves alone carry over. Both then call build, which hands the builder to the
 * private constructor that reads each field once. The summaries list is required: build fails if
 * it is still null, unless correctErrors has filled it first.
 */
package aws.sdk.kotlin.services.novaact.model

public class ListWorkflowDefinitionsResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder's list is
     * null, so an instance always has a list, possibly an empty one.
     */
    public val workflowDefinitionSummaries: List<aws.sdk.kotlin.services.novaact.model.WorkflowDefinitionSummary> = requireNotNull(builder.workflowDefinitionSummaries) { "A non-null value must be provided for workflowDefinitionSummaries" }
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.novaact.model.ListWorkflowDefinitionsResponse = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("ListWorkflowDefinitionsResponse(")
        append("nextToken=$nextToken,")
        append("workflowDefinitionSummaries=$workflowDefinitionSummaries")
        append(")")
    }

    override fun hashCode(): Int {
        // A null token hashes as 0, so with no token the result is just 31 * 0 + the list's hash,
        // which is the list's own hash.
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (workflowDefinitionSummaries.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListWorkflowDefinitionsResponse

        if (nextToken != other.nextToken) return false
        if (workflowDefinitionSummaries != other.workflowDefinitionSummaries) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.novaact.model.ListWorkflowDefinitionsResponse = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var workflowDefinitionSummaries: List<aws.sdk.kotlin.services.novaact.model.WorkflowDefinitionSummary>? = null
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.ListWorkflowDefinitionsResponse) : this() {
            this.nextToken = x.nextToken
            this.workflowDefinitionSummaries = x.workflowDefinitionSummaries
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.novaact.model.ListWorkflowDefinitionsResponse = ListWorkflowDefinitionsResponse(this)
        // Replaces a missing list with an empty one so that a later build cannot fail on it; a
        // list that is already set, even an empty one, is kept as is, and the same builder is
        // returned.
        internal fun correctErrors(): Builder {
            if (workflowDefinitionSummaries == null) this.workflowDefinitionSummaries = emptyList()
            return this
        }
    }
}
