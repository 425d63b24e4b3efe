/*
 * README response with html and markdown, both required and non-null.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepositoryReadMe(
    val html: String,
    val markdown: String,
)
