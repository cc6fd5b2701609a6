// Compile stand-in for a library internal; no job runs it.
package app.util.keymap;

public abstract class ContentReader {
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static Object respond(Object call, Object message, Object type) {
        throw new UnsupportedOperationException();
    }
}
