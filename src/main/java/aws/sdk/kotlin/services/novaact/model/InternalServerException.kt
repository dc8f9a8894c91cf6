/*
 * Server-side failure raised as a NovaActException, carrying the message together with an optional
 * reason and retry delay in seconds. Every construction runs the init block, which tags the error
 * metadata as retryable, not throttling, and of server type, so any code reading these attributes
 * treats the failure as a transient server error. Instances come from the same Builder pattern as
 * the models: invoke or copy applies a block and then calls build. equals and hashCode compare
 * only message, reason and retryAfterSeconds.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

public class InternalServerException private constructor(builder: Builder) : NovaActException(builder.message) {
    public val reason: InternalServerExceptionReason? = builder.reason

    public val retryAfterSeconds: kotlin.Int? = builder.retryAfterSeconds

    init {
        // These attributes are written again on every instance, including each one made by copy,
        // so a copy never loses its retry tagging.
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.Retryable] = true
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.ThrottlingError] = false
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Server
    }

    override fun toString(): String = buildString {
        append("InternalServerException(")
        append("message=$message")
        append(",")
        append("reason=$reason")
        append(",")
        append("retryAfterSeconds=$retryAfterSeconds")
        append(")")
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 when message is null.
        var result = message.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        // An Int serves as its own hash, so null and 0 contribute the same value here; for
        // example, both add 0 to 31 * result.
        result = 31 * result + (retryAfterSeconds ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InternalServerException

        if (message != other.message) return false
        if (reason != other.reason) return false
        if (retryAfterSeconds != other.retryAfterSeconds) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): InternalServerException = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InternalServerException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        public var reason: InternalServerExceptionReason? = null

        public var retryAfterSeconds: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InternalServerException) : this() {
            this.message = x.message
            this.reason = x.reason
            this.retryAfterSeconds = x.retryAfterSeconds
        }

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        /**
         * Only a null message is replaced, with an empty string; reason and retryAfterSeconds stay
         * null.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
