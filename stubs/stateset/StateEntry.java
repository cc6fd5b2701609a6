// Compile stand-in for a shrunk library internal; no job runs it.
package stateset;

public final class StateEntry {
}
