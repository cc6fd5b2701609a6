// Compile stand-in for a shrunk library internal; no job runs it.
package r6

// Kotlin's Continuation under its shrunk name.
typealias f_2 = kotlin.coroutines.Continuation<Any?>
