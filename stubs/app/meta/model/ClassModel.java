// Compile stand-in for a library internal; no job runs it.
package app.meta.model;

import app.meta.lookup.LookupSource;

public interface ClassModel {
    MemberScope memberScope();

    interface MemberScope {
        Object find(String name, LookupSource source);
    }
}
