// Compile stand-in for a library internal; no job runs it.
package app.ui.toolbar;

public abstract class ToolbarUtils {
}
