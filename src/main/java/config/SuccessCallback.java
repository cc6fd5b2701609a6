package config;

/**
 * A callback without a result: EditActivity calls it to show the stored weather city.
 */
public interface SuccessCallback {
    void onSuccess();
}
