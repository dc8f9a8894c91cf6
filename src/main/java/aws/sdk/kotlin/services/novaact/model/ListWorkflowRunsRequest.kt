/*
 * Describes the inputs for listing workflow runs: a page size, a continuation token, a sort order
 * and a workflow definition name, all of them optional. It is built only through the nested
 * Builder: invoke applies a DSL block to an empty Builder, and copy applies it to a Builder seeded
 * from this instance, and both then call build. Because no field is required, build never rejects
 * a builder, and any field left unset stays null. equals, hashCode and toString all cover the same
 * four fields in declaration order.
 */
package aws.sdk.kotlin.services.novaact.model

public class ListWorkflowRunsRequest private constructor(builder: Builder) {
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val sortOrder: aws.sdk.kotlin.services.novaact.model.SortOrder? = builder.sortOrder
    public val workflowDefinitionName: kotlin.String? = builder.workflowDefinitionName
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsRequest = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("ListWorkflowRunsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("sortOrder=$sortOrder,")
        append("workflowDefinitionName=$workflowDefinitionName")
        append(")")
    }

    override fun hashCode(): Int {
        // An Int's hash is its own value, so maxResults is used directly and null counts as 0; for
        // example maxResults = 2 with every other field null gives ((2 * 31) * 31) * 31 = 59582.
        var result = maxResults ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        result = 31 * result + (workflowDefinitionName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListWorkflowRunsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (sortOrder != other.sortOrder) return false
        if (workflowDefinitionName != other.workflowDefinitionName) return false

        return true
    }

    /**
     * The seeded Builder holds all four current values, so copy { nextToken = t } keeps
     * maxResults, sortOrder and workflowDefinitionName and changes only the token.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsRequest = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var sortOrder: aws.sdk.kotlin.services.novaact.model.SortOrder? = null
        public var workflowDefinitionName: kotlin.String? = null
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.sortOrder = x.sortOrder
            this.workflowDefinitionName = x.workflowDefinitionName
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.novaact.model.ListWorkflowRunsRequest = ListWorkflowRunsRequest(this)
        // No field here is required, so there is nothing to fill in and the builder is returned
        // unchanged.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
