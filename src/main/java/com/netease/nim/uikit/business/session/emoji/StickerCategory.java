/*
 * Reads one category's pictures and tab covers from the app's assets by name, with nothing cached:
 * each call lists or opens the assets anew. A returned cover stream is open and is left for the
 * caller to close.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A category of stickers: the folder assets/sticker/NAME holds its pictures, and
 * assets/sticker/NAME.png and NAME_s.png are the covers of its tab, unpressed and pressed.
 */
public class StickerCategory {

    private final String name;

    public StickerCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Null when the category has no cover.
     */
    public InputStream getCoverNormalInputStream(Context context) throws IOException {
        return openCover(context, name + ".png");
    }

    /**
     * The same as the normal cover, for NAME_s.png.
     */
    public InputStream getCoverPressedInputStream(Context context) throws IOException {
        return openCover(context, name + "_s.png");
    }

    /**
     * The file names of the category's pictures.
     */
    public List<String> getStickers(Context context) throws IOException {
        // The names are copied into an ArrayList that callers may change. They are bare file
        // names, without the folder.
        return new ArrayList<>(Arrays.asList(context.getAssets().list(StickerManager.STICKER_DIR + "/" + name)));
    }

    private InputStream openCover(Context context, String file) throws IOException {
        // The listing is checked first, so a missing cover gives null instead of the exception
        // that AssetManager.open throws.
        if (!Arrays.asList(context.getAssets().list(StickerManager.STICKER_DIR)).contains(file)) {
            return null;
        }
        return context.getAssets().open(StickerManager.STICKER_DIR + "/" + file);
    }
}
