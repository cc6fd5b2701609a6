// Compile stand-in for a library internal; no job runs it.
package scene;

public enum ScenePhase {
    SETUP
}
