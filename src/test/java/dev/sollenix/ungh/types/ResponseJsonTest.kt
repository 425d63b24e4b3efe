/*
 * Checks the response types against one shared Moshi instance. Each sample is read and written
 * back and must reproduce its input string exactly. Three single tests pin the errors for a
 * missing key and for a null required value, and show that unknown nested keys are skipped. The
 * fixtures reuse shared constants, so nested records stay identical across types.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.Arguments
import org.junit.jupiter.params.provider.MethodSource

class ResponseJsonTest {
    /**
     * Built the same way as in the example; the reflection factory covers nested classes that have
     * no JsonClass annotation.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @ParameterizedTest(name = "{0}")
    @MethodSource("samples")
    fun `reads a response and writes it back`(type: Class<*>, json: String) {
        val adapter = moshi.adapter<Any>(type)
        // Pins that each DTO gets a generated adapter wrapped by nullSafe rather than a reflective
        // one, so a dropped annotation fails here.
        assertEquals("GeneratedJsonAdapter(${type.simpleName}).nullSafe()", adapter.toString())
        // An exact string match needs the fixture keys in constructor order; an absent
        // defaultBranch reads as null and is left out on write, so the output still matches.
        assertEquals(json, adapter.toJson(adapter.fromJson(json)))
    }

    @Test
    fun `a missing required key is reported after the object is read`() {
        val e = assertThrows<JsonDataException> {
            moshi.adapter(BranchFileDto::class.java).fromJson("""{"meta":{"url":"u"},"x":1}""")
        }
        // The unknown key x is skipped, and the gap is found only at the end of the object, so the
        // path is the root $.
        assertEquals("Required value 'file_' (JSON name 'file') missing at $", e.message)
    }

    @Test
    fun `a required key given as null is rejected`() {
        val e = assertThrows<JsonDataException> {
            moshi.adapter(RepositoryReadMe::class.java).fromJson("""{"html":"h","markdown":null}""")
        }
        // Unlike a missing key, a null fails at once, with the path pointing at the value.
        assertEquals("Non-null value 'markdown' was null at $.markdown", e.message)
    }

    @Test
    fun `unknown keys with nested values are skipped`() {
        val adapter = moshi.adapter(StarsDto::class.java)
        val json = """{"a":{"b":[1,{"c":null}]},"totalStars":1,"d":[[],{}],"stars":{"o/r":1}}"""
        // The nested object under a and the arrays under d are skipped whole, which leaves
        // totalStars 1 and one map entry.
        assertEquals(StarsDto(1, mutableMapOf("o/r" to 1)), adapter.fromJson(json))
    }

    companion object {
        /**
         * Left without its closing brace, so each sample can add a defaultBranch key before
         * closing it or close it directly.
         */
        private const val REPO = """{"id":1,"name":"widgets","repo":"acme/widgets",""" +
            """"description":"Widgets","createdAt":"2024-01-01T00:00:00Z",""" +
            """"updatedAt":"2024-01-02T00:00:00Z","pushedAt":"2024-01-03T00:00:00Z",""" +
            """"stars":5,"watchers":2,"forks":1"""
        private const val RELEASE = """{"id":3,"tag":"v1.0.0","author":"jdoe","name":"One",""" +
            """"draft":false,"prerelease":true,"createdAt":"2024-02-01T00:00:00Z",""" +
            """"publishedAt":"2024-02-02T00:00:00Z","markdown":"Notes","html":"<p>Notes</p>"}"""
        private const val USER = """{"id":11,"name":"Jane Doe","twitter":"jdoe","username":"jdoe"}"""

        /**
         * JvmStatic exposes samples as a static method, which is where MethodSource looks it up;
         * each pair becomes a class and its JSON, and the class names the case.
         */
        @JvmStatic
        fun samples() = listOf(
            RepositoryDto::class.java to """{"repo":$REPO,"defaultBranch":"main"}}""",
            ContributorDto::class.java to """{"contributors":[{"id":7,"username":"jdoe","contributions":42}]}""",
            BranchFilesDto::class.java to """{"meta":{"sha":"abc"},""" +
                """"files":[{"path":"README.md","mode":"100644","sha":"def","size":120}]}""",
            BranchFileDto::class.java to """{"meta":{"url":"https://example.com/README.md"},"file":{"contents":"# Hi"}}""",
            RepositoryReadMe::class.java to """{"html":"<h1>Hi</h1>","markdown":"# Hi"}""",
            ReleasesDto::class.java to """{"releases":[$RELEASE]}""",
            ReleaseDto::class.java to """{"release":$RELEASE}""",
            BranchDto::class.java to """{"branches":[{"name":"main",""" +
                """"commit":{"sha":"abc","url":"https://example.com/commit/abc"},"protected":true}]}""",
            OrganizationDto::class.java to """{"org":{"id":9,"name":"acme","description":"Tools"}}""",
            OrganizationRepositoriesDto::class.java to """{"repos":[$REPO}]}""",
            StarsDto::class.java to """{"totalStars":8,"stars":{"acme/widgets":5,"acme/gears":3}}""",
            UserDto::class.java to """{"user":$USER}""",
            UserRepositoriesDto::class.java to """{"repos":[$REPO,"defaultBranch":"dev"}]}""",
            UserQueryDto::class.java to """{"user":$USER}""",
        ).map { Arguments.of(it.first, it.second) }
    }
}
