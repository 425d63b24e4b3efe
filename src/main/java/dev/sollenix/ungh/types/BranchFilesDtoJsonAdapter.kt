/*
 * Converts BranchFilesDto to and from a JSON object with required keys "meta", read through a
 * FileMeta adapter, and "files", read as a MutableList<BranchFile>. fromJson accepts the keys in
 * either order and skips unknown ones; toJson writes meta before files.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BranchFilesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BranchFilesDto>() {
  /**
   * selectName returns 0 for "meta", 1 for "files" and -1 for anything else, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "files")

  private val fileMetaAdapter: JsonAdapter<FileMeta> =
      moshi.adapter(FileMeta::class.java, emptySet(), "meta")

  private val mutableListOfBranchFileAdapter: JsonAdapter<MutableList<BranchFile>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, BranchFile::class.java),
      emptySet(), "files")

  /**
   * Capacity 36 matches the output length: 21 prefix characters, 14 for BranchFilesDto, 1 paren.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BranchFilesDto").append(')') }

  public override fun fromJson(reader: JsonReader): BranchFilesDto {
    var meta: FileMeta? = null
    var files: MutableList<BranchFile>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> meta = fileMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta",
            reader)
        // An explicit null for files throws here; an empty array is accepted and yields an empty
        // list.
        1 -> files = mutableListOfBranchFileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files", "files", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue after skipName discards the whole unknown value, including nested objects or
          // arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BranchFilesDto(
        meta =  meta ?: throw Util.missingProperty("meta", "meta", reader),
        files = files ?: throw Util.missingProperty("files", "files", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BranchFilesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    fileMetaAdapter.toJson(writer, value_.meta)
    writer.name("files")
    mutableListOfBranchFileAdapter.toJson(writer, value_.files)
    writer.endObject()
  }
}
