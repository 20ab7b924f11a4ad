/*
 * Stand-in for BaseQuickAdapter of the com.chad.library adapter library (BaseRecyclerViewAdapterHelper),
 * which no registry serves for the support library: a RecyclerView adapter over a list with one row
 * layout. Each row is inflated, wrapped in the holder class the subclass names as its second type
 * argument (built through its (View) constructor), and bound through convert().
 */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private final int layoutResId;
    private final List<T> data;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName() + " from a View.", e);
        }
    }

    private Class<?> findHolderClass() {
        for (Class<?> type = getClass(); type != BaseQuickAdapter.class; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == BaseQuickAdapter.class) {
                Type holder = ((ParameterizedType) superType).getActualTypeArguments()[1];
                if (holder instanceof Class) {
                    return (Class<?>) holder;
                }
            }
        }
        return BaseViewHolder.class;
    }
}
