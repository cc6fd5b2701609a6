// Compile stand-in for a shrunk library internal; no job runs it.
package app.http.expect;

import kotlinx.coroutines.Job;

public abstract class ExpectHandler {
    public Job job;

    public abstract Object handle();
}
