package app.ui.panel;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * A job chosen by kind. Kind 2 (WallpaperFragment): draws text (the bind JSON or the app download
 * URL) as a QR code off the main thread and puts it into the image view on the main thread.
 */
public final class QrCodeTask implements Runnable {
    /** Side of the QR bitmap in pixels. */
    public static final int QR_SIZE = 400;

    public final Object owner;
    public final String text;
    public final ImageView imageView;
    public final int kind;

    public QrCodeTask(Object owner, String text, ImageView imageView, int kind) {
        this.owner = owner;
        this.text = text;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void run() {
        final Bitmap bitmap = qrBitmap(text, QR_SIZE);
        if (bitmap != null && imageView != null) {
            imageView.post(() -> imageView.setImageBitmap(bitmap));
        }
    }

    /** The QR code of text, black on white, or null when it can't be encoded. */
    public static Bitmap qrBitmap(String text, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
