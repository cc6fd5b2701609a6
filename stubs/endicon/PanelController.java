// Compile stand-in for a library internal; no job runs it.
package endicon;

public interface PanelController {
    void setShown(boolean shown);
}
