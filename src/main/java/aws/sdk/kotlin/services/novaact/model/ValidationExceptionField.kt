/*
 * Names one field that failed validation, together with the message for it. Both strings are
 * required at construction.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A field that failed validation.
 */
public class ValidationExceptionField private constructor(builder: Builder) {
    /**
     * Construction throws IllegalArgumentException if either message or name is still null.
     */
    public val message: kotlin.String = requireNotNull(builder.message) { "A non-null value must be provided for message" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ValidationExceptionField = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ValidationExceptionField = ValidationExceptionField(this)

        /**
         * Both become "", so an error list from a partial response still builds.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            if (name == null) name = ""
            return this
        }
    }
}
