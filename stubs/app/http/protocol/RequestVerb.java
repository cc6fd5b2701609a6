// Compile stand-in for Ktor's HTTP methods as the expect-continue handler compares them; no job
// runs it.
package app.http.protocol;

public final class RequestVerb {
    public static final RequestVerb exempt = new RequestVerb();
}
