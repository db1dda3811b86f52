/*
 * Encodes text with ZXing into a bit matrix and paints each module into an ARGB pixel array, using
 * either plain colours or a scaled texture. addLogo then draws an optional centred logo on top.
 */
package com.gartavo.qiudai.module.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes of the share posters.
 */
public class QRCodeUtil {

    /**
     * The QR code of content, width by height pixels, with the given character set, error
     * correction level ("L", "M", "Q", "H") and margin in modules. The dark modules take
     * colorBlack, or the pixels of bitmapBlack scaled to the code when one is given; the light
     * ones take colorWhite. A logo, when given, is drawn in the middle at logoPercent of the
     * code's width. Null for empty content, a size of 0 or content that does not fit.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite,
                                            Bitmap logoBitmap, float logoPercent, Bitmap bitmapBlack) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        // Only non-empty options are passed, so ZXing's own defaults apply to any option left
        // empty.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        if (!TextUtils.isEmpty(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (!TextUtils.isEmpty(errorCorrection)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        BitMatrix bitMatrix;
        // The failure is printed and turned into null, so callers must check the result.
        try {
            bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The texture is stretched to exactly width by height so that getPixel(x, y) is in range
        // for every pixel; its aspect ratio is not kept.
        Bitmap black = bitmapBlack == null ? null : Bitmap.createScaledBitmap(bitmapBlack, width, height, false);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    // The array is indexed row by row: in a 200-wide code, pixel x=3, y=2 goes to
                    // 2*200+3 = 403.
                    pixels[y * width + x] = black == null ? colorBlack : black.getPixel(x, y);
                } else {
                    pixels[y * width + x] = colorWhite;
                }
            }
        }
        // ARGB_8888 keeps any alpha in the chosen colours.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logoBitmap != null) {
            addLogo(bitmap, logoBitmap, logoPercent);
        }
        return bitmap;
    }

    private static void addLogo(Bitmap bitmap, Bitmap logo, float logoPercent) {
        // The logo keeps its aspect ratio. In a 400 by 400 code, logoPercent 0.2 gives a width of
        // 80, a 100 by 50 logo then gets a height of 40, and it is drawn at (160, 180).
        int logoWidth = (int) (bitmap.getWidth() * logoPercent);
        int logoHeight = logo.getWidth() == 0 ? logoWidth : logoWidth * logo.getHeight() / logo.getWidth();
        // A zero-width logo falls back to a square. A zero or negative percent leaves the code
        // without a logo instead of failing in createScaledBitmap.
        if (logoWidth <= 0 || logoHeight <= 0) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(scaled, (bitmap.getWidth() - logoWidth) / 2f, (bitmap.getHeight() - logoHeight) / 2f, null);
    }
}
