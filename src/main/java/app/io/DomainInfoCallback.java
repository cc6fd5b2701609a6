/*
 * Routes a text result into one of three handling paths on a DomainInfoStore, chosen by the kind
 * given at construction, and passes the stored request id with each store call. Kind 0 checks a
 * "domain_info" flag in the parsed JSON. Kind 1 caches the raw text with an expiry time and
 * reports success. Any other kind checks an "ip_tcp_info" flag before saving the parsed JSON.
 * Null, empty or unparsable input, and every onError call, end in store.fail.
 */
package app.io;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DomainInfoCallback implements ResultListener {

    public final DomainInfoStore store;
    public final int requestId;
    public final int kind;

    public DomainInfoCallback(DomainInfoStore store, int requestId, int kind) {
        this.kind = kind;
        this.store = store;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(String s) {
        final DomainInfoStore store = this.store;
        final int requestId = this.requestId;
        switch (kind) {
            case 0:
            try {
                if (s != null && !TextUtils.isEmpty(s)) {
                    JSONObject json = new JSONObject(s);
                    // Kind 0 only ever reports failure; when the flag is present it returns
                    // without calling the store again.
                    if (!store.hasFlag(json, "domain_info", Boolean.TRUE)) {
                        store.fail(requestId);
                        return;
                    }
                    return;
                }
            } catch (JSONException e) {
            }
            // Reached when the text is null or empty, or when the JSONException from parsing was
            // swallowed above.
            store.fail(requestId);
            return;
            case 1:
            try {
                if (s != null && !TextUtils.isEmpty(s)) {
                    JSONObject json = new JSONObject();
                    json.put("du", s);
                    // Cached domain expires after one day.
                    json.put("dct", System.currentTimeMillis() + 86400000L);
                    store.save(json, "oss_domain_info");
                    // A JSONException from either put skips save, this field update and succeed,
                    // and falls through to fail.
                    store.cachedDomain = s;
                    store.succeed(requestId);
                    return;
                }
            } catch (JSONException e) {
            }
            store.fail(requestId);
            return;
            default:
            try {
                if (s != null && !TextUtils.isEmpty(s)) {
                    JSONObject json = new JSONObject(s);
                    if (!store.hasFlag(json, "ip_tcp_info", Boolean.TRUE)) {
                        store.fail(requestId);
                        return;
                    }
                    store.save(json, "domain_info");
                    return;
                }
            } catch (JSONException e) {
            }
            store.fail(requestId);
            return;
        }
    }

    @Override
    public final void onError(String s) {
        final DomainInfoStore store = this.store;
        final int requestId = this.requestId;
        // The error text is ignored; every kind reports failure for the request id.
        switch (kind) {
            case 0:
            store.fail(requestId);
            return;
            case 1:
            store.fail(requestId);
            return;
            default:
            store.fail(requestId);
        }
    }
}
