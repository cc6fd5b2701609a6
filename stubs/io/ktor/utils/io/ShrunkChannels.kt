// Compile stand-in for a shrunk library internal; no job runs it.
package io.ktor.utils.io

fun k(channel: k0_2) {
}
