// Compile stand-in for a library internal; no job runs it.
package app.events;

import io.ktor.util.internal.b_2;

import kotlin.jvm.functions.Function1;

public final class EventSubscription extends b_2 {
    public final Function1 handler;

    public EventSubscription(Function1 handler) {
        this.handler = handler;
    }
}
