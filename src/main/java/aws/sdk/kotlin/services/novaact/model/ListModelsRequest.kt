package aws.sdk.kotlin.services.novaact.model

/**
 * The only field is optional, so build() never throws. An empty block yields a request whose
 * clientCompatibilityVersion is null.
 */
class ListModelsRequest private constructor(builder: Builder) {
    /**
     * The version of the operation that the client is compatible with.
     */
    val clientCompatibilityVersion: Int? = builder.clientCompatibilityVersion

    companion object {
        operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.novaact.model.ListModelsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListModelsRequest(")
        append("clientCompatibilityVersion=$clientCompatibilityVersion")
        append(")")
    }

    /**
     * The nullable hashCode extension gives 0 for a null clientCompatibilityVersion, so an unset
     * version hashes consistently.
     */
    override fun hashCode(): Int = clientCompatibilityVersion.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.novaact.model.ListModelsRequest

        if (clientCompatibilityVersion != other.clientCompatibilityVersion) return false

        return true
    }

    /**
     * Returns a [Builder] with values initialized from this [ListModelsRequest].
     * Use [block] to modify the new builder before calling `build()` to create a new instance.
     */
    inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.novaact.model.ListModelsRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        /**
         * The version of the operation that the client is compatible with.
         */
        var clientCompatibilityVersion: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.ListModelsRequest) : this() {
            this.clientCompatibilityVersion = x.clientCompatibilityVersion
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.novaact.model.ListModelsRequest = aws.sdk.kotlin.services.novaact.model.ListModelsRequest(this)

        // Nothing to default because no field is required. Returns the same builder so calls can
        // chain.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
