/*
 * Release record; timestamps stay plain strings, and the notes come as both markdown and html.
 */
package dev.sollenix.ungh.types

data class Release(
    val id: Long,
    val tag: String,
    val author: String,
    val name: String,
    val draft: Boolean,
    val prerelease: Boolean,
    val createdAt: String,
    val publishedAt: String,
    val markdown: String,
    val html: String,
)
