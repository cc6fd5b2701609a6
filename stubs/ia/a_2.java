// Compile stand-in for a library internal; no job runs it.
package ia;

public class a_2 extends builders.TextBuilder {
    public void r(byte value) {
    }

    public g b() {
        return null;
    }
}
