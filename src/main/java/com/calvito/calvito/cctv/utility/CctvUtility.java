/*
 * Splits a CCTV list into fixed-size pages and counts how many pages a list needs.
 */
package com.calvito.calvito.cctv.utility;

import com.calvito.calvito.ModelService.Cctv.CctvBean;

import java.util.List;

public class CctvUtility {
    /**
     * The result is a subList view of the input, not a copy. With 10 items and 4 per page, page 1
     * gives items 4 to 7 and page 2 gives items 8 and 9. pageInt must stay below the page count,
     * so that indexFrom never exceeds the size.
     */
    public static List<CctvBean> pagingCCTV(int maxCctv, int pageInt, List<CctvBean> listCCTV) {

        int indexFrom = Math.max(0, pageInt * maxCctv);
        int indexTo = Math.min(listCCTV.size(), (pageInt + 1) * maxCctv);
        if (listCCTV.size() - 1 >= indexTo) {
            return listCCTV.subList(indexFrom, indexTo);
        } else {
            return listCCTV.subList(indexFrom, listCCTV.size());
        }

    }

    /**
     * Rounds up, so 10 items at 4 per page give 3 pages, and an empty list gives 0.
     */
    public static int getPageTotal(List<CctvBean> listCCTV, double maxCctv) {
        return (int) Math.ceil((double) listCCTV.size() / maxCctv);
    }
}
