// Compile stand-in for a library internal; no job runs it.
package callables;

import descriptors.ClassifierDescriptor;

import reflect.Classifier;

public final class TypeParameter implements Classifier {
    public ClassifierDescriptor descriptor;
}
