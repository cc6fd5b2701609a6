// Compile stand-in for a library internal; no job runs it.
package a0;

public class g {
    public Object g;
    public Object i;
    public Object j;
}
