/*
 * Models a throttling error as an immutable exception whose fields are copied once from a mutable
 * Builder at construction. Instances are made through the companion invoke, which runs a
 * configuration block on a fresh Builder and then build(), or through copy(), which seeds a
 * Builder from an existing instance first. On creation the init block tags the inherited error
 * metadata as retryable, as a throttling error and as a client-side error. Equality, hashing and
 * the string form all cover the same four fields: message, quotaCode, retryAfterSeconds and
 * serviceCode.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.ErrorMetadata
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Request denied due to throttled feature or hitting account quota limits.
 */
public class ThrottlingException private constructor(builder: Builder) : NovaActException(builder.message) {

    public val quotaCode: kotlin.String? = builder.quotaCode
    public val retryAfterSeconds: kotlin.Int? = builder.retryAfterSeconds
    public val serviceCode: kotlin.String? = builder.serviceCode
    /**
     * These flags are set on every instance whatever the builder held, so code reading the
     * metadata sees a retryable throttling error even when every field is null.
     */
    init {
        sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true
        sdkErrorMetadata.attributes[ErrorMetadata.ThrottlingError] = true
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ThrottlingException = Builder().apply(block).build()
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): ThrottlingException = Builder(this).apply(block).build()

    override fun toString(): kotlin.String = buildString {
        append("ThrottlingException(")
        append("message=$message,")
        append("quotaCode=$quotaCode,")
        append("retryAfterSeconds=$retryAfterSeconds,")
        append("serviceCode=$serviceCode")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null message hashes to 0 through Kotlin's nullable hashCode extension; with the other
        // three fields null, the result is the message hash times 29791 (31 cubed), wrapping on
        // Int overflow.
        var result = message.hashCode()
        result = 31 * result + (quotaCode?.hashCode() ?: 0)
        result = 31 * result + (retryAfterSeconds?.hashCode() ?: 0)
        result = 31 * result + (serviceCode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ThrottlingException

        if (message != other.message) return false
        if (quotaCode != other.quotaCode) return false
        if (retryAfterSeconds != other.retryAfterSeconds) return false
        if (serviceCode != other.serviceCode) return false

        return true
    }
    
    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ThrottlingException) : this() {
            this.message = x.message
            this.quotaCode = x.quotaCode
            this.retryAfterSeconds = x.retryAfterSeconds
            this.serviceCode = x.serviceCode
        }

        public var message: kotlin.String? = null

        public var quotaCode: kotlin.String? = null

        public var retryAfterSeconds: kotlin.Int? = null

        public var serviceCode: kotlin.String? = null

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        /**
         * Swaps a null message for an empty string and leaves quotaCode, retryAfterSeconds and
         * serviceCode untouched, since they may stay null.
         */
        internal fun correctErrors(): Builder = apply {
            if (message == null) message = ""
        }
    }
}
