/*
 * Maps chat messages to row holder classes through two static registries. The first is keyed by
 * attachment class and is searched from the attachment's class up through its attachment
 * superclasses; the second is keyed by message kind and is read only when that search finds
 * nothing. The static block fills the kind registry when the class loads, and adds the order card
 * only if that class loads by name and is a holder. MsgViewHolderText is the fallback, so every
 * lookup returns a class.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.util.DaiDaiMessageUtils;
import com.netease.nim.uikit.util.DaiDaiMessageUtils.QiuDaiMsgType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;

/**
 * Picks the row of a chat message: a holder registered for its attachment class (or the nearest
 * registered superclass), else one registered for its kind (DaiDaiMessageUtils.getMessageType),
 * else the plain text row.
 */
public class MsgViewHolderFactory {

    /**
     * No attachment class is registered in this file; entries come only from callers of register.
     */
    private static final HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    private static final HashMap<QiuDaiMsgType, Class<? extends MsgViewHolderBase>> typeViewHolders = new HashMap<>();

    static {
        // This block must stay below both maps: static initializers run in text order, so placing
        // it above them would call register on a null map.
        register(QiuDaiMsgType.MEDAL_GET, MsgViewHolderMedalGet.class);
        // The order card's holder is the app's; it is looked up by name, like the app's screens.
        Class<? extends MsgViewHolderBase> sendOrder = getCls("com.gartavo.qiudai.session.viewholder.MsgViewHolderSendOrder");
        if (sendOrder != null) {
            register(QiuDaiMsgType.SEND_ORDER, sendOrder);
        }
    }

    /**
     * A later call for the same attachment class replaces the earlier holder.
     */
    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static void register(QiuDaiMsgType type, Class<? extends MsgViewHolderBase> viewHolder) {
        typeViewHolders.put(type, viewHolder);
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getAttachment() != null) {
            Class<? extends MsgAttachment> attachCls = message.getAttachment().getClass();
            // For example, if only class A is registered and the attachment is a B that extends A,
            // B misses, getSuperClass gives A, and A's holder is returned.
            while (attachCls != null) {
                Class<? extends MsgViewHolderBase> viewHolder = viewHolders.get(attachCls);
                if (viewHolder != null) {
                    return viewHolder;
                }
                attachCls = getSuperClass(attachCls);
            }
        }
        // Reached when there is no attachment or when no class in its chain is registered; a kind
        // with no registered holder falls back to the text row.
        Class<? extends MsgViewHolderBase> viewHolder = typeViewHolders.get(DaiDaiMessageUtils.getMessageType(message));
        return viewHolder != null ? viewHolder : MsgViewHolderText.class;
    }

    /**
     * The superclass of an attachment class while it is still an attachment; null at the top.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> derived) {
        Class<?> superClass = derived.getSuperclass();
        // Testing assignability ends the walk at the first superclass that is not an attachment,
        // such as Object, and this keeps the cast below sound.
        if (superClass != null && MsgAttachment.class.isAssignableFrom(superClass)) {
            return (Class<? extends MsgAttachment>) superClass;
        }
        return null;
    }

    /**
     * Null when the class is not there or is no holder.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends MsgViewHolderBase> getCls(String className) {
        try {
            // Class.forName also initializes the class it finds.
            Class<?> cls = Class.forName(className);
            return MsgViewHolderBase.class.isAssignableFrom(cls) ? (Class<? extends MsgViewHolderBase>) cls : null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The plain text row: the text the message stands for (DaiDaiMessageUtils.getMessageByCode).
     */
    public static class MsgViewHolderText extends MsgViewHolderBase {

        private TextView bodyText;

        public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
            super(adapter);
        }

        @Override
        protected int getContentResId() {
            // Returning 0 makes createView skip inflation, so inflateContentView builds the
            // TextView into the bubble.
            return 0;
        }

        @Override
        protected void inflateContentView() {
            // context is already set here because createView assigns it before it calls
            // inflateContentView.
            bodyText = new TextView(context);
            bodyText.setTextColor(0xff333333);
            bodyText.setTextSize(15);
            bodyText.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(8), ScreenUtil.dip2px(12), ScreenUtil.dip2px(8));
            contentContainer.addView(bodyText);
        }

        @Override
        protected void bindContentView() {
            bodyText.setText(DaiDaiMessageUtils.getMessageByCode(message));
        }
    }
}
