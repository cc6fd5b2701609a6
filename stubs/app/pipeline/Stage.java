// Compile stand-in for a shrunk library internal; no job runs it.
package app.pipeline;

public interface Stage {
}
