/*
 * Response pairing a SimpleFileMeta url with one SimpleFile's contents; both keys are required.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BranchFileDto(
    val meta: SimpleFileMeta,
    val file: SimpleFile,
)
