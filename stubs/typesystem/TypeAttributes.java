// Compile stand-in for a library internal; no job runs it.
package typesystem;

public final class TypeAttributes {
    public static final TypeAttributes EMPTY = new TypeAttributes();
}
