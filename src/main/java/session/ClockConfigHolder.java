package session;

import java.util.List;

import app.config.TimeStyleList;

/**
 * The clock style list under the name the time panel and the preview read.
 */
public final class ClockConfigHolder {
    public static final List<String> items = TimeStyleList.styleNames;
}
