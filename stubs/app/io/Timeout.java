// Compile stand-in for a library internal; no job runs it.
package app.io;

public class Timeout {
}
