// Compile stand-in for a library internal; no job runs it.
package app.io;

import org.json.JSONObject;

public abstract class DomainInfoStore {
    public String cachedDomain;

    public abstract boolean hasFlag(JSONObject json, String key, Boolean value);

    public abstract void fail(int requestId);

    public abstract void succeed(int requestId);

    public abstract void save(JSONObject json, String key);
}
