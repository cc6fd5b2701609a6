// Compile stand-in for a library internal; no job runs it.
package app.meta.lazy;

import app.meta.javamodel.JavaElement;
import app.meta.model.ClassModel;

public final class LazyPackage {
    public Components components;

    public static final class Components {
        public Resolver resolver;
    }

    public interface Resolver {
        ClassModel resolve(String name, JavaElement element);
    }
}
