// Compile stand-in for a library internal; no job runs it.
package materialutil;

public final class ViewAlphaMode {
    public ViewAlphaMode(int kind) {
    }
}
