// Compile stand-in for a library internal; no job runs it. It stands for the reflection fields of AndroidX's package-private ActivityRecreator.
package compat;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ActivityRecreateHelper {
    public static Handler mainHandler;
    public static Method requestRelaunchMethod;
    public static Method stopMethod;
    public static Method legacyStopMethod;
    public static Field tokenField;
    public static Field mainThreadField;
}
