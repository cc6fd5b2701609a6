// Compile stand-in for a library internal; no job runs it.
package input;

public interface CharSequenceInput extends CharSequence {
}
