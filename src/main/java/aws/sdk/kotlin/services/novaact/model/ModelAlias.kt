/*
 * An immutable record of an alias name, the model id it currently points to and an optional
 * resolved model id. Values are set through the Builder DSL and checked once, when the constructor
 * reads them. Deserializers call correctErrors before build, so a partial response still yields an
 * object.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A model alias and the model it resolves to.
 */
public class ModelAlias private constructor(builder: Builder) {
    /**
     * Construction throws IllegalArgumentException if aliasName or latestModelId is still null,
     * while resolvedModelId may stay null.
     */
    public val aliasName: kotlin.String = requireNotNull(builder.aliasName) { "A non-null value must be provided for aliasName" }
    public val latestModelId: kotlin.String = requireNotNull(builder.latestModelId) { "A non-null value must be provided for latestModelId" }
    public val resolvedModelId: kotlin.String? = builder.resolvedModelId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ModelAlias = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var aliasName: kotlin.String? = null
        public var latestModelId: kotlin.String? = null
        public var resolvedModelId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ModelAlias = ModelAlias(this)

        /**
         * Fills only the two required strings with "", so a later build() cannot fail on them.
         */
        internal fun correctErrors(): Builder {
            if (aliasName == null) aliasName = ""
            if (latestModelId == null) latestModelId = ""
            return this
        }
    }
}
