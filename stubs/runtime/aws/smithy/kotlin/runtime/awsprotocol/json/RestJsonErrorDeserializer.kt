// Stand-in for the client runtime's restJson1 error reader.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

public object RestJsonErrorDeserializer {
    /**
     * The error name comes from the `X-Amzn-ErrorType` header, less any `:...` suffix, or else from the
     * body's `__type` or `code`, less any `namespace#` prefix. Throws when the body is not a JSON object.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.let { Json.parseToJsonElement(it.decodeToString()).jsonObject }
        fun member(name: String) = (body?.get(name) as? JsonPrimitive)?.contentOrNull
        val code = headers["X-Amzn-ErrorType"]?.substringBefore(':') ?: (member("__type") ?: member("code"))?.substringAfter('#')
        return ErrorDetails(code, member("message"))
    }
}
