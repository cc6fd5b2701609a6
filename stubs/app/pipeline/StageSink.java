// Compile stand-in for a library internal; no job runs it.
package app.pipeline;

public interface StageSink {
}
