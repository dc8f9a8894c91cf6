package aws.sdk.kotlin.services.novaact.model

/**
 * Instances come only from invoke or copy. build() throws IllegalArgumentException if actSummaries
 * is still null.
 */
class ListActsResponse private constructor(builder: Builder) {
    /**
     * The list of summary information about the acts in the workflow run.
     */
    val actSummaries: List<ActSummary> = requireNotNull(builder.actSummaries) { "A non-null value must be provided for actSummaries" }

    /**
     * If the response contains a `nextToken` value, it indicates that the response contains more list elements. You can specify this value in subsequent calls to `ListActs` to retrieve the remaining elements.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.novaact.model.ListActsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListActsResponse(")
        append("actSummaries=$actSummaries,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = actSummaries.hashCode()
        // A null nextToken contributes 0. Fields are mixed with 31 in the same order equals
        // compares them.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact same class, not a subclass, so equals stays symmetric.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.novaact.model.ListActsResponse

        if (actSummaries != other.actSummaries) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Returns a [Builder] with values initialized from this [ListActsResponse].
     * Use [block] to modify the new builder before calling `build()` to create a new instance.
     */
    inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.novaact.model.ListActsResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        /**
         * The list of summary information about the acts in the workflow run.
         */
        var actSummaries: List<ActSummary>? = null

        /**
         * If the response contains a `nextToken` value, it indicates that the response contains more list elements. You can specify this value in subsequent calls to `ListActs` to retrieve the remaining elements.
         */
        var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.ListActsResponse) : this() {
            this.actSummaries = x.actSummaries
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.novaact.model.ListActsResponse = aws.sdk.kotlin.services.novaact.model.ListActsResponse(this)

        // Fills a missing actSummaries with an empty list so build() passes its non-null check.
        // nextToken is optional and stays null.
        internal fun correctErrors(): Builder {
            if (actSummaries == null) actSummaries = emptyList()
            return this
        }
    }
}
