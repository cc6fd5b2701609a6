/*
 * Supplier-style interface whose one method returns an untyped value on demand.
 */
package app.core;

public interface ValueSupplier {
    Object get();
}
