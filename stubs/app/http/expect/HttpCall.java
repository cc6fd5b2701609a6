// Compile stand-in for a shrunk library internal; no job runs it.
package app.http.expect;

import app.http.server.HttpRequest;

public abstract class HttpCall {
    public HttpRequest request;
}
