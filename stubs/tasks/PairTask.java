// Compile stand-in for a library internal; no job runs it.
package tasks;

public final class PairTask implements Runnable {
    public PairTask(Object first, int kind, Object second) {
    }

    @Override
    public void run() {
    }
}
