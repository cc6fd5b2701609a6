// Compile stand-in for a shrunk library internal; no job runs it.
package app.bridge;

public final class BridgeDefaults {
    public static final BridgeDefaults INSTANCE = new BridgeDefaults();
}
