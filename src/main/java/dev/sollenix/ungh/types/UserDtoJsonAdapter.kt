/*
 * Reads and writes a UserDto as a JSON object whose only key, user, holds a User. That value is
 * passed to the User adapter obtained from the supplied Moshi instance. Any other key is skipped
 * with its value, so extra input fields are ignored.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * Capacity 29 equals the label length: a 21-character prefix, 7 for UserDto and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("UserDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UserDto {
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 means user and -1 means any unlisted key. A null user throws, and if user
            // repeats, the last value is kept.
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
        // Without a user key the local stays null and missingProperty throws.
        return UserDto(
                user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDto?) {
        // A null DTO throws here, so nullable output needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
