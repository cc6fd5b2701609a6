// Compile stand-in for a library internal; no job runs it.
package paramlists;

import java.util.ArrayList;

public final class ParameterList extends ArrayList {
    public ParameterList(int capacity) {
        super(capacity);
    }

    public int count() {
        return size();
    }
}
