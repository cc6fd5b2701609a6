// Compile stand-in for a shrunk library internal; no job runs it.
package app.ui.toolbar;

public abstract class ToolbarUtils {
}
