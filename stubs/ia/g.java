// Compile stand-in for a shrunk library internal; no job runs it.
package ia;

public final class g {
}
