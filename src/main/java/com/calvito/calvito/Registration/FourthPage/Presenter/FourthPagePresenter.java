/*
 * Puts registration data into AppController's application-wide store and asks the view to
 * redisplay it. The presenter keeps the view given at construction and answers the two contract
 * calls by delegating to AppController or to the view.
 */
package com.calvito.calvito.Registration.FourthPage.Presenter;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Registration.Model.RegistrationModel;

import okhttp3.OkHttpClient;

public class FourthPagePresenter implements FourthPageContract.presenter {
    private final FourthPageContract.view view;
    private final APIInterfacesRest apiInterfacesRest;
    private final OkHttpClient client;

    public FourthPagePresenter(OkHttpClient client, FourthPageContract.view view) {
        this.client = client;
        this.view = view;
        // Builds the REST interface through APIClient, using the OkHttpClient passed in.
        this.apiInterfacesRest = APIClient.getCancellAbleClientWithApi(client).create(APIInterfacesRest.class);
    }

    @Override
    public void storeDataToCache(RegistrationModel model) {
        // Hands the model to AppController's static setter; no network request is made here.
        AppController.setRegistrationData(model);
    }

    @Override
    public void loadStoredCacheData() {
        this.view.showStoredData();
    }


}
