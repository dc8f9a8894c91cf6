// Stand-in for the client runtime's HTTP types: only the members this project calls.
package aws.smithy.kotlin.runtime.http

public enum class HttpMethod { GET, PUT, POST }

/** Header names compare without regard to case; one value a name. */
public class Headers : java.util.TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
    public fun setMissing(name: String, value: String) {
        putIfAbsent(name, value)
    }
}

public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public class HttpResponse(public val status: Int, public val headers: Headers, public val body: HttpBody)

public fun Int.isSuccess(): Boolean = this in 200..299

public data class HttpCall(val response: HttpResponse)
