// Compile stand-in for a library internal; no job runs it.
package work;

public abstract class BackgroundWork {
    public static void process() {
    }
}
