// Compile stand-in for a shrunk library internal; no job runs it.
package androidx.activity;

public interface o_2 {
}
