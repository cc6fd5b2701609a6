/*
 * Shared GL helpers: compileShader returns a compiled shader object, or deletes it and throws a
 * RuntimeException carrying the info log. logError writes to logcat under the tag BlurView.
 */
package blur;

import android.opengl.GLES20;
import android.util.Log;

import logging.BlurLogger;

public abstract class GlUtils {

    /**
     * Public and reassignable; it starts as an ErrorThrower.
     */
    public static BlurLogger logger = new ErrorThrower();

    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            ErrorThrower.throwRuntime(log, "GlUtils: shader compile failed: ");
            // Never reached because throwRuntime always throws; it only satisfies the int return
            // type.
            return 0; // Unreachable
        }
        return shader;
    }

    // The default logger writes the error to logcat.
    public static void logError(String msg, Exception ex) {
        try {
            Log.e("BlurView", msg, ex);
        } catch (Exception e) {
            Log.e("BlurView", "BlurLogger threw while reporting an error", e);
        }
    }
}
