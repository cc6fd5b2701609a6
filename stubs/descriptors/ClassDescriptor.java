// Compile stand-in for a library internal; no job runs it.
package descriptors;

public interface ClassDescriptor extends ClassifierDescriptor {
    Object getContainingDeclaration();
}
