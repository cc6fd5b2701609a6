// Compile stand-in for a shrunk library internal; no job runs it.
package app.http.server;

import io.ktor.http.Headers;

public abstract class HttpRequest {
    public Headers headers;
}
