// Compile stand-in for a library internal; no job runs it.
package jvm;

import callables.ApkInstaller;

public final class FieldSignature implements ApkInstaller {
    public String name;
    public String descriptor;
}
