// Compile stand-in for a library internal; no job runs it.
package signatures;

public final class Signature {
    public final String value;

    public Signature(String value) {
        this.value = value;
    }
}
