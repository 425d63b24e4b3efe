/*
 * User record; name and twitter are nullable, while id and username are required.
 */
package dev.sollenix.ungh.types

data class User(
    val id: Long,
    val name: String?,
    val twitter: String?,
    val username: String,
)
