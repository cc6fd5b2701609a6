// Compile stand-in for a shrunk library internal; no job runs it.
package androidx.constraintlayout.widget;

public final class d_2 {
}
