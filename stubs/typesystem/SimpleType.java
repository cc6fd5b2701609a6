// Compile stand-in for a library internal; no job runs it.
package typesystem;

public interface SimpleType extends KotlinType {
}
