/*
 * Nested in BranchFileDto; carries only the file's url.
 */
package dev.sollenix.ungh.types

data class SimpleFileMeta(
    val url: String,
)
