// Compile stand-in for a library internal; no job runs it.
package coroutines;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class InterceptorKey {
    public static final CoroutineContext.Key INSTANCE = ContinuationInterceptor.Key;
}
