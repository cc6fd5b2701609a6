// Compile stand-in for a library internal; no job runs it.
package app.pipeline;

import app.gl.EglState;
import app.sources.DataSource;

public final class PipelineRunner {
    public PipelineRunner(DataSource a, DataSource b, DataSource c, DataSource d, StageSink e, StageSink f, EglState state) {
    }
}
