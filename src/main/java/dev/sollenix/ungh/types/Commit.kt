/*
 * Commit reference nested inside Branch: a sha and its url.
 */
package dev.sollenix.ungh.types

data class Commit(
    val sha: String,
    val url: String,
)
