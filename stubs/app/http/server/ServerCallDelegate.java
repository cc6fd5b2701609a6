// Compile stand-in for a Ktor callback that the suspend helpers of app.http.expect run with a Unit
// subject; no job runs it.
package app.http.server;

public interface ServerCallDelegate {
    Object execute(Object subject, Object context);
}
