/*
 * Converts BranchFileDto to and from a JSON object with two required keys, "meta" and "file", each
 * delegated to its own Moshi adapter. Keys may arrive in any order; both values are held in locals
 * until endObject, then checked together.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BranchFileDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BranchFileDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "file")

  private val simpleFileMetaAdapter: JsonAdapter<SimpleFileMeta> =
      moshi.adapter(SimpleFileMeta::class.java, emptySet(), "meta")

  private val simpleFileAdapter: JsonAdapter<SimpleFile> =
      moshi.adapter(SimpleFile::class.java, emptySet(), "file")

  /**
   * Capacity 35 is the exact output length: 21 prefix characters, 13 for BranchFileDto, 1 paren.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BranchFileDto").append(')') }

  public override fun fromJson(reader: JsonReader): BranchFileDto {
    var meta: SimpleFileMeta? = null
    // Named file_ locally; error messages report it as property file_ with JSON key file.
    var file_: SimpleFile? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> meta = simpleFileMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
            "meta", reader)
        // Index 1 matches "file"; a null value throws at once, naming the property file_ and the
        // JSON key file.
        1 -> file_ = simpleFileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_",
            "file", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws, with meta checked first, so a body lacking both reports meta.
    return BranchFileDto(
        meta =  meta ?: throw Util.missingProperty("meta", "meta", reader),
        file = file_ ?: throw Util.missingProperty("file_", "file", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BranchFileDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    simpleFileMetaAdapter.toJson(writer, value_.meta)
    writer.name("file")
    simpleFileAdapter.toJson(writer, value_.file)
    writer.endObject()
  }
}
