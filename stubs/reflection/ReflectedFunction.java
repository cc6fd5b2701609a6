// Compile stand-in for a library internal; no job runs it.
package reflection;

import java.util.List;

public interface ReflectedFunction {
    boolean isAbstract();

    boolean isExternal();

    boolean isInline();

    boolean isOperator();

    List getParameters();
}
