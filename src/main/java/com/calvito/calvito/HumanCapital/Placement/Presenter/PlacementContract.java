/*
 * Pairs the screen-side callbacks (loading state, error text, showing one PlacementDTO) with the
 * actions a presenter offers: loading placement history and cancelling requests.
 */
package com.calvito.calvito.HumanCapital.Placement.Presenter;

import com.calvito.calvito.HumanCapital.Placement.Model.PlacementDTO;

public abstract class PlacementContract {

    public interface view {
        void showLoading();
        void hideLoading();
        void showError(String message);


        void showPlacementHistory(PlacementDTO placement);
    }

    public interface presenter {
        void loadPlacementHistory();

        void cancelRequest();
    }
}
