// Compile stand-in for a shrunk library internal; no job runs it.
package app.state;

public final class StateStore {
}
