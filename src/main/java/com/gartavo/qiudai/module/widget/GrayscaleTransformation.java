package com.gartavo.qiudai.module.widget;

/**
 * Shows a picture in grey, e.g. a medal not yet earned; glide-transformations does the work.
 */
public class GrayscaleTransformation extends jp.wasabeef.glide.transformations.GrayscaleTransformation {
}
