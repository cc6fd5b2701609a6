// Compile stand-in for a library internal; no job runs it.
package callables;

import reflect.ClassifierRef;

public final class DeclaredCallable {
    public DeclaredCallable(CallableDescriptor callable, ClassifierRef owner) {
    }
}
