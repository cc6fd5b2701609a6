// Compile stand-in for a library internal; no job runs it.
package holder;

public final class ActivityHolder {
    public ActivityHolder(int kind) {
    }
}
