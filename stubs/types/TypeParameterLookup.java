// Compile stand-in for a library internal; no job runs it.
package types;

import java.util.List;

import reflect.ClassifierRef;

public abstract class TypeParameterLookup {
    public static List parametersOf(ClassifierRef classifier) {
        throw new UnsupportedOperationException();
    }
}
