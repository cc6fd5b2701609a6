package session;

/**
 * The greetings config store, under each name its callers read.
 */
public final class AppSessionHolder {
    public static final GreetingsConfigHolder store = new GreetingsConfigHolder();
    public static final GreetingsConfigHolder manager = store;
    public static final GreetingsConfigHolder instance = store;
}
