// Compile stand-in for a library internal; no job runs it.
package gl;

public interface EglState {
    void setActive(boolean active);
}
