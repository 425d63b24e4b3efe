/*
 * Organization record; description is nullable, so a JSON null is accepted there.
 */
package dev.sollenix.ungh.types

data class Organization(
    val id: Long,
    val name: String,
    val description: String?,
)
