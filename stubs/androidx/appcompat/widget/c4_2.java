// Compile stand-in for a library internal; no job runs it. It stands for the private reflection fields of AppCompat's ViewUtils.
package androidx.appcompat.widget;

import java.lang.reflect.Method;

public abstract class c4_2 {
    public static boolean a;
    public static Method b;
}
