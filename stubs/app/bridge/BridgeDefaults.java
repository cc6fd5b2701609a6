// Compile stand-in for the companion (factory) of a kotlinx.coroutines channel type; no job runs it.
package app.bridge;

public final class BridgeDefaults {
    public static final BridgeDefaults INSTANCE = new BridgeDefaults();
}
