// Compile stand-in for a library internal; no job runs it.
package ia;

public final class g {
}
