/*
 * Maps a UserQueryDto to and from a JSON object carrying a single user key, delegating the nested
 * User to the adapter Moshi supplies. Reading tolerates unknown keys by skipping both their names
 * and their values. Writing always emits exactly one key.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserQueryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserQueryDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * The buffer size 34 is the label length: 21 for the prefix, 12 for UserQueryDto and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserQueryDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UserQueryDto {
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null for user throws immediately, and a duplicate user key replaces the
            // earlier parsed value.
            when (reader.selectName(options)) {
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject, so an object lacking user fails only after its
        // closing brace is read.
        return UserQueryDto(
                user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserQueryDto?) {
        // Null is refused, so wrap with nullSafe to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
