// Compile stand-in for a shrunk library internal; no job runs it.
package app.http.protocol;

public final class ResponseStatus {
    public static final ResponseStatus expectationFailed = new ResponseStatus();
}
