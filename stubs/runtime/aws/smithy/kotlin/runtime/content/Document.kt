// Stand-in for the client runtime's document type: a JSON value, held as a kotlinx-serialization tree.
package aws.smithy.kotlin.runtime.content

import kotlinx.serialization.json.JsonElement

public data class Document(val value: JsonElement)
