/*
 * Finds bracket tags in text with one pattern, then either turns them into image spans or lists
 * the ones that are magic emoticons. getSpannableString looks up each tag's picture by resource
 * name through getIcon, which caches every lookup, and sizes the picture from the density of its
 * resource folder. containsMagic checks each tag against DemoCache.getMagics().
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.DemoCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the bracket markup of chat text into pictures: a level tag such as "[caifu_3_2]" becomes
 * the app's picture "icon_caifu_3_2" (mipmap or drawable), a role tag such as "[admin]" the role's
 * badge; magic emoticons are the tags that DemoCache.getMagics() knows.
 */
public class MoonUtil {

    /**
     * Matches a "[", one or more characters other than brackets, then "]". In "a[[admin]]" only
     * "[admin]" matches, and "[]" never matches.
     */
    private static final Pattern MARKUP = Pattern.compile("\\[[^\\[\\]]+\\]");

    /** Picture resource of each tag looked up so far; 0 when the app has none. */
    private static final Map<String, Integer> ICONS = new HashMap<>();

    /** The room role tags of the chat take the role badges that the room's member lists show. */
    private static final Map<String, String> ROLES = new HashMap<>();

    static {
        // Role tags map to fixed names; getIcon builds the name of every other tag from the tag's
        // text.
        ROLES.put("[creator]", "icon_live_craator");
        ROLES.put("[super]", "icon_super_admin");
        ROLES.put("[admin]", "icon_jc_admin");
        ROLES.put("[service]", "icon_admin_service");
        ROLES.put("[ddj]", "icon_admin_daidaijiang");
    }

    /**
     * Tags without a picture stay as text. The pictures are drawn at their own size times scale,
     * on the bottom of the line when alignBottom is set, otherwise on the baseline. A picture's own
     * size is its pixels taken as dp, as a picture decoded without a density shows, so a tag is
     * the same size on every screen (a 48 px tag at 0.4 is about 19 dp); a picture of the default
     * folder (a shape) keeps its intrinsic size.
     */
    public static SpannableStringBuilder getSpannableString(Context context, String text, float scale, boolean alignBottom) {
        // Null text gives an empty builder. Adding spans leaves the text unchanged, so the
        // matcher's positions stay valid while spans are added.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Matcher matcher = MARKUP.matcher(builder);
        while (matcher.find()) {
            int resId = getIcon(context, matcher.group());
            // A tag with no picture is left as plain text.
            if (resId == 0) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            // The intrinsic size is the picture's pixels scaled from its folder's density to the
            // screen's; scaled back by the folder's density over mdpi's, its pixels become dp.
            TypedValue art = new TypedValue();
            context.getResources().getValue(resId, art, true);
            // With no density (the default folder) or nodpi, the fallback is mdpi's 160, which
            // makes size equal to scale.
            int density = art.density > 0 && art.density != TypedValue.DENSITY_NONE ? art.density : DisplayMetrics.DENSITY_DEFAULT;
            float size = scale * density / DisplayMetrics.DENSITY_DEFAULT;
            // Example: a 48 px picture from an xxhdpi folder (480) on an xhdpi screen (320). The
            // intrinsic width is 48 × 320 / 480 = 32 and size is 0.4 × 480 / 160 = 1.2, so the
            // bound is 38 px after the cast truncates 38.4, which is 19 dp on that screen.
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * size), (int) (drawable.getIntrinsicHeight() * size));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right next to the tag out of the span.
            builder.setSpan(new ImageSpan(drawable, alignBottom ? ImageSpan.ALIGN_BOTTOM : ImageSpan.ALIGN_BASELINE),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The magic emoticons in the content, in order; empty when there are none.
     */
    public static List<MagicAttr> containsMagic(String content) {
        List<MagicAttr> magics = new ArrayList<>();
        // Empty or null content returns the empty list.
        if (TextUtils.isEmpty(content)) {
            return magics;
        }
        Map<String, String> known = DemoCache.getMagics();
        Matcher matcher = MARKUP.matcher(content);
        while (matcher.find()) {
            // Every occurrence counts: "[x][x]" gives two entries when "[x]" is known. Unknown
            // tags are skipped.
            if (known.containsKey(matcher.group())) {
                magics.add(new MagicAttr(matcher.group()));
            }
        }
        return magics;
    }

    private static int getIcon(Context context, String tag) {
        // A cached 0 is returned as well, so a tag without a picture is looked up only once.
        Integer resId = ICONS.get(tag);
        if (resId == null) {
            // "[caifu_3_2]" drops its brackets and becomes "icon_caifu_3_2", while "[admin]" takes
            // its role name instead.
            String name = ROLES.containsKey(tag) ? ROLES.get(tag) : "icon_" + tag.substring(1, tag.length() - 1);
            // mipmap is tried first, so when a name exists as both types the mipmap wins.
            resId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
            if (resId == 0) {
                resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            }
            ICONS.put(tag, resId);
        }
        return resId;
    }
}
