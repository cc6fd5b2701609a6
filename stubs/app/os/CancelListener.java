// Compile stand-in for a shrunk library internal; no job runs it.
package app.os;

public interface CancelListener {
    void onCancel();
}
