// Compile stand-in for a shrunk library internal; no job runs it.
package app.gl;

public final class EglState {
}
