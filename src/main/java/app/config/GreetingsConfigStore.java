/*
 * Holds one greetings config holder, created with the class and shared.
 */
package app.config;

import session.GreetingsConfigHolder;

/**
 * The greetings config store.
 */
public final class GreetingsConfigStore {
    public static final GreetingsConfigHolder store = new GreetingsConfigHolder();
}
