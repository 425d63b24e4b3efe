/*
 * Converts a JSON object with two string keys, "html" and "markdown", to and from
 * RepositoryReadMe, with both fields sharing one String adapter obtained from Moshi at
 * construction. fromJson fills two locals in whatever order the keys arrive and ignores any other
 * keys. Once the object closes, it requires both values to be present and non-null. toJson always
 * writes html first, then markdown.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RepositoryReadMeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RepositoryReadMe>() {
  /**
   * Order matters here: selectName returns 0 for "html" and 1 for "markdown", which must match the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("html", "markdown")

  /**
   * One adapter serves both keys; "html" is only the field name given with the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "html")

  /**
   * 38 is 21 characters for "GeneratedJsonAdapter(", 16 for "RepositoryReadMe" and 1 for ")".
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RepositoryReadMe").append(')') }

  public override fun fromJson(reader: JsonReader): RepositoryReadMe {
    var html: String? = null
    var markdown: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html",
            reader)
        // For example, {"markdown":"# A","html":"<h1>A</h1>"} reads correctly, because each key
        // goes to its own local whatever the order.
        1 -> markdown = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markdown",
            "markdown", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // html is checked before markdown, so when both keys are missing the error names html.
    return RepositoryReadMe(
        html = html ?: throw Util.missingProperty("html", "html", reader),
        markdown = markdown ?: throw Util.missingProperty("markdown", "markdown", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RepositoryReadMe?): Unit {
    // A null argument throws; nullSafe() must wrap this adapter to allow writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("html")
    stringAdapter.toJson(writer, value_.html)
    writer.name("markdown")
    stringAdapter.toJson(writer, value_.markdown)
    writer.endObject()
  }
}
