// Compile stand-in for a shrunk library internal; no job runs it.
package scene;

public enum ScenePhase {
    SETUP
}
