package dimens;

import android.content.Context;

public final class DimenUtils {
    private DimenUtils() {
    }

    /**
     * Rounds to the nearest pixel: 2 dp at density 2.75 gives 6 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
