/*
 * Wraps a single required lifecycle status, built through the DSL like the other model types in
 * this package.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The lifecycle of a model.
 */
public class ModelLifecycle private constructor(builder: Builder) {
    public val status: ModelLifecycleStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ModelLifecycle = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var status: ModelLifecycleStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ModelLifecycle = ModelLifecycle(this)

        internal fun correctErrors(): Builder {
            // A missing status becomes SdkUnknown("no value provided") rather than null, so
            // build() succeeds and callers can still tell the value was absent.
            if (status == null) status = ModelLifecycleStatus.SdkUnknown("no value provided")
            return this
        }
    }
}
