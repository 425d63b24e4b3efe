/*
 * Converts {"repo": {...}} to and from RepositoryDto, passing the nested object to Moshi's adapter
 * for Repository, which is looked up once in the constructor. fromJson reads into a local, skips
 * other keys, and builds the DTO only after the object is closed. toJson mirrors this by writing
 * the one key.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RepositoryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RepositoryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("repo")

  private val repositoryAdapter: JsonAdapter<Repository> = moshi.adapter(Repository::class.java,
      emptySet(), "repo")

  /**
   * 35 is 21 characters for "GeneratedJsonAdapter(", 13 for "RepositoryDto" and 1 for ")".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RepositoryDto").append(')') }

  public override fun fromJson(reader: JsonReader): RepositoryDto {
    var repo: Repository? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is "repo"; a null value throws unexpectedNull, and a second "repo" key
        // overwrites the first.
        0 -> repo = repositoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repo", "repo",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "repo" key throws missingProperty only after the whole object has been read.
    return RepositoryDto(
        repo = repo ?: throw Util.missingProperty("repo", "repo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RepositoryDto?): Unit {
    // Writing null directly is refused; callers must use nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("repo")
    repositoryAdapter.toJson(writer, value_.repo)
    writer.endObject()
  }
}
