// Compile stand-in for a shrunk library internal; no job runs it.
package app.material;

public final class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
