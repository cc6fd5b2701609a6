// Compile stand-in for a library internal; no job runs it.
package app.gl;

public final class EglState {
}
