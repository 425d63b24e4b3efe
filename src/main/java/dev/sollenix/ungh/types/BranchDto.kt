/*
 * Top-level response wrapping a list of Branch under the key branches.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BranchDto(
    val branches: MutableList<Branch>,
)
