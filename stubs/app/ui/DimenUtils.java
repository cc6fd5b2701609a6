// Compile stand-in for a library internal; no job runs it.
package app.ui;

import java.util.Collections;
import java.util.List;

public abstract class DimenUtils {
    public static List asList(Object value) {
        return Collections.singletonList(value);
    }
}
