// Compile stand-in for a shrunk library internal; no job runs it.
package app.concurrent;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentTable extends ConcurrentHashMap<Object, Object> {
}
