/*
 * Metadata nested in BranchFilesDto that carries only a sha string.
 */
package dev.sollenix.ungh.types

data class FileMeta(
    val sha: String,
)
