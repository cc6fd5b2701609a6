// Compile stand-in for a shrunk library internal; no job runs it.
package input;

public interface CharSequenceInput extends CharSequence {
}
