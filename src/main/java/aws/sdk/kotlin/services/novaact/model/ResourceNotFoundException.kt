/*
 * Error raised when a named resource does not exist. It carries the resource id and type, and
 * marks itself as a client-side error. Built through the DSL, with correctErrors defaulting every
 * field so deserialization never fails on missing members.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The requested resource was not found.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : NovaActException(builder.message) {
    /**
     * resourceId and resourceType are required, so construction throws IllegalArgumentException if
     * either builder value is null, while message may be null.
     */
    public val resourceId: kotlin.String = requireNotNull(builder.resourceId) { "A non-null value must be provided for resourceId" }
    public val resourceType: kotlin.String = requireNotNull(builder.resourceType) { "A non-null value must be provided for resourceType" }

    init {
        // Runs after the property initializers above and tags the error as a client error in its
        // metadata, which callers can use to classify failures.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ResourceNotFoundException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var resourceId: kotlin.String? = null
        public var resourceType: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        /**
         * All three fields become "", so build() always succeeds after this call.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            if (resourceId == null) resourceId = ""
            if (resourceType == null) resourceType = ""
            return this
        }
    }
}
