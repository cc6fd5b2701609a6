// Compile stand-in for a shrunk library internal; no job runs it.
package androidx.appcompat.widget;

import java.lang.reflect.Method;

public abstract class c4_2 {
    public static boolean a;
    public static Method b;
}
