// Compile stand-in for a library internal; no job runs it.
package ca;

public final class j_2 {
}
