// Compile stand-in for a library internal; no job runs it.
package scopes;

public final class ChainedScope implements Scope {
    public final Scope[] scopes;

    public ChainedScope(String debugName, Scope[] scopes) {
        this.scopes = scopes;
    }
}
