/*
 * Stand-in for the PaginationRecyclerView library (not served): a RecyclerView that asks its
 * listener for the next page once the list is scrolled to its end. The first page is 1; a further
 * page is asked for only after the list has grown since the last request.
 */
package jdroidcoder.ua.paginationrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PaginationRecyclerView extends RecyclerView {

    private OnPageChangeListener onPageChangeListener;
    private int page = 1;
    private int itemCountAtRequest = -1;

    public PaginationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Adapter<?> adapter = getAdapter();
                if (onPageChangeListener == null || adapter == null || dy <= 0
                        || canScrollVertically(1) || adapter.getItemCount() == itemCountAtRequest) {
                    return;
                }
                itemCountAtRequest = adapter.getItemCount();
                onPageChangeListener.onPageChange(++page);
            }
        });
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        page = 1;
        itemCountAtRequest = -1;
    }
}
