/*
 * Holds the message and optional type of an error raised during an act, built only through its
 * Builder by the companion invoke or copy. Building requires a non-null message, while type may
 * stay null. toString hides the message and prints only type, and equality and hashing use both
 * fields.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * Represents an error that is surfaced during an act execution.
 */
public class ActError private constructor(builder: Builder) {
    /**
     * Contains a human-readable explanation of the error along with any relevant context.
     */
    public val message: kotlin.String = requireNotNull(builder.message) { "A non-null value must be provided for message" }

    /**
     * Identifies the type of error.
     */
    public val type: kotlin.String? = builder.type

    /**
     * Seeds a new Builder from both fields, so copy { type = null } keeps message and clears only
     * type.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ActError = Builder(this).apply(block).build()

    override fun toString(): kotlin.String = buildString {
        append("ActError(")
        // A fixed marker replaces the message, so printing or logging the object through toString
        // never shows its text.
        append("message=*** Sensitive Data Redacted ***,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // Uses the usual multiply-by-31 combination; a null type adds 0, so the hash is then 31 *
        // message.hashCode().
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActError

        if (message != other.message) return false
        if (type != other.type) return false

        return true
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ActError = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var type: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ActError) : this() {
            // message is non-null here because construction already rejected a null value.
            this.message = x.message
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): ActError = ActError(this)

        internal fun correctErrors(): Builder {
            // Replaces a null message with an empty string so that a later build does not throw.
            if (message == null) message = ""
            return this
        }
    }
}
