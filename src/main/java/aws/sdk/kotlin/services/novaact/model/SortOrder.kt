/*
 * Listing sort direction as a wire string, with unrecognised strings kept in SdkUnknown.
 */
package aws.sdk.kotlin.services.novaact.model

/**
 * The order of a listing by time.
 */
public sealed class SortOrder {
    public abstract val value: kotlin.String

    public object Ascending : SortOrder() {
        /**
         * These wire values are mixed case, and fromValue matches case-sensitively, so "ascending"
         * gives SdkUnknown("ascending").
         */
        override val value: kotlin.String = "Ascending"
    }

    public object Descending : SortOrder() {
        override val value: kotlin.String = "Descending"
    }

    public data class SdkUnknown(override val value: kotlin.String) : SortOrder()

    public companion object {
        /**
         * An unrecognised string becomes SdkUnknown holding it.
         */
        public fun fromValue(value: kotlin.String): SortOrder = when (value) {
            "Ascending" -> Ascending
            "Descending" -> Descending
            else -> SdkUnknown(value)
        }
    }
}
