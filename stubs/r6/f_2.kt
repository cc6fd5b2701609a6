// Kotlin's Continuation under its shrunk name.
package r6

typealias f_2 = kotlin.coroutines.Continuation<Any?>
