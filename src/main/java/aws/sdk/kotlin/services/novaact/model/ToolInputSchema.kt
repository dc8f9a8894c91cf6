/*
 * Represents a tool's input schema as either a JSON document or an unrecognised variant, and both
 * variants hide their content in toString.
 */
package aws.sdk.kotlin.services.novaact.model

public sealed class ToolInputSchema {
    public data class Json(val value: aws.smithy.kotlin.runtime.content.Document) : ToolInputSchema() {
        override fun toString(): kotlin.String = "ToolInputSchema(*** Sensitive Data Redacted ***)"
    }

    public object SdkUnknown : ToolInputSchema() {
        override fun toString(): kotlin.String = "ToolInputSchema(*** Sensitive Data Redacted ***)"
    }

    /**
     * Throws ClassCastException when called on SdkUnknown; asJsonOrNull returns null in that case
     * instead.
     */
    public fun asJson(): aws.smithy.kotlin.runtime.content.Document = (this as Json).value

    public fun asJsonOrNull(): aws.smithy.kotlin.runtime.content.Document? = (this as? Json)?.value
}
