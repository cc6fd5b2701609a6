// Compile stand-in for a shrunk library internal; no job runs it.
package ui;

public final class Scale {
}
