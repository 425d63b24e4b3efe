/*
 * Converts ContributorDto to and from a JSON object whose single required key, "contributors",
 * carries a list parsed by a Moshi adapter for MutableList<Contributor>. Other keys are skipped,
 * and the DTO is built only once the object is closed.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ContributorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContributorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contributors")

  private val mutableListOfContributorAdapter: JsonAdapter<MutableList<Contributor>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Contributor::class.java),
      emptySet(), "contributors")

  /**
   * Capacity 36 equals the output length: 21 prefix characters, 14 for ContributorDto, 1 paren.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ContributorDto").append(')') }

  public override fun fromJson(reader: JsonReader): ContributorDto {
    var contributors: MutableList<Contributor>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key replaces the earlier list; a null value throws rather than being
        // stored.
        0 -> contributors = mutableListOfContributorAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contributors", "contributors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContributorDto(
        contributors = contributors ?: throw Util.missingProperty("contributors", "contributors",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContributorDto?) {
    // Nulls are refused here; callers wanting null support must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contributors")
    mutableListOfContributorAdapter.toJson(writer, value_.contributors)
    writer.endObject()
  }
}
