// Compile stand-in for a library internal; no job runs it.
package app.meta.handlers;

import app.meta.naming.ClassRef;

public interface HandlerFinder {
    ResolvedHandler findHandler(ClassRef ref);
}
