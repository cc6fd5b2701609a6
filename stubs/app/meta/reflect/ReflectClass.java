// Compile stand-in for a library internal; no job runs it.
package app.meta.reflect;

import app.meta.javamodel.JavaElement;

public final class ReflectClass implements JavaElement {
    public final Class type;

    public ReflectClass(Class type) {
        this.type = type;
    }

    public PackageRef packageRef() {
        return null;
    }

    public String simpleName() {
        return type.getSimpleName();
    }

    public interface PackageRef {
        String value();
    }
}
