// Compile stand-in for a library internal; no job runs it.
package ui;

public final class Scale {
}
