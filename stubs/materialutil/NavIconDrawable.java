// Compile stand-in for a shrunk library internal; no job runs it.
package materialutil;

public interface NavIconDrawable {
    void setProgress(float progress);
}
