// Stand-in for the client runtime's JSON codec: builds and reads kotlinx-serialization JSON trees.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.content.Document
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

public class JsonSerialName(public val name: String)

public class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private class Frame(val name: String?, val isList: Boolean) {
        val members = LinkedHashMap<String, JsonElement>()
        val items = mutableListOf<JsonElement>()
    }

    private val frames = ArrayDeque<Frame>()
    private var name: String? = null
    private var root: JsonElement = JsonObject(emptyMap())

    private fun put(value: JsonElement) {
        val top = frames.lastOrNull()
        when {
            top == null -> root = value
            top.isList -> top.items.add(value)
            else -> top.members[name!!] = value
        }
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { frames.addLast(Frame(name, false)) }

    override fun endStruct() {
        val frame = frames.removeLast()
        name = frame.name
        put(JsonObject(frame.members))
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        name = descriptor.trait.name
        put(JsonPrimitive(value))
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) {
        name = descriptor.trait.name
        put(JsonPrimitive(value))
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Document) {
        name = descriptor.trait.name
        put(value.value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        name = descriptor.trait.name
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        frames.addLast(Frame(descriptor.trait.name, true))
        block()
        val frame = frames.removeLast()
        name = frame.name
        put(JsonArray(frame.items))
    }

    override fun serializeSdkSerializable(value: SdkSerializable): Unit = value.serialize(this)

    public fun toByteArray(): ByteArray = root.toString().encodeToByteArray()
}

/** Reads one JSON document; every read takes the value that the last step of an iterator moved to. */
public class JsonDeserializer(payload: ByteArray) : Deserializer, PrimitiveDeserializer {
    private var current: JsonElement = Json.parseToJsonElement(payload.decodeToString())

    private inline fun <reified T : JsonElement> take(what: String): T =
        current as? T ?: throw DeserializationException("Expected $what but found $current")

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        // A member set to null is passed over, as if it were absent.
        val members = take<JsonObject>("an object").entries.filter { it.value != JsonNull }.iterator()
        return object : FieldIterator, PrimitiveDeserializer by this {
            override fun findNextFieldIndex(): Int? {
                if (!members.hasNext()) return null
                val (key, value) = members.next()
                current = value
                return descriptor.fields.firstOrNull { it.trait.name == key }?.index ?: -1
            }

            // Empty in this stub, because findNextFieldIndex has already moved past the value; the
            // runtime's JSON reader instead consumes the value in skipValue.
            override fun skipValue() {}
        }
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        val elements = take<JsonArray>("an array").iterator()
        return object : ElementIterator, PrimitiveDeserializer by this {
            override fun hasNextElement(): Boolean = elements.hasNext().also { if (it) current = elements.next() }

            override fun nextHasValue(): Boolean = current != JsonNull
        }
    }

    override fun deserializeString(): String {
        val value = take<JsonPrimitive>("a string")
        if (!value.isString) throw DeserializationException("Expected a string but found $value")
        return value.content
    }

    /**
     * intOrNull also reads a quoted number such as "5", so this stub accepts a JSON string where
     * the runtime's JSON reader, which expects a number token, throws.
     */
    override fun deserializeInt(): Int = take<JsonPrimitive>("an integer").intOrNull ?: throw DeserializationException("Expected an integer but found $current")

    override fun deserializeInstant(format: TimestampFormat): Instant = Instant.fromIso8601(deserializeString())

    override fun deserializeDocument(): Document = Document(current)
}
