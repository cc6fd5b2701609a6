// Compile stand-in for a library internal; no job runs it.
package app.state;

public final class StateStore {
}
