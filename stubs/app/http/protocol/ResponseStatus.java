// Compile stand-in for Ktor's HTTP status codes (417 Expectation Failed); no job runs it.
package app.http.protocol;

public final class ResponseStatus {
    public static final ResponseStatus expectationFailed = new ResponseStatus();
}
