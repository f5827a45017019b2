/*
 * Pairs the two interfaces of the third registration page: the presenter loads provinces, cities
 * and qualifications and caches the form, and reports back only through the view's loading, list
 * and error callbacks.
 */
package com.calvito.calvito.Registration.ThirdPage.Presenter;

import com.calvito.calvito.Registration.Model.CitiesItem;
import com.calvito.calvito.Registration.Model.ProvincesItem;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.ThirdPage.Model.Qualification;

import java.util.List;

public abstract class ThirdPageContract {
    public interface view{
        void showProvinceList(List<ProvincesItem> items);
        void showError(String message);
        void showLoading();
        void hideLoading();
        void showCitiesList(List<CitiesItem> items);
        void showQualification(Qualification qualification);
    }

    public interface presenter{
        void loadProvince(String tenantCode);
        /**
         * The province id picks which cities are fetched; the result comes back through
         * showCitiesList.
         */
        void loadCity(String tenantCode,int provinceId);
        void storeDataToCache(RegistrationModel registrationModel);
        void loadQualification();
        void cancelRequest();
    }
}
