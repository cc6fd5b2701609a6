// Compile stand-in for a Ktor application call as the expect-continue handler reads it; no job runs
// it.
package app.http.expect;

import app.http.server.HttpRequest;

public abstract class HttpCall {
    public HttpRequest request;
}
