/*
 * Converts a StarsDto to and from a JSON object with the keys totalStars and stars, handing each
 * field to an adapter taken from the Moshi instance at construction. fromJson collects the fields
 * into nullable locals in whatever order the keys arrive, and builds the value only after the
 * object closes. toJson writes both keys in a fixed order.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StarsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StarsDto>() {
    /**
     * selectName returns an index into this list, 0 for totalStars and 1 for stars, so this order
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalStars",
            "stars")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "totalStars")

    /**
     * The map's value type uses the boxed Integer because a parameterized type cannot hold a
     * primitive.
     */
    private val mutableMapOfStringIntAdapter: JsonAdapter<MutableMap<String, Int>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Int::class.javaObjectType), emptySet(), "stars")

    /**
     * Capacity 30 is the exact label length: 21 characters of prefix, 8 for StarsDto and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("StarsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): StarsDto {
        var totalStars: Int? = null
        var stars: MutableMap<String, Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins, while an explicit
            // JSON null throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> totalStars = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalStars", "totalStars", reader)
                1 -> stars = mutableMapOfStringIntAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stars", "stars", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so the throw happens here, after the
        // whole object has been consumed.
        return StarsDto(
                totalStars ?: throw Util.missingProperty("totalStars", "totalStars", reader),
                stars ?: throw Util.missingProperty("stars", "stars", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StarsDto?) {
        // Null is rejected up front, so callers that write nullable values must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalStars")
        intAdapter.toJson(writer, value_.totalStars)
        writer.name("stars")
        mutableMapOfStringIntAdapter.toJson(writer, value_.stars)
        writer.endObject()
    }
}
