// Stand-in for the client runtime's request builder: only the members this project calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: ParametersBuilder = ParametersBuilder()

    /** The encoded path and query, e.g. `/models?clientCompatibilityVersion=1`. */
    override fun toString(): String = path.encoded + parameters.encoded.let { if (it.isEmpty()) "" else "?$it" }
}

public class PathBuilder {
    public var encoded: String = ""
    public var trailingSlash: Boolean = false

    /** Joins already-encoded segments into the path. */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        // trailingSlash is read only when segments are joined here, so setting it afterwards
        // changes nothing in this stub; the runtime's path builder applies it when building the
        // URL.
        encoded = buildList(block).joinToString("/", prefix = "/", postfix = if (trailingSlash) "/" else "")
    }
}

public fun interface DecodedParameters {
    public fun add(name: String, value: String)
}

public class ParametersBuilder {
    private val pairs = mutableListOf<String>()
    public val encoded: String get() = pairs.joinToString("&")

    /** Adds plain names and values, encoded with [encoding]. */
    public fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters { name, value -> pairs.add(encoding.encode(name) + "=" + encoding.encode(value)) }.block()
    }
}
