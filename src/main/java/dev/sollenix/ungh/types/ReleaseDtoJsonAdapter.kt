/*
 * Converts {"release": {...}} to and from ReleaseDto by handing the single nested object to
 * Moshi's adapter for Release, which is resolved once when this adapter is built. fromJson keeps
 * the value in a local and skips every other key until endObject, then builds the DTO. toJson
 * writes the same single key back.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReleaseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReleaseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("release")

  private val releaseAdapter: JsonAdapter<Release> = moshi.adapter(Release::class.java, emptySet(),
      "release")

  /**
   * 32 is 21 characters for "GeneratedJsonAdapter(", 10 for "ReleaseDto" and 1 for ")".
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ReleaseDto").append(')') }

  public override fun fromJson(reader: JsonReader): ReleaseDto {
    var release: Release? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 for "release", the only name in options, and -1 for any other name;
        // a null value fails at once.
        0 -> release = releaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("release",
            "release", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "release" never appeared, missingProperty is thrown here rather than a DTO being built
    // with null.
    return ReleaseDto(
        release = release ?: throw Util.missingProperty("release", "release", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReleaseDto?): Unit {
    // A null argument is rejected; nullSafe() is the way to allow writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("release")
    releaseAdapter.toJson(writer, value_.release)
    writer.endObject()
  }
}
