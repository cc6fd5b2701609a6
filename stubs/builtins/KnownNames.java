// Compile stand-in for a library internal; no job runs it.
package builtins;

public abstract class KnownNames {
    public static final Object EXCLUDED = new Object();
}
