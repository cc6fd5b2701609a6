// Compile stand-in for a library internal; no job runs it.
package types;

public abstract class BaseType {
}
