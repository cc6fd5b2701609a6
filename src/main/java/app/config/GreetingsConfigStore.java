package app.config;

import session.GreetingsConfigHolder;

/**
 * The greetings config store, under each name its callers read.
 */
public final class GreetingsConfigStore {
    public static final GreetingsConfigHolder store = new GreetingsConfigHolder();
    public static final GreetingsConfigHolder manager = store;
    public static final GreetingsConfigHolder instance = store;
}
