/*
 * One file entry: path, mode string, sha and a Long size.
 */
package dev.sollenix.ungh.types

data class BranchFile(
    val path: String,
    val mode: String,
    val sha: String,
    val size: Long,
)
