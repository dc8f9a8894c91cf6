/*
 * Holds an immutable tool definition with a required description and name and an optional input
 * schema. Construction goes through the companion invoke or copy(), each running a block against a
 * Builder and then build(). The constructor that build() calls rejects a missing description or
 * name with IllegalArgumentException from requireNotNull. copy() starts from the current values,
 * so a block that changes only one field keeps the other two. Equality and hashing compare all
 * three fields, while toString hides the description and schema.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Definition of a tool to be used with Nova Act
 */
public class ToolSpec private constructor(builder: Builder) {
    /**
     * Description of what the tool does
     */
    public val description: kotlin.String = requireNotNull(builder.description) { "A non-null value must be provided for description" }

    /**
     * JSON Schema describing valid input(s) for the tool.
     */
    public val inputSchema: ToolInputSchema? = builder.inputSchema

    /**
     * Name of the tool.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ToolSpec = Builder().apply(block).build()
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): ToolSpec = Builder(this).apply(block).build()

    /**
     * Only name is printed as is; description and inputSchema are replaced with a redaction
     * marker, and the schema's own toString redacts as well.
     */
    override fun toString(): kotlin.String = buildString {
        append("ToolSpec(")
        append("description=*** Sensitive Data Redacted ***,")
        append("inputSchema=*** Sensitive Data Redacted ***,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = description.hashCode()
        result = 31 * result + (inputSchema?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ToolSpec

        if (description != other.description) return false
        if (inputSchema != other.inputSchema) return false
        if (name != other.name) return false

        return true
    }
    
    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ToolSpec) : this() {
            this.description = x.description
            this.inputSchema = x.inputSchema
            this.name = x.name
        }

        /**
         * Description of what the tool does
         */
        public var description: kotlin.String? = null

        /**
         * JSON Schema describing valid input(s) for the tool.
         */
        public var inputSchema: ToolInputSchema? = null

        /**
         * Name of the tool.
         */
        public var name: kotlin.String? = null

        @PublishedApi
        internal fun build(): ToolSpec = ToolSpec(this)

        /**
         * Fills a null description or name with an empty string so a later build() passes both
         * requireNotNull checks; inputSchema may stay null.
         */
        internal fun correctErrors(): Builder = apply {
            if (description == null) description = ""
            if (name == null) name = ""
        }
    }
}
