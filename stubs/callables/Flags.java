// Compile stand-in for a library internal; no job runs it.
package callables;

public abstract class Flags {
    public static boolean descriptorBased;
}
