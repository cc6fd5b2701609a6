// Kotlin's Function2 under its shrunk name: F is invoke.
package b7;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2 {
    Object F(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return F(first, second);
    }
}
