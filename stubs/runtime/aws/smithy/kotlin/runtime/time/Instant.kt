// Stand-in for the client runtime's timestamp type: only the members this project calls.
package aws.smithy.kotlin.runtime.time

public enum class TimestampFormat { ISO_8601 }

/**
 * Unlike the runtime's Instant, this one is not Comparable.
 */
public class Instant private constructor(private val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value

    override fun hashCode(): Int = value.hashCode()

    /** Prints ISO-8601, as the service sends it. */
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long): Instant = Instant(java.time.Instant.ofEpochSecond(seconds))

        public fun fromIso8601(text: String): Instant = Instant(java.time.OffsetDateTime.parse(text).toInstant())
    }
}
