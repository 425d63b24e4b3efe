/*
 * Star totals: an Int total plus a map from name to count, such as o/r to 1.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StarsDto(
    val totalStars: Int,
    val stars: MutableMap<String, Int>,
)
