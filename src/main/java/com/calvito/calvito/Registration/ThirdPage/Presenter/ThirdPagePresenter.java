/*
 * Fetches provinces, cities and qualifications for the third registration page over Retrofit and
 * passes results or errors to the view. Each load calls showLoading, enqueues an asynchronous
 * call, and in both onResponse and onFailure calls hideLoading first, so the spinner is cleared
 * whatever the outcome. Success needs both an HTTP 2xx reply and a statusCode of 200 inside the
 * body; anything else ends in showError. storeDataToCache hands form data to AppController, and
 * cancelRequest stops calls through the OkHttpClient given at construction.
 */
package com.calvito.calvito.Registration.ThirdPage.Presenter;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Registration.Model.Cities;
import com.calvito.calvito.Registration.Model.Province;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.ThirdPage.Model.Qualification;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThirdPagePresenter implements ThirdPageContract.presenter {

    private final ThirdPageContract.view view;
    private final APIInterfacesRest apiInterfacesRest;
    /**
     * Kept so cancelRequest can reach its dispatcher; the same client object is also handed to
     * APIClient to build the Retrofit service.
     */
    private final OkHttpClient client;

    public ThirdPagePresenter(OkHttpClient okHttpClient, ThirdPageContract.view view){
        this.client = okHttpClient;
        this.view = view;
        this.apiInterfacesRest = APIClient
                .getCancellAbleClientWithApi(okHttpClient)
                .create(APIInterfacesRest.class);
    }

    @Override
    public void loadProvince(String tenantCode) {
        view.showLoading();
        apiInterfacesRest.getAllProvince(tenantCode)
                .enqueue(new Callback<DTO<Province>>() {
                    @Override
                    public void onResponse(Call<DTO<Province>> call, Response<DTO<Province>> response) {
                        view.hideLoading();
                        try{
                            // A 2xx reply can still carry a failure: the body's own statusCode
                            // decides, and any value but 200 shows the body's error text.
                            if(response.isSuccessful()){
                                if(response.body().getStatusCode() == 200){
                                    view.showProvinceList(response.body().getSuccess().getProvinces());
                                }else{
                                    view.showError(response.body().getErrors());
                                }
                            }else{
                                // Non-2xx replies show the raw error body; string() can throw
                                // IOException, which the catch below turns into a message.
                                view.showError(response.errorBody().string());
                            }
                        }catch (Exception e){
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
        // The province id is sent as text, so 12 becomes "12".
        apiInterfacesRest.getCities(tenantCode, String.valueOf(provinceId))
                .enqueue(new Callback<DTO<Cities>>() {
                    @Override
                    public void onResponse(Call<DTO<Cities>> call, Response<DTO<Cities>> response) {
                        view.hideLoading();
                        try{
                            if(response.isSuccessful()){
                                if(response.body().getStatusCode() == 200){
                                    view.showCitiesList(response.body().getSuccess().getCities());
                                }else{
                                    view.showError(response.body().getErrors());
                                }
                            }else{
                                view.showError(response.errorBody().string());
                            }
                        }catch (Exception e){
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
    public void storeDataToCache(RegistrationModel data) {
        // Only hands the data to AppController's static setter; no network call is made, so no
        // loading state is shown.
        AppController.setRegistrationData(data);
    }

    @Override
    public void loadQualification() {
        view.showLoading();
        // Unlike the other two loads, the tenant code comes from AppUtil rather than from the
        // caller.
        apiInterfacesRest.getQualifications(AppUtil.getTenantCode())
                .enqueue(new Callback<DTO<Qualification>>() {
                    @Override
                    public void onResponse(Call<DTO<Qualification>> call, Response<DTO<Qualification>> response) {
                        view.hideLoading();
                        try{
                            if(response.isSuccessful()){
                                if(response.body().getStatusCode() == 200){
                                    // Passes the whole Qualification wrapper, not just its list,
                                    // so the view reads getQualifications itself.
                                    view.showQualification(response.body().getSuccess());
                                }else{
                                    view.showError(response.body().getErrors());
                                }
                            }else{
                                view.showError(response.errorBody().string());
                            }
                        }catch (Exception e){
                            view.showError(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<DTO<Qualification>> call, Throwable t) {
                        view.hideLoading();
                        view.showError(t.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void cancelRequest() {
        // cancelAll stops every queued and running call on this client's dispatcher, which
        // includes calls started elsewhere with the same client, not only this presenter's.
        if(client!= null){
            client.dispatcher().cancelAll();
        }
    }
}
