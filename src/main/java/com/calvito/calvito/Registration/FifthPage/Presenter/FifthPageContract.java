/*
 * Declares the view and presenter interfaces for the fifth registration page: the presenter caches
 * or submits a RegistrationModel and reports loading, success or errors back through the view.
 */
package com.calvito.calvito.Registration.FifthPage.Presenter;

import com.calvito.calvito.Registration.Model.RegistrationModel;

public abstract class FifthPageContract {

    public interface view {
        void error(String msg);

        void showStoredData();

        void showLoading();

        void hideLoading();

        void showSuccess();
    }

    public interface presenter {
        void storeDataToCache(RegistrationModel dataModel);
        void loadStoredCacheData();
        void registration(RegistrationModel model);
    }
}
