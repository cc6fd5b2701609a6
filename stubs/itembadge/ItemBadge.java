// Compile stand-in for a shrunk library internal; no job runs it.
package itembadge;

public final class ItemBadge {
}
