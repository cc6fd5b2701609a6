// Compile stand-in for a library internal; no job runs it.
package app.collecting;

import app.stream.StreamCollector;

import kotlin.coroutines.CoroutineContext;

public final class CheckedCollector {
    public CheckedCollector(StreamCollector collector, CoroutineContext context) {
    }

    public void release() {
    }
}
