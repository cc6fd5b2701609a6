// Compile stand-in for a shrunk library internal; no job runs it.
package view;

import java.util.WeakHashMap;

public abstract class ViewSupport {
    public static WeakHashMap animatorMap;
}
