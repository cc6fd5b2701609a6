// Compile stand-in for a library internal; no job runs it.
package callables;

import reflection.ReflectedFunction;
import reflection.ReflectedParameter;

public abstract class DateFormatter {
    public static ReflectedParameter getReceiverParameter(ReflectedFunction function) {
        return null;
    }
}
