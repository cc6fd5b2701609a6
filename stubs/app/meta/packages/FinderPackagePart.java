// Compile stand-in for a library internal; no job runs it.
package app.meta.packages;

import app.meta.handlers.HandlerFinder;
import app.meta.model.PackagePart;

public final class FinderPackagePart implements PackagePart {
    public HandlerFinder finder;
}
