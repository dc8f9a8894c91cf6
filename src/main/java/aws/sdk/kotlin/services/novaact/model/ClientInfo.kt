/*
 * Holds a client's required compatibility version and optional SDK version as an immutable value
 * that is made through a mutable Builder. Callers fill the builder in a lambda, either through the
 * companion invoke or through copy, which seeds a Builder from an existing instance. build hands
 * the builder to the private constructor, which throws IllegalArgumentException if
 * compatibilityVersion is still null. equals, hashCode and toString all use both fields, so two
 * instances holding the same values are interchangeable.
 */
package aws.sdk.kotlin.services.novaact.model

public class ClientInfo private constructor(builder: Builder) {
    /**
     * The API compatibility version of the client
     */
    public val compatibilityVersion: kotlin.Int = builder.compatibilityVersion ?: throw IllegalArgumentException("A non-null value must be provided for compatibilityVersion")
    /**
     * The SDK version
     */
    public val sdkVersion: kotlin.String? = builder.sdkVersion

    override fun toString(): kotlin.String = buildString {
        append("ClientInfo(")
        append("compatibilityVersion=${this@ClientInfo.compatibilityVersion},")
        append("sdkVersion=${this@ClientInfo.sdkVersion}")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Starts from the Int itself and folds in sdkVersion with the 31 multiplier, where a null
        // sdkVersion adds 0; for example, version 2 with no SDK version gives 31 * 2 + 0 = 62.
        var result = compatibilityVersion
        result = 31 * result + (sdkVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ClientInfo) return false

        if (compatibilityVersion != other.compatibilityVersion) return false
        if (sdkVersion != other.sdkVersion) return false

        return true
    }

    public inline fun copy(block: aws.sdk.kotlin.services.novaact.model.ClientInfo.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.novaact.model.ClientInfo = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The API compatibility version of the client
         */
        public var compatibilityVersion: kotlin.Int? = null
        /**
         * The SDK version
         */
        public var sdkVersion: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.ClientInfo) : this() {
            this.compatibilityVersion = x.compatibilityVersion
            this.sdkVersion = x.sdkVersion
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.novaact.model.ClientInfo = ClientInfo(this)

        // Fills a missing compatibilityVersion with 0 so that a later build cannot throw;
        // sdkVersion is optional and is left as it is.
        internal fun correctErrors(): Builder {
            if (compatibilityVersion == null) compatibilityVersion = 0
            return this
        }
    }

    public companion object {
        public inline operator fun invoke(block: aws.sdk.kotlin.services.novaact.model.ClientInfo.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.novaact.model.ClientInfo = Builder().apply(block).build()
    }
}
