/*
 * Converts BranchDto to and from a JSON object whose one required key, "branches", holds a list
 * handed to a Moshi adapter for MutableList<Branch>. fromJson collects the list while scanning
 * keys and builds the DTO only after endObject.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BranchDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BranchDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("branches")

  private val mutableListOfBranchAdapter: JsonAdapter<MutableList<Branch>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Branch::class.java),
      emptySet(), "branches")

  /**
   * Capacity 31 equals the output length: 21 prefix characters, 9 for BranchDto, 1 closing paren.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BranchDto").append(')') }

  public override fun fromJson(reader: JsonReader): BranchDto {
    var branches: MutableList<Branch>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 for "branches"; a repeated key overwrites the earlier list, and an
        // explicit null throws.
        0 -> branches = mutableListOfBranchAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("branches", "branches", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves branches null, so this throws instead of building a DTO without a list.
    return BranchDto(
        branches = branches ?: throw Util.missingProperty("branches", "branches", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BranchDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("branches")
    mutableListOfBranchAdapter.toJson(writer, value_.branches)
    writer.endObject()
  }
}
