package blur;

import errors.GlException;

import exceptions.AppException;

import logging.BlurLogger;

import java.io.InvalidObjectException;

/**
 * Every static method here always throws and never returns. Callers put a throw or return after
 * the call only to end the branch. Null values are written as "null" in messages.
 */
public final class ErrorThrower implements BlurLogger {

    // Throws a RuntimeException with a custom message directly
    public static void throwRuntimeMessage(String message) {
        throw new RuntimeException(message);
    }

    // Wraps the cause in a new RuntimeException
    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    // Throws a RuntimeException with the prefix followed by the value
    public static void throwRuntime(Object value, String prefix) {
        throw new RuntimeException(prefix + value);
    }

    // Throws an IndexOutOfBoundsException; the first argument only sizes the message builder
    public static void throwIndexOutOfBounds(int index1, int index2, Object context) {
        // A negative index1 makes the StringBuilder constructor throw NegativeArraySizeException
        // instead.
        throw new IndexOutOfBoundsException(new StringBuilder(index1).append(context).append(index2).toString());
    }

    // Throws an AssertionError with formatted message and context
    public static void throwAssertion(Object context, Object value, String prefix) {
        throw new AssertionError(prefix + context + value);
    }

    // Converts an object to a string and uses it in an IllegalArgumentException
    public static void throwIllegalArgument(Object value) {
        // A null value throws NullPointerException instead.
        throw new IllegalArgumentException(value.toString());
    }

    // Throws an IllegalStateException with a custom message and a cause
    public static void throwIllegalStateWithCause(Object context, Object value1, Object value2, Throwable throwable) {
        // The leading "" forces string concatenation; null parts appear as "null".
        throw new IllegalStateException("" + context + value1 + value2, throwable);
    }

    // Throws an AppException with the prefix followed by three values
    public static void throwCustomWithValues(String prefix, Object value1, Object value2, Object value3) {
        throw new AppException(prefix + value1 + value2 + value3);
    }

    // Throws an IllegalArgumentException with the prefix followed by the value
    public static void throwIllegalArgumentWithLong(String prefix, long value) {
        throw new IllegalArgumentException(new StringBuilder().append(prefix).append(value).toString());
    }

    // Throws an IllegalStateException with the prefix followed by three values
    public static void throwIllegalStateWithValues(String prefix, Object value1, Object value2, Object value3) {
        throw new IllegalStateException(new StringBuilder().append(prefix).append(value1).append(value2).append(value3).toString());
    }

    // Throws an IllegalStateException by appending an object to a StringBuilder
    public static void throwIllegalStateAppended(StringBuilder stringBuilder, Object value) {
        stringBuilder.append(value);
        // The caller's builder is modified before the throw.
        throw new IllegalStateException(stringBuilder.toString());
    }

    // Throws an IllegalArgumentException with the prefix followed by both values
    public static void throwIllegalArgumentWithLongAndObject(String prefix, long value1, Object value2) {
        throw new IllegalArgumentException(new StringBuilder().append(prefix).append(value1).append(value2).toString());
    }

    // Throws an AppException with three values and a closing parenthesis
    public static void throwCustomWithThreeValues(String prefix, Object key1, Object key2, Object value) {
        throw new AppException(new StringBuilder().append(prefix).append(key1).append(key2).append(value).append(')').toString());
    }

    // Throws an AppException with the prefix followed by five values
    public static void throwCustomWithFiveValues(String prefix, Object key1, Object value1, Object key2, Object value2, Object value3) {
        throw new AppException(new StringBuilder().append(prefix).append(key1).append(value1).append(key2).append(value2).append(value3).toString());
    }

    // Throws an UnsupportedOperationException with a formatted message
    public static void throwUnsupported(Object value, String prefix) {
        throw new UnsupportedOperationException(new StringBuilder().append(prefix).append(value).toString());
    }

    // Throws a InvalidObjectException with a formatted message
    public static void throwInvalidObject(int value, String prefix) throws InvalidObjectException {
        // This is a checked exception, so callers must declare or catch it. The message ends with
        // '.'.
        throw new InvalidObjectException(new StringBuilder().append(prefix).append(value).append('.').toString());
    }

    // Throws an IllegalArgumentException with the prefix followed by both values
    public static void throwIllegalArgumentWithParts(Object key, Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder()
                .append(prefix)
                .append(key)
                .append(value)
                .toString());
    }

    // Throws an IllegalArgumentException with the prefix followed by the value
    public static void throwIllegalArgumentAppendedTo(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder().append(prefix).append(value).toString());
    }

    // Throws an AppException with the prefix followed by the value
    public static void throwCustomAppendedTo(Object value, String prefix) {
        throw new AppException(new StringBuilder().append(prefix).append(value).toString());
    }

    // Throws an AppException with the prefix followed by the value
    public static void throwCustomPrefixed(Object value, String prefix) {
        throw new AppException(new StringBuilder().append(prefix).append(value).toString());
    }

    // Throws an IllegalStateException with the prefix followed by the value
    public static void throwIllegalStateAppendedTo(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder().append(prefix).append(value).toString());
    }

    // Throws an IllegalStateException with a quoted object property
    public static void throwIllegalStateQuoted(Object value, String prefix) {
        // Only a closing quote is appended.
        throw new IllegalStateException(new StringBuilder()
                .append(prefix)
                .append(value)
                .append('\'')
                .toString());
    }

    // Throws an IllegalStateException with a simple message
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Throws an IllegalArgumentException with the message unchanged.
     */
    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    // Throws an IllegalStateException with the prefix followed by the value
    public static void throwIllegalStateFormatted(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder().append(prefix).append(value).toString().toString());
    }

    // Appends ", " and the value to the builder and throws an IllegalStateException
    public static void throwIllegalStateCommaSeparated(StringBuilder stringBuilder, Object value) {
        // The caller's builder is modified before the throw.
        stringBuilder.append(", ");
        stringBuilder.append(value);
        throw new IllegalStateException(stringBuilder.toString().toString());
    }

    // Throws an IllegalArgumentException for a wrong number of callable arguments
    public static void throwArgumentCountMismatch(int expected, int count) {
        // For example, expected 2 and count 3 give "Callable expects 2 arguments, but 3 were
        // provided."
        throw new IllegalArgumentException("Callable expects " + expected + " arguments, but " + count + " were provided.");
    }

    public static void throwUnexpected() {
        throw new GlException(0);
    }

    public static void throwNoBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
