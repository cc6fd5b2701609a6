// Compile stand-in for a library internal; no job runs it.
package typesystem;

public interface KotlinType {
    TypeConstructorImpl getConstructor();
}
