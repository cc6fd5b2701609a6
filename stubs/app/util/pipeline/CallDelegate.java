// Compile stand-in for a library internal; no job runs it.
package app.util.pipeline;

public interface CallDelegate {
    Object execute(Object subject, Object context);
}
