// Compile stand-in for a library internal; no job runs it.
package callables;

import reflect.ClassifierRef;

public interface ApkInstaller {
    static boolean needsInstance(CallableDescriptor callable) {
        throw new UnsupportedOperationException();
    }

    static Class toJavaClass(ClassifierRef classifier) {
        throw new UnsupportedOperationException();
    }
}
