// Compile stand-in for a library internal; no job runs it.
package oa;

public abstract class k_2 {
    public static void E(Object result) {
    }
}
