// Compile stand-in for a library internal; no job runs it.
package callables;

public interface CallableDescriptor {
    CallableContainer getContainer();
}
