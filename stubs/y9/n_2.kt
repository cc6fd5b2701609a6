// Kotlin's String.substringAfterLast(delimiter, missingDelimiterValue) under its shrunk name.
package y9

object n_2 {
    @JvmStatic
    fun r0(text: String, delimiter: Char, missing: String): String = text.substringAfterLast(delimiter, missing)
}
