// Stand-in for the client runtime's percent encodings: only the two this project uses.
package aws.smithy.kotlin.runtime.text.encoding

public class PercentEncoding private constructor(private val kept: String) {
    /** Encodes the UTF-8 bytes of [text], keeping letters, digits and the characters of this encoding. */
    public fun encode(text: String): String = buildString {
        for (byte in text.encodeToByteArray()) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c.isLetterOrDigit() && c.code < 128 || c in kept) append(c) else append("%%%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        /** RFC 3986 path characters are kept. */
        public val Path: PercentEncoding = PercentEncoding("-._~!$&'()*+,;=:@/")

        /** Only unreserved characters are kept, so a label stays one path segment. */
        public val SmithyLabel: PercentEncoding = PercentEncoding("-._~")
    }
}
