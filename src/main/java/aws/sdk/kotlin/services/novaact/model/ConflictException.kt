/*
 * Models a conflict error about one resource, carrying the error message plus the id and type of
 * that resource. The init block sets the ErrorType attribute in the error metadata to Client. Like
 * the other model types, it is built through Builder, either through the companion invoke or
 * through copy. The private constructor throws IllegalArgumentException when resourceId or
 * resourceType is null. message may be null and is passed on to the NovaActException constructor.
 */
package aws.sdk.kotlin.services.novaact.model

public class ConflictException private constructor(builder: Builder) : NovaActException(builder.message) {
    public val resourceId: kotlin.String = builder.resourceId ?: throw IllegalArgumentException("A non-null value must be provided for resourceId")
    public val resourceType: kotlin.String = builder.resourceType ?: throw IllegalArgumentException("A non-null value must be provided for resourceType")

    init {
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    override fun toString(): kotlin.String = buildString {
        append("ConflictException(")
        append("message=${this@ConflictException.message},")
        append("resourceId=${this@ConflictException.resourceId},")
        append("resourceType=${this@ConflictException.resourceType}")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // message is nullable, but Kotlin's nullable hashCode returns 0 for null, so an exception
        // without a message still hashes; the two resource fields are then folded in with the 31
        // multiplier.
        var result = message.hashCode()
        result = 31 * result + (resourceId.hashCode())
        result = 31 * result + (resourceType.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ConflictException) return false

        if (message != other.message) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    public inline fun copy(block: aws.sdk.kotlin.services.novaact.model.ConflictException.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.novaact.model.ConflictException = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var resourceId: kotlin.String? = null
        public var resourceType: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.ConflictException) : this() {
            this.message = x.message
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.novaact.model.ConflictException = ConflictException(this)

        // Replaces each missing field, message included, with an empty string, so build succeeds
        // and message ends up non-null.
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            if (resourceId == null) resourceId = ""
            if (resourceType == null) resourceType = ""
            return this
        }
    }

    public companion object {
        public inline operator fun invoke(block: aws.sdk.kotlin.services.novaact.model.ConflictException.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.novaact.model.ConflictException = Builder().apply(block).build()
    }
}
