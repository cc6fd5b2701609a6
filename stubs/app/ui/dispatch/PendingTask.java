// Compile stand-in for a library internal; no job runs it.
package app.ui.dispatch;

public interface PendingTask extends Runnable {
}
