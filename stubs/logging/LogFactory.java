// Compile stand-in for a shrunk library internal; no job runs it.
package logging;

public interface LogFactory {
}
