/*
 * Carries the compatibility result for a client: a required version number, an optional message
 * and a required list of supported model ids. Instances are immutable and are made only through
 * Builder, either fresh through the companion invoke or seeded from an existing instance through
 * copy. build passes the builder to the private constructor, which throws IllegalArgumentException
 * when either required field is null. An empty list meets the requirement, because only null is
 * rejected. Equality and hashing cover all three fields, and the list is compared by its elements.
 */
package aws.sdk.kotlin.services.novaact.model

public class CompatibilityInformation private constructor(builder: Builder) {
    /**
     * The client compatibility version
     */
    public val clientCompatibilityVersion: kotlin.Int = builder.clientCompatibilityVersion ?: throw IllegalArgumentException("A non-null value must be provided for clientCompatibilityVersion")
    /**
     * The compatibility message
     */
    public val message: kotlin.String? = builder.message
    /**
     * The list of supported model Ids
     */
    public val supportedModelIds: List<kotlin.String> = builder.supportedModelIds ?: throw IllegalArgumentException("A non-null value must be provided for supportedModelIds")

    override fun toString(): kotlin.String = buildString {
        append("CompatibilityInformation(")
        append("clientCompatibilityVersion=${this@CompatibilityInformation.clientCompatibilityVersion},")
        append("message=${this@CompatibilityInformation.message},")
        append("supportedModelIds=${this@CompatibilityInformation.supportedModelIds}")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = clientCompatibilityVersion
        result = 31 * result + (message?.hashCode() ?: 0)
        // The list adds its element-based hash, so lists with the same ids in the same order hash
        // alike; order matters, so [a, b] and [b, a] give different values.
        result = 31 * result + (supportedModelIds.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is CompatibilityInformation) return false

        if (clientCompatibilityVersion != other.clientCompatibilityVersion) return false
        if (message != other.message) return false
        if (supportedModelIds != other.supportedModelIds) return false

        return true
    }

    /**
     * With the default empty block, copy returns a new instance equal to this one.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.novaact.model.CompatibilityInformation.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.novaact.model.CompatibilityInformation = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The client compatibility version
         */
        public var clientCompatibilityVersion: kotlin.Int? = null
        /**
         * The compatibility message
         */
        public var message: kotlin.String? = null
        /**
         * The list of supported model Ids
         */
        public var supportedModelIds: List<kotlin.String>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.CompatibilityInformation) : this() {
            this.clientCompatibilityVersion = x.clientCompatibilityVersion
            this.message = x.message
            this.supportedModelIds = x.supportedModelIds
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.novaact.model.CompatibilityInformation = CompatibilityInformation(this)

        // Supplies 0 for a missing version and an empty list for missing model ids, so the builder
        // passes both required checks; message may stay null.
        internal fun correctErrors(): Builder {
            if (clientCompatibilityVersion == null) clientCompatibilityVersion = 0
            if (supportedModelIds == null) supportedModelIds = emptyList()
            return this
        }
    }

    public companion object {
        public inline operator fun invoke(block: aws.sdk.kotlin.services.novaact.model.CompatibilityInformation.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.novaact.model.CompatibilityInformation = Builder().apply(block).build()
    }
}
