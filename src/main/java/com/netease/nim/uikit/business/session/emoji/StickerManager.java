/*
 * Lazy singleton whose category list is read from the sticker asset folder on the first
 * getCategories call and kept for the process. getInstance and getCategories are both
 * synchronized, so the first read happens only once. StickerCategory and MagicEmoticonView build
 * their asset paths from STICKER_DIR.
 */
package com.netease.nim.uikit.business.session.emoji;

import com.netease.nim.uikit.DemoCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The sticker categories the app ships: one per folder under assets/sticker, read once.
 */
public class StickerManager {

    /**
     * Package-private so that StickerCategory and MagicEmoticonView use the same folder name.
     */
    static final String STICKER_DIR = "sticker";

    private static StickerManager instance;

    private List<StickerCategory> categories;

    public static synchronized StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }

    /**
     * Empty when the app has no stickers.
     */
    public synchronized List<StickerCategory> getCategories() {
        // Built once: later calls return this same list, even when reading failed and the list
        // stayed empty or partial.
        if (categories == null) {
            categories = new ArrayList<>();
            try {
                for (String entry : DemoCache.getContext().getAssets().list(STICKER_DIR)) {
                    // The covers sit beside the folders; only the folders are categories.
                    if (!entry.contains(".")) {
                        categories.add(new StickerCategory(entry));
                    }
                }
            } catch (IOException e) {
                // The error is printed, and the categories found before it are kept.
                e.printStackTrace();
            }
        }
        return categories;
    }
}
