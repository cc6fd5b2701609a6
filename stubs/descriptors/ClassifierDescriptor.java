// Compile stand-in for a library internal; no job runs it.
package descriptors;

import typesystem.TypeConstructorImpl;

public interface ClassifierDescriptor {
    TypeConstructorImpl getTypeConstructor();
}
