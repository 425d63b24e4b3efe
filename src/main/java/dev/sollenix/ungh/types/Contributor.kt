/*
 * One contributor: a Long id, a username and an Int contribution count.
 */
package dev.sollenix.ungh.types

data class Contributor(
    val id: Long,
    val username: String,
    val contributions: Int,
)
