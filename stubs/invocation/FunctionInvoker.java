// Compile stand-in for a library internal; no job runs it.
package invocation;

public abstract class FunctionInvoker {
    public static Object invokeDirect(Object owner, Object source, Object function, Object args, Object continuation) {
        throw new UnsupportedOperationException();
    }

    public static Object invokeWithParameters(Object owner, Object source, Object function, Object args, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
