// Compile stand-in for a shrunk library internal; no job runs it.
package builders;

public class TextBuilder {
}
