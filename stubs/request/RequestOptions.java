// Compile stand-in for a shrunk library internal; no job runs it.
package request;

public final class RequestOptions {
    public boolean locked;
}
