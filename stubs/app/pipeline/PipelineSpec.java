// Compile stand-in for a library internal; no job runs it.
package app.pipeline;

import java.util.Map;

public final class PipelineSpec {
    public Map entries;
}
