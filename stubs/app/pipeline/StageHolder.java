// Compile stand-in for a library internal; no job runs it.
package app.pipeline;

public final class StageHolder {
    public Object stage;
    public Object state;
}
