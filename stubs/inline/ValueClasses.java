// Compile stand-in for a library internal; no job runs it.
package inline;

import descriptors.ClassifierDescriptor;

public abstract class ValueClasses {
    public static boolean isInlineClass(ClassifierDescriptor descriptor) {
        throw new UnsupportedOperationException();
    }

    public static boolean isValueClass(ClassifierDescriptor descriptor) {
        throw new UnsupportedOperationException();
    }
}
