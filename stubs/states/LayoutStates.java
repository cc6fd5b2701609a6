// Compile stand-in for a shrunk library internal; no job runs it.
package states;

public final class LayoutStates {
}
