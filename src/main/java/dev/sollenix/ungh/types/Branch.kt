/*
 * One branch entry: its name, a nested Commit and a protected flag.
 */
package dev.sollenix.ungh.types

data class Branch(
    val name: String,
    val commit: Commit,
    val protected: Boolean,
)
