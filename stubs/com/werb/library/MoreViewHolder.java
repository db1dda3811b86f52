// Stand-in for MoreType (com.werb.library), which Maven Central does not serve: a view holder that binds one item type.
package com.werb.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.werb.library.action.MoreClickListener;

import java.util.List;
import java.util.Map;

import kotlinx.android.extensions.LayoutContainer;

/**
 * The item type T is read from the subclass's type argument; {@link MoreAdapter} gives each item to the first
 * registered holder whose T it is an instance of. The layout comes from the subclass's
 * {@link com.werb.library.link.LayoutID}.
 */
public abstract class MoreViewHolder<T> extends RecyclerView.ViewHolder implements LayoutContainer {

    protected final Map<String, Object> values;
    private final View containerView;
    MoreClickListener clickListener;

    public MoreViewHolder(Map<String, Object> values, View containerView) {
        super(containerView);
        this.values = values;
        this.containerView = containerView;
    }

    @NonNull
    @Override
    public View getContainerView() {
        return containerView;
    }

    /**
     * Sends clicks on the view to the listener registered with this holder's class, with the holder's position.
     */
    public void addOnClickListener(View view) {
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(v, getLayoutPosition());
            }
        });
    }

    public abstract void bindData(T data, List<Object> payloads);

    /**
     * Called when the holder's view is recycled, so a holder can let go of what its last bind started.
     */
    public void unBindData() {
    }
}
