/*
 * Converts a UserRepositoriesDto to and from a JSON object whose repos key holds an array of
 * Repository objects. The array is handled by a list adapter that Moshi builds from a
 * parameterized type, and that adapter in turn relies on whatever adapter Moshi has for
 * Repository. Unknown keys are skipped, and repos must be present and non-null.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserRepositoriesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserRepositoriesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("repos")

    /**
     * The parameterized type is List of Repository, so Moshi resolves an element adapter for
     * Repository and wraps it in a list adapter.
     */
    private val mutableListOfRepositoryAdapter: JsonAdapter<MutableList<Repository>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Repository::class.java),
            emptySet(), "repos")

    /**
     * Capacity 41 matches the label: 21 prefix characters, 19 for UserRepositoriesDto and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserRepositoriesDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UserRepositoriesDto {
        var repos: MutableList<Repository>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for repos throws, whereas an empty array yields an empty list and is
                // accepted.
                0 -> repos = mutableListOfRepositoryAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("repos", "repos", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing repos key throws here, after the object has been fully read.
        return UserRepositoriesDto(
                repos ?: throw Util.missingProperty("repos", "repos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserRepositoriesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("repos")
        // The list is written as a JSON array by the same list adapter used for reading.
        mutableListOfRepositoryAdapter.toJson(writer, value_.repos)
        writer.endObject()
    }
}
