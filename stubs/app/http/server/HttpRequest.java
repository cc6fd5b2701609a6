// Compile stand-in for a Ktor server request as the expect-continue handler reads it; no job runs it.
package app.http.server;

import io.ktor.http.Headers;

public abstract class HttpRequest {
    public Headers headers;
}
