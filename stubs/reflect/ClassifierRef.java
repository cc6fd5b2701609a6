// Compile stand-in for a library internal; no job runs it.
package reflect;

public interface ClassifierRef extends Classifier {
}
