/*
 * Converts OrganizationDto to and from a JSON object whose one required key, "org", is read and
 * written through a Moshi adapter for Organization.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrganizationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrganizationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("org")

  private val organizationAdapter: JsonAdapter<Organization> =
      moshi.adapter(Organization::class.java, emptySet(), "org")

  /**
   * Capacity 37 equals the output length: 21 prefix characters, 15 for OrganizationDto, 1 paren.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrganizationDto").append(')') }

  public override fun fromJson(reader: JsonReader): OrganizationDto {
    var org: Organization? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 matches "org"; an explicit null throws immediately with the property and JSON
        // names.
        0 -> org = organizationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("org", "org",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body with no "org" key reaches here with org null, so missingProperty throws; an empty
    // object {} fails this way.
    return OrganizationDto(
        org = org ?: throw Util.missingProperty("org", "org", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrganizationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("org")
    organizationAdapter.toJson(writer, value_.org)
    writer.endObject()
  }
}
