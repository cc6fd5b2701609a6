package app.typeface;

import android.graphics.Typeface;

import com.torvotra.www.transport.ResponseDto;

/**
 * The font-loading callback (onFontRetrieved on success, onFontRetrievalFailed with the failure
 * reason) and, static, the LAN server's reply for a failed album operation.
 */
public abstract class TypefaceCallback {

    public abstract void onFontRetrieved(Typeface typeface, boolean fromMemoryCache);

    public abstract void onFontRetrievalFailed(int reason);

    /**
     * The failure reply for a status of the album operations (AppUtils.selectAlbum and the LAN
     * routes): 1 the screensaver folder is missing, 2 the album exists, 3 the album is missing or
     * outside the folder, 4 the album has no image, 9 the file operation failed.
     */
    public static ResponseDto albumFailure(int status) {
        switch (status) {
            case 1:
                return ResponseDto.createFail(status, "Screensaver folder does not exist!");
            case 2:
                return ResponseDto.createFail(status, "Album already exists!");
            case 3:
                return ResponseDto.createFail(status, "Album does not exist!");
            case 4:
                return ResponseDto.createFail(status, "Album has no images!");
            default:
                return ResponseDto.createFail(status, "Album operation failed!");
        }
    }
}
