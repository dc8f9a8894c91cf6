/*
 * Error raised when a request fails validation. It carries an optional list of failing fields and
 * an optional reason code. It tags itself as a client error. The Builder defaults only the
 * message.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request failed validation.
 */
public class ValidationException private constructor(builder: Builder) : NovaActException(builder.message) {
    /**
     * Both stay null when the service omits them, so callers must handle null as well as an empty
     * list.
     */
    public val fieldList: List<ValidationExceptionField>? = builder.fieldList
    public val reason: ValidationExceptionReason? = builder.reason

    init {
        // Marks the error as client-caused in its metadata.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ValidationException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var fieldList: List<ValidationExceptionField>? = null
        public var reason: ValidationExceptionReason? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        /**
         * Only message is forced to "", because fieldList and reason are nullable.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
