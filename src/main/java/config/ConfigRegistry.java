package config;

import java.util.List;

import app.config.SharedLocationList;

/**
 * The weather style list under the name the city picker reads.
 */
public final class ConfigRegistry {
    public static final List<String> items = SharedLocationList.locations;
}
