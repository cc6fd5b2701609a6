// Compile stand-in for a shrunk library internal; no job runs it.
package y9

// Kotlin's String.substringAfterLast(delimiter, missingDelimiterValue) under its shrunk name.
object n_2 {
    @JvmStatic
    fun r0(text: String, delimiter: Char, missing: String): String = text.substringAfterLast(delimiter, missing)
}
