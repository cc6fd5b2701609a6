// Compile stand-in for the job-holding scope of Ktor's expect-continue handler; no job runs it.
package app.http.expect;

import kotlinx.coroutines.Job;

public abstract class ExpectHandler {
    public Job job;

    public abstract Object handle();
}
