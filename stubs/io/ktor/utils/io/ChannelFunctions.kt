// Compile stand-in for a Ktor I/O function of the expect-continue handler; no job runs it.
package io.ktor.utils.io

fun k(channel: k0_2) {
}
