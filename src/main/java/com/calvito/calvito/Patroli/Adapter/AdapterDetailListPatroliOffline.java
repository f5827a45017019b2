package com.calvito.calvito.Patroli.Adapter;

import android.content.Context;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;

import java.util.List;

/**
 * The checks of one zone stored on the device, the same rows as AdapterDetailListPatroli, filled
 * a page at a time.
 */
public class AdapterDetailListPatroliOffline extends AdapterDetailListPatroli {

    public AdapterDetailListPatroliOffline(Context context, List<CheckedTime> items, String zona) {
        super(context, items, zona);
    }

    public void addItems(List<CheckedTime> checkedTimes) {
        int start = items.size();
        items.addAll(checkedTimes);
        notifyItemRangeInserted(start, checkedTimes.size());
    }
}
