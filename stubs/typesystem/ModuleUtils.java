// Compile stand-in for a library internal; no job runs it.
package typesystem;

public abstract class ModuleUtils {
    public static boolean isNullable(KotlinType type) {
        throw new UnsupportedOperationException();
    }
}
