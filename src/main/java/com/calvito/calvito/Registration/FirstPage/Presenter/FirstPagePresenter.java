/*
 * Loads the lists for the first registration page and hands them to the view. loadProvince,
 * loadCity and loadPosition each show loading, enqueue an asynchronous Retrofit call and hide
 * loading in both callbacks before passing either the data or an error text to the view. A
 * response counts as data only when HTTP succeeded and the body's own status code is 200.
 * loadRegistrationData reads from AppController with no network call. cancelRequest works through
 * the OkHttpClient given to the constructor.
 */
package com.calvito.calvito.Registration.FirstPage.Presenter;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Registration.FirstPage.Positions;
import com.calvito.calvito.Registration.Model.Cities;
import com.calvito.calvito.Registration.Model.Province;
import com.calvito.calvito.Registration.Model.RegistrationModel;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstPagePresenter implements FirstPageContract.presenter {

    private final APIInterfacesRest apiInterfacesRest;

    private final FirstPageContract.view view;
    private final OkHttpClient client;


    /**
     * The same OkHttpClient is kept for cancelRequest and also passed to APIClient to build the
     * API interface.
     */
    public FirstPagePresenter(OkHttpClient okHttpClient, FirstPageContract.view view) {
        this.client = okHttpClient;
        this.view = view;
        this.apiInterfacesRest = APIClient.getCancellAbleClientWithApi(okHttpClient).create(APIInterfacesRest.class);
    }

    @Override
    public void loadProvince(String tenantCode) {
        view.showLoading();
        // The province list comes from getSuccess().getProvinces() on the body. Both callbacks
        // hide loading first, so the indicator is cleared on every outcome.
        apiInterfacesRest.getAllProvince(tenantCode).enqueue(new Callback<DTO<Province>>() {
            @Override
            public void onResponse(Call<DTO<Province>> call, Response<DTO<Province>> response) {
                view.hideLoading();
                try {
                    if (response.isSuccessful()) {
                        // Two levels of success: response.isSuccessful() covers the HTTP code, and
                        // getStatusCode() is the status inside the body. A 2xx reply whose body
                        // reports, say, 404 goes to the getErrors() branch.
                        if (response.body().getStatusCode() == 200) {
                            view.showProvinceList(response.body().getSuccess().getProvinces());
                        } else {
                            view.showError(response.body().getErrors());
                        }
                    } else {
                        view.showError(response.errorBody().string());
                    }
                } catch (Exception e) {
                    view.showError(e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<DTO<Province>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void loadCity(String tenantCode, int provinceId) {
        view.showLoading();
        // The province id is sent as text, so 32 becomes "32".
        apiInterfacesRest.getCities(tenantCode, String.valueOf(provinceId)).enqueue(new Callback<DTO<Cities>>() {
            @Override
            public void onResponse(Call<DTO<Cities>> call, Response<DTO<Cities>> response) {
                view.hideLoading();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatusCode() == 200) {
                            view.showCitiesList(response.body().getSuccess().getCities());
                        } else {
                            view.showError(response.body().getErrors());
                        }
                    } else {
                        view.showError(response.errorBody().string());
                    }
                } catch (Exception e) {
                    view.showError(e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<DTO<Cities>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void loadPosition() {
        view.showLoading();
        // The tenant code comes from AppUtil rather than from a parameter. On success the whole
        // success object is passed to showPosition, and a non-200 body status reports
        // getStatusDetail() instead of getErrors().
        apiInterfacesRest.getAllPostition(AppUtil.getTenantCode()).enqueue(new Callback<DTO<Positions>>() {
            @Override
            public void onResponse(Call<DTO<Positions>> call, Response<DTO<Positions>> response) {
                view.hideLoading();
                if (response.isSuccessful()) {
                    if (response.body().getStatusCode() == 200) {
                        view.showPosition(response.body().getSuccess());
                    } else {
                        view.showError(response.body().getStatusDetail());
                    }
                } else {
                    // Unlike the province and city loads, only reading the error body is wrapped
                    // here, catching IOException from string().
                    try {
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        view.showError(e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DTO<Positions>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void loadRegistrationData() {
        // No loading indicator is shown because the data comes straight from AppController, and
        // the view receives whatever it returns.
        RegistrationModel registrationModel = AppController.getRegistrationData();
        view.showRegistrationDataFromCache(registrationModel);
    }

    @Override
    public void cancelRequest() {
        // cancelAll cancels every queued and running call on this client's dispatcher; the null
        // check skips it when no client was given.
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }
}
