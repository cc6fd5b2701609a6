// Compile stand-in for a library internal; no job runs it.
package jvmsupport;

public final class Reflection {
    public static final Factory factory = new Factory();

    public static final class Factory {
        public String renderLambdaToString(Object lambda) {
            return kotlin.jvm.internal.Reflection.renderLambdaToString((kotlin.jvm.internal.FunctionBase) lambda);
        }
    }
}
