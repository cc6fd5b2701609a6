// Compile stand-in for a library internal; no job runs it.
package app.pipeline;

import app.gl.EglState;

public final class StageRunner {
    public StageRunner(Stage stage, EglState state) {
    }
}
