/*
 * Declares the callbacks pairing the fourth registration page's view with a presenter that caches
 * registration data and has the view show it.
 */
package com.calvito.calvito.Registration.FourthPage.Presenter;

import com.calvito.calvito.Registration.Model.RegistrationModel;

public abstract class FourthPageContract {
    public interface view{
        void showStoredData();
    }

    public interface presenter{
        void storeDataToCache(RegistrationModel model);
        void loadStoredCacheData();
    }

}
