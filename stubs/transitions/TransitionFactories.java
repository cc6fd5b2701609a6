// Compile stand-in for a library internal; no job runs it.
package transitions;

public abstract class TransitionFactories {
    public static final Object DEFAULT = new Object();
}
