// Compile stand-in for a library internal; no job runs it.
package builders;

public class TextBuilder {
}
