// Compile stand-in for a library internal; no job runs it.
package androidx.activity;

public final class m_2 {
    public Runnable h;
}
