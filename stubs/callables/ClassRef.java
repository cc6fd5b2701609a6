// Compile stand-in for a library internal; no job runs it.
package callables;

import descriptors.ClassifierDescriptor;

import reflect.ClassifierRef;

public interface ClassRef extends CallableContainer, ClassifierRef {
    boolean isCompanion();

    ClassifierDescriptor getDescriptor();
}
