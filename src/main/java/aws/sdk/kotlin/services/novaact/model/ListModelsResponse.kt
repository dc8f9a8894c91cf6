package aws.sdk.kotlin.services.novaact.model

/**
 * modelAliases and modelSummaries are required. build() throws IllegalArgumentException naming the
 * field when either is null. compatibilityInformation may be absent.
 */
class ListModelsResponse private constructor(builder: Builder) {
    /**
     * Provides information about an end date of a historical model version compatibility.
     */
    val compatibilityInformation: CompatibilityInformation? = builder.compatibilityInformation

    /**
     * An array that shows the most recent model version information and historical model version compatibility information.
     */
    val modelAliases: List<ModelAlias> = requireNotNull(builder.modelAliases) { "A non-null value must be provided for modelAliases" }

    /**
     * An array that shows more detailed model information.
     */
    val modelSummaries: List<ModelSummary> = requireNotNull(builder.modelSummaries) { "A non-null value must be provided for modelSummaries" }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.novaact.model.ListModelsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListModelsResponse(")
        append("compatibilityInformation=$compatibilityInformation,")
        append("modelAliases=$modelAliases,")
        append("modelSummaries=$modelSummaries")
        append(")")
    }

    override fun hashCode(): Int {
        // A null compatibilityInformation hashes to 0. It is then combined with the two lists
        // using 31 in the same order equals checks them.
        var result = compatibilityInformation?.hashCode() ?: 0
        result = 31 * result + (modelAliases.hashCode())
        result = 31 * result + (modelSummaries.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.novaact.model.ListModelsResponse

        if (compatibilityInformation != other.compatibilityInformation) return false
        if (modelAliases != other.modelAliases) return false
        if (modelSummaries != other.modelSummaries) return false

        return true
    }

    /**
     * Returns a [Builder] with values initialized from this [ListModelsResponse].
     * Use [block] to modify the new builder before calling `build()` to create a new instance.
     */
    inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.novaact.model.ListModelsResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        /**
         * Provides information about an end date of a historical model version compatibility.
         */
        var compatibilityInformation: CompatibilityInformation? = null

        /**
         * An array that shows the most recent model version information and historical model version compatibility information.
         */
        var modelAliases: List<ModelAlias>? = null

        /**
         * An array that shows more detailed model information.
         */
        var modelSummaries: List<ModelSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.ListModelsResponse) : this() {
            this.compatibilityInformation = x.compatibilityInformation
            this.modelAliases = x.modelAliases
            this.modelSummaries = x.modelSummaries
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.novaact.model.ListModelsResponse = aws.sdk.kotlin.services.novaact.model.ListModelsResponse(this)

        /**
         * Provides information about an end date of a historical model version compatibility.
         */
        fun compatibilityInformation(block: aws.sdk.kotlin.services.novaact.model.CompatibilityInformation.Builder.() -> Unit) {
            // Replaces any earlier compatibilityInformation with a new object built from block
            // alone. It does not merge with the value already set.
            compatibilityInformation = awsSdkKotlinServicesNovaactModelCompatibilityInformationDslBuilderRef.invoke(block)
        }

        // Defaults both required lists to empty so build() passes its non-null checks.
        // compatibilityInformation is optional and stays null.
        internal fun correctErrors(): Builder {
            if (modelAliases == null) modelAliases = emptyList()
            if (modelSummaries == null) modelSummaries = emptyList()
            return this
        }
    }
}

/**
 * Refers to the CompatibilityInformation companion. compatibilityInformation(block) calls its
 * invoke to build the nested value.
 */
internal val awsSdkKotlinServicesNovaactModelCompatibilityInformationDslBuilderRef = aws.sdk.kotlin.services.novaact.model.CompatibilityInformation
