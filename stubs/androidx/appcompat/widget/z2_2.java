// Compile stand-in for a library internal; no job runs it.
package androidx.appcompat.widget;

public final class z2_2 {
    public z2_2(Object first, Object second, Object third) {
    }
}
