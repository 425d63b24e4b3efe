/*
 * Converts {"releases": [...]} to and from ReleasesDto. At construction, Moshi supplies a
 * MutableList<Release> adapter, which in turn uses its own adapter for each Release. Reading
 * collects the list in a local, skips unknown keys, and checks that the key was present only after
 * endObject. Writing always emits the one key followed by the list.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReleasesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReleasesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("releases")

  private val mutableListOfReleaseAdapter: JsonAdapter<MutableList<Release>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Release::class.java),
      emptySet(), "releases")

  /**
   * 33 is 21 characters for "GeneratedJsonAdapter(", 11 for "ReleasesDto" and 1 for ")".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ReleasesDto").append(')') }

  public override fun fromJson(reader: JsonReader): ReleasesDto {
    var releases: MutableList<Release>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is not null, so it passes; a JSON null throws, and a repeated key keeps
        // the last list read.
        0 -> releases = mutableListOfReleaseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("releases", "releases", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of "releases" is reported here, naming the key for both the property and the JSON
    // name.
    return ReleasesDto(
        releases = releases ?: throw Util.missingProperty("releases", "releases", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReleasesDto?): Unit {
    // Non-null input is required; wrap with nullSafe() to write null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("releases")
    mutableListOfReleaseAdapter.toJson(writer, value_.releases)
    writer.endObject()
  }
}
