/*
 * Builds a Moshi instance with the Kotlin reflection factory, loads a class from the types package
 * by the simple name given, and round-trips standard input through its adapter.
 */
package dev.sollenix.ungh.example

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Reads one response of the type named by the only argument (such as RepositoryDto) from standard
 * input, prints the value read, then the JSON written back from it.
 */
fun main(args: Array<String>) {
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val adapter = moshi.adapter<Any>(Class.forName("dev.sollenix.ungh.types.${args[0]}"))
    val value = adapter.fromJson(System.`in`.bufferedReader().readText())
    println(value)
    println(adapter.toJson(value))
}
