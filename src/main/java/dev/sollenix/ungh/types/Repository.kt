/*
 * Repository record; description may be null, and defaultBranch falls back to null when its key is
 * absent.
 */
package dev.sollenix.ungh.types

data class Repository(
    val id: Long,
    val name: String,
    val repo: String,
    val description: String?,
    val createdAt: String,
    val updatedAt: String,
    val pushedAt: String,
    val stars: Int,
    val watchers: Int,
    val forks: Int,
    val defaultBranch: String? = null,
)
