/*
 * One process-wide Limiter, built with 2 when the class loads.
 */
package app.util;

import limit.Limiter;

public abstract class ConfigHolder {
    public static final Limiter limiter = new Limiter(2);
}
