/*
 * One process-wide ActivityHolder, built with 15 when the class loads.
 */
package app.util;

import holder.ActivityHolder;

public abstract class CacheHolder {
    public final static ActivityHolder instance = new ActivityHolder(15);
}
