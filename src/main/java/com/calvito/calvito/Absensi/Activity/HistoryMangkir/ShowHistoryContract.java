package com.calvito.calvito.Absensi.Activity.HistoryMangkir;

import com.calvito.calvito.ModelService.Attendence.Mangkir.MyAbsentCreatedBean;

import java.util.List;

/**
 * Pairs the mangkir history screen with its presenter: the presenter fetches one page of a month
 * and reports loading, the list or an error through the view.
 */
public abstract class ShowHistoryContract {
    public interface view {
        void showLoading();
        void hideLoading();
        void showListMangkir(List<MyAbsentCreatedBean> myAbsentCreatedBeans);
        void showError(String message);
    }

    public interface presenter {
        void getListMangkir(String PickMonth, int page);
    }
}
