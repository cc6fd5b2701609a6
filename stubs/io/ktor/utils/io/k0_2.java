// Compile stand-in for a Ktor I/O channel type of the CIO server pipeline; no job runs it.
package io.ktor.utils.io;

public abstract class k0_2 implements s_2 {
    public abstract j_2 c();

    public abstract void i();
}
