/*
 * Nested in BranchFileDto; carries a file's contents as one string.
 */
package dev.sollenix.ungh.types

data class SimpleFile(
    val contents: String,
)
