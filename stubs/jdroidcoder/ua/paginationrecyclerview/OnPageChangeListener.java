/* Stand-in for the PaginationRecyclerView library (not served): told which page to load next. */
package jdroidcoder.ua.paginationrecyclerview;

public interface OnPageChangeListener {

    void onPageChange(int page);
}
