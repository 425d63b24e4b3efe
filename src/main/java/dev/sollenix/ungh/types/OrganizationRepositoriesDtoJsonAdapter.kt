/*
 * Converts the JSON object {"repos": [...]} to and from OrganizationRepositoriesDto. The one key
 * is read and written through a list adapter that Moshi resolves once, in the constructor, for
 * MutableList<Repository>. Reading matches each name against the prebuilt options table and keeps
 * the value in a local. The DTO is built only after the object closes, so an absent, null or
 * unknown key is dealt with before construction.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrganizationRepositoriesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrganizationRepositoriesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("repos")

  /**
   * Each Repository element is handled by whatever adapter this Moshi instance holds for that
   * type; "repos" is the field name passed along with the lookup.
   */
  private val mutableListOfRepositoryAdapter: JsonAdapter<MutableList<Repository>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Repository::class.java),
      emptySet(), "repos")

  /**
   * Capacity 49 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 27 for
   * "OrganizationRepositoriesDto" and 1 for ")".
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OrganizationRepositoriesDto").append(')') }

  public override fun fromJson(reader: JsonReader): OrganizationRepositoriesDto {
    var repos: MutableList<Repository>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here instead of being stored; if "repos" appears twice, the later
        // list replaces the earlier one.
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
    // A missing "repos" key is detected only here, after the whole object has been consumed.
    return OrganizationRepositoriesDto(
        repos = repos ?: throw Util.missingProperty("repos", "repos", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrganizationRepositoriesDto?): Unit {
    // Input must be non-null; to write null as JSON null, wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("repos")
    mutableListOfRepositoryAdapter.toJson(writer, value_.repos)
    writer.endObject()
  }
}
