// Compile stand-in for a shrunk library internal; no job runs it.
package app.http.server;

public interface ServerCallDelegate {
    Object execute(Object subject, Object context);
}
