/*
 * Holds an immutable trace location made of a location string and a location type, both required.
 * Instances come from the companion invoke or copy(), which configure a Builder and call build().
 * The private constructor throws IllegalArgumentException through requireNotNull when either
 * builder field is still null. Equality, hashing and toString use both fields, with nothing
 * redacted.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Location information for a Nova Act trace
 */
public class TraceLocation private constructor(builder: Builder) {
    /**
     * Location of the trace
     */
    public val location: String = requireNotNull(builder.location) { "A non-null value must be provided for location" }

    /**
     * Type of trace location
     */
    public val locationType: TraceLocationType = requireNotNull(builder.locationType) { "A non-null value must be provided for locationType" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TraceLocation = Builder().apply(block).build()
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): TraceLocation = Builder(this).apply(block).build()

    override fun toString(): kotlin.String = buildString {
        append("TraceLocation(")
        append("location=$location,")
        append("locationType=$locationType")
        append(")")
    }

    /**
     * The result is 31 times the location's hash plus the type's hash, so changing either field
     * changes it in most cases; overflow wraps silently.
     */
    override fun hashCode(): kotlin.Int {
        var result = location.hashCode()
        result = 31 * result + locationType.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TraceLocation

        if (location != other.location) return false
        if (locationType != other.locationType) return false

        return true
    }
    
    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TraceLocation) : this() {
            this.location = x.location
            this.locationType = x.locationType
        }

        /**
         * Location of the trace
         */
        public var location: kotlin.String? = null

        /**
         * Type of trace location
         */
        public var locationType: TraceLocationType? = null

        @PublishedApi
        internal fun build(): TraceLocation = TraceLocation(this)

        /**
         * Gives a missing location an empty string and a missing type TraceLocationType.SdkUnknown
         * carrying the text "no value provided", so build() then succeeds.
         */
        internal fun correctErrors(): Builder = apply {
            if (location == null) location = ""
            if (locationType == null) locationType = TraceLocationType.SdkUnknown("no value provided")
        }
    }
}
