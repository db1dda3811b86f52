/*
 * Builds a chat row in code and binds messages to it. createView makes a padded row around a
 * bubble, inflates the subclass layout into the bubble, routes tap and long press to the
 * overridable hooks and then lets the subclass find its views. bind stores the message, moves the
 * bubble by direction, sets its background and asks the subclass to fill it. createView must run
 * before the first bind, because bind uses the row and bubble it made, and the subclass hooks read
 * context, view and message from the shared fields.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One row of the chat list. The row holds the subclass's content (getContentResId) in a bubble
 * that sits on the left for received messages and on the right for sent ones; a row is made once
 * and then bound to one message after another.
 */
public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    /**
     * Taken from the parent in createView and null until then.
     */
    protected Context context;
    /** The whole row. */
    protected View view;
    /** The bubble that holds the content. */
    protected FrameLayout contentContainer;
    /**
     * Holds the message last passed to bind; isReceivedMessage and the content hooks read it, so
     * they need a bind first.
     */
    protected IMMessage message;
    /**
     * Kept in a field that subclasses can reach; it forwards to onItemLongClick.
     */
    protected View.OnLongClickListener longClickListener;

    protected MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The layout of the content; 0 when inflateContentView builds it in contentContainer.
     */
    protected abstract int getContentResId();

    /**
     * Finds (or builds) the content's views, once per row.
     */
    protected abstract void inflateContentView();

    /**
     * Shows message in the content's views.
     */
    protected abstract void bindContentView();

    /**
     * Makes the row in parent's context.
     */
    public View createView(ViewGroup parent) {
        context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(6), ScreenUtil.dip2px(12), ScreenUtil.dip2px(6));
        contentContainer = new FrameLayout(context);
        row.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = row;
        // Inflating with attachToRoot set to true puts the layout inside the bubble, so
        // inflateContentView, which runs afterwards, can reach its views through findViewById.
        if (getContentResId() != 0) {
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        }
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClick();
            }
        };
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        contentContainer.setOnLongClickListener(longClickListener);
        // Runs last, once the bubble and any inflated layout exist.
        inflateContentView();
        return row;
    }

    /**
     * Shows the message in this row.
     */
    public void bind(IMMessage message) {
        this.message = message;
        // The bubble is the row's only child and wraps its content, so the row's gravity alone
        // moves it: START for a received message, END for a sent one.
        boolean received = isReceivedMessage();
        ((LinearLayout) view).setGravity(received ? Gravity.START : Gravity.END);
        // A background of 0 leaves the bubble without one.
        contentContainer.setBackgroundResource(received ? leftBackground() : rightBackground());
        // Side and background are set again on every bind because one row is reused for messages
        // of either direction.
        bindContentView();
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    /**
     * The bubble of a received message.
     */
    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    /**
     * The bubble of a sent message.
     */
    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    /**
     * A tap on the message; nothing by default.
     */
    protected void onItemClick() {
    }

    /**
     * A long press on the message; not taken (false) by default.
     */
    protected boolean onItemLongClick() {
        return false;
    }
}
