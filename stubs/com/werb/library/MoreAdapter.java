// Stand-in for MoreType (com.werb.library), which Maven Central does not serve: a RecyclerView adapter over
// registered view holder classes.
package com.werb.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.werb.library.action.MoreClickListener;
import com.werb.library.link.LayoutID;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a mixed list of items. Each registered holder class binds the items of its type argument; the view type of
 * an item is the index of the first registered holder that accepts it.
 */
public class MoreAdapter extends RecyclerView.Adapter<MoreViewHolder<Object>> {

    private final List<Object> list = new ArrayList<>();
    private final List<Class<? extends MoreViewHolder>> holderClasses = new ArrayList<>();
    private final List<Class<?>> dataClasses = new ArrayList<>();
    private final List<MoreClickListener> clickListeners = new ArrayList<>();
    private final List<Map<String, Object>> holderValues = new ArrayList<>();

    public void register(Class<? extends MoreViewHolder> holderClass) {
        register(holderClass, null, null);
    }

    public void register(Class<? extends MoreViewHolder> holderClass, MoreClickListener clickListener) {
        register(holderClass, clickListener, null);
    }

    public void register(Class<? extends MoreViewHolder> holderClass, MoreClickListener clickListener,
                         Map<String, Object> values) {
        holderClasses.add(holderClass);
        dataClasses.add(dataClassOf(holderClass));
        clickListeners.add(clickListener);
        holderValues.add(values == null ? new HashMap<>() : values);
    }

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    /**
     * Appends a list's items, or a single item.
     */
    public void loadData(Object data) {
        if (data == null) {
            return;
        }
        int start = list.size();
        if (data instanceof List) {
            list.addAll((List<?>) data);
        } else {
            list.add(data);
        }
        notifyItemRangeInserted(start, list.size() - start);
    }

    public void removeAllData() {
        list.clear();
        notifyDataSetChanged();
    }

    public Object getData(int position) {
        return list.get(position);
    }

    public List<Object> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = list.get(position);
        for (int i = 0; i < dataClasses.size(); i++) {
            if (dataClasses.get(i).isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("no view holder registered for " + item.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    @Override
    public MoreViewHolder<Object> onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends MoreViewHolder> holderClass = holderClasses.get(viewType);
        LayoutID layoutID = holderClass.getAnnotation(LayoutID.class);
        if (layoutID == null) {
            throw new IllegalStateException(holderClass.getName() + " has no @LayoutID");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutID.layoutId(), parent, false);
        MoreViewHolder<Object> holder;
        try {
            Constructor<? extends MoreViewHolder> constructor = holderClass.getDeclaredConstructor(Map.class, View.class);
            constructor.setAccessible(true);
            holder = constructor.newInstance(holderValues.get(viewType), view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
        holder.clickListener = clickListeners.get(viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(MoreViewHolder<Object> holder, int position) {
        holder.bindData(list.get(position), Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(MoreViewHolder<Object> holder, int position, List<Object> payloads) {
        holder.bindData(list.get(position), payloads);
    }

    @Override
    public void onViewRecycled(MoreViewHolder<Object> holder) {
        holder.unBindData();
    }

    /**
     * The class given to MoreViewHolder as its type argument, looked up through the holder's superclasses.
     */
    private static Class<?> dataClassOf(Class<?> holderClass) {
        for (Class<?> c = holderClass; c != null && c != MoreViewHolder.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == MoreViewHolder.class) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) argument).getRawType();
                }
                return Object.class;
            }
        }
        return Object.class;
    }
}
