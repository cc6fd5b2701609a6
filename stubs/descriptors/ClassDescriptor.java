// Compile stand-in for a shrunk library internal; no job runs it.
package descriptors;

public interface ClassDescriptor extends ClassifierDescriptor {
    Object getContainingDeclaration();
}
