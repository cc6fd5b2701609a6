// Compile stand-in for a library internal; no job runs it.
package logging;

public interface LogFactory {
}
