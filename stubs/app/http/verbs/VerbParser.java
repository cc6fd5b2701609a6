// Compile stand-in for Ktor's parsing of an HTTP method name; no job runs it.
package app.http.verbs;

import app.http.protocol.RequestVerb;

public abstract class VerbParser {
    public static RequestVerb parse(String verb) {
        throw new UnsupportedOperationException();
    }
}
