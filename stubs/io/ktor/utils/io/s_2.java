// Compile stand-in for Ktor's ByteReadChannel as the CIO server pipeline uses it; no job runs it.
package io.ktor.utils.io;

public interface s_2 {
}
