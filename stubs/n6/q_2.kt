// Kotlin's Unit under its shrunk name.
package n6

object q_2 {
    @JvmField
    val a: Unit = Unit
}
