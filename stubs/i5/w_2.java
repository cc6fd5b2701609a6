// Compile stand-in for Ktor's HTTP protocol versions as the CIO server pipeline compares them; no
// job runs it.
package i5;

public final class w_2 {
    public static w_2 f;
    public static w_2 g;
}
