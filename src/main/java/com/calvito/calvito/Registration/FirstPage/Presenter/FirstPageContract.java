/*
 * Declares the two sides of the first registration page as nested interfaces: the view shows
 * loading state, errors, province, city and position lists, and cached registration data, while
 * the presenter loads each of these and can cancel pending requests.
 */
package com.calvito.calvito.Registration.FirstPage.Presenter;

import com.calvito.calvito.Registration.FirstPage.Positions;
import com.calvito.calvito.Registration.Model.CitiesItem;
import com.calvito.calvito.Registration.Model.ProvincesItem;
import com.calvito.calvito.Registration.Model.RegistrationModel;

import java.util.List;

public abstract class  FirstPageContract {
    public interface view {
        void showLoading();
        void hideLoading();
        void showError(String error);
        void showProvinceList(List<ProvincesItem> provinceItemList);
        void showCitiesList(List<CitiesItem> citiesItemList);
        void showPosition(Positions positions);
        void showRegistrationDataFromCache(RegistrationModel registrationModel);
    }

    /**
     * Province and city loads take a token or tenant code from the caller; loadPosition and
     * loadRegistrationData take no arguments.
     */
    public interface presenter {
        void loadProvince(String token);
        void loadCity(String token, int provinceCode);
        void loadPosition();
        void loadRegistrationData();
        void cancelRequest();
    }
}
