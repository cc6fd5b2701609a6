// Compile stand-in for a library internal; no job runs it.
package ca;

public interface d_2 extends app.bridge.s_2 {
}
