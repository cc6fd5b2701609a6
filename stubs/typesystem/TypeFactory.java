// Compile stand-in for a library internal; no job runs it.
package typesystem;

import java.util.List;

public abstract class TypeFactory {
    public static SimpleType simpleType(List arguments, TypeAttributes attributes, TypeConstructorImpl constructor, boolean nullable) {
        throw new UnsupportedOperationException();
    }
}
