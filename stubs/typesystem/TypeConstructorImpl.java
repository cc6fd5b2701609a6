// Compile stand-in for a library internal; no job runs it.
package typesystem;

import java.util.List;

import descriptors.ClassifierDescriptor;

public interface TypeConstructorImpl {
    List getParameters();

    ClassifierDescriptor getDeclarationDescriptor();
}
