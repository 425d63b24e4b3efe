/*
 * Response holding a FileMeta sha plus a list of BranchFile entries.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BranchFilesDto(
    val meta: FileMeta,
    val files: MutableList<BranchFile>,
)
