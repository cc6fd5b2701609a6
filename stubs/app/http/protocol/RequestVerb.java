// Compile stand-in for a shrunk library internal; no job runs it.
package app.http.protocol;

public final class RequestVerb {
    public static final RequestVerb exempt = new RequestVerb();
}
