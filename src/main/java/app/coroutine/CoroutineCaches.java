/*
 * Keeps one shared z2_2 built from three nulls, plus a settable cached z2_2.
 */
package app.coroutine;

import androidx.appcompat.widget.z2_2;

public abstract class CoroutineCaches {
    public static final z2_2 emptyHolder = new z2_2(null, null, null);
    public static z2_2 cachedHolder;
}
