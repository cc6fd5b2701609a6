// Compile stand-in for a library internal; no job runs it.
package app.io;

public interface ResultListener {
    void onResult(String result);

    void onError(String error);
}
