/*
 * Each row kind implements this: the adapter asks isForViewType to choose it, inflates its layout,
 * then calls convert for every item of that kind.
 */
package com.android.looedu.homework_lib.component.rvhelper.base;

import android.content.Context;

/**
 * One kind of row of a MultiItemTypeAdapter: its layout, the items it shows, and how it fills a row.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(Context context, ViewHolder holder, T t, int position);
}
