package com.calvito.calvito.Panic.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common type of the rows of AdapterListSignalPanic, the panic rows and the loading footer, so
 * the adapter can hold both under one view-holder type.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void clear();
}
