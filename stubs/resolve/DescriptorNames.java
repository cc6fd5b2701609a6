// Compile stand-in for a library internal; no job runs it.
package resolve;

import descriptors.ClassDescriptor;

public abstract class DescriptorNames {
    public static Object fqNameOf(ClassDescriptor descriptor) {
        throw new UnsupportedOperationException();
    }
}
