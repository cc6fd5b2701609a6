// Kotlin's CoroutineSingletons under its shrunk name.
package s6;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
