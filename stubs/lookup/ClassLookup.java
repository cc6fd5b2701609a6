// Compile stand-in for a library internal; no job runs it.
package lookup;

import reflect.ClassifierRef;

public abstract class ClassLookup {
    public static ClassLookup INSTANCE;

    public abstract ClassifierRef get(Class type);
}
