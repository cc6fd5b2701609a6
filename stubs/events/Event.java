// Compile stand-in for a library internal; no job runs it.
package events;

public interface Event {
}
