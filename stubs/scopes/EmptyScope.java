// Compile stand-in for a library internal; no job runs it.
package scopes;

public final class EmptyScope implements Scope {
    public static final EmptyScope INSTANCE = new EmptyScope();
}
