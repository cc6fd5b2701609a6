// Compile stand-in for a shrunk library internal; no job runs it.
package types;

public abstract class BaseType {
}
