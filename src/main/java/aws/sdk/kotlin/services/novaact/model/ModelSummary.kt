/*
 * Summarises one model: its id, its lifecycle and a minimum compatibility version. All three
 * fields are required. The Builder's correctErrors fills safe defaults, so deserialized summaries
 * always build, even one whose lifecycle is nested.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Summary of a model.
 */
public class ModelSummary private constructor(builder: Builder) {
    /**
     * Each of the three properties throws IllegalArgumentException on construction while its
     * builder value is null.
     */
    public val minimumCompatibilityVersion: kotlin.Int = requireNotNull(builder.minimumCompatibilityVersion) { "A non-null value must be provided for minimumCompatibilityVersion" }
    public val modelId: kotlin.String = requireNotNull(builder.modelId) { "A non-null value must be provided for modelId" }
    public val modelLifecycle: ModelLifecycle = requireNotNull(builder.modelLifecycle) { "A non-null value must be provided for modelLifecycle" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ModelSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var minimumCompatibilityVersion: kotlin.Int? = null
        public var modelId: kotlin.String? = null
        public var modelLifecycle: ModelLifecycle? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ModelSummary = ModelSummary(this)

        internal fun correctErrors(): Builder {
            // A missing version becomes 0, which can't be told apart from a real 0.
            if (minimumCompatibilityVersion == null) minimumCompatibilityVersion = 0
            if (modelId == null) modelId = ""
            // The nested default goes through ModelLifecycle's own correctErrors, giving a status
            // of SdkUnknown("no value provided") instead of null.
            if (modelLifecycle == null) modelLifecycle = ModelLifecycle.Builder().correctErrors().build()
            return this
        }
    }
}
