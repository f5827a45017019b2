/*
 * Fetches one page of a month's records through Retrofit and passes the result or an error message
 * to the view. Each request shows loading first, and every outcome ends in hideLoading. The API is
 * built with the token of the logged-in user at construction time.
 */
package com.calvito.calvito.Absensi.Activity.HistoryMangkir;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.Mangkir.ShowMangkir;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;

import java.io.IOException;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ShowHistoryPresenter implements ShowHistoryContract.presenter {
    private APIInterfacesRest api;
    private OkHttpClient client;
    private ShowHistoryContract.view view;


    public ShowHistoryPresenter(APIInterfacesRest api, OkHttpClient client,ShowHistoryContract.view view) {
        this.api = api;
        this.client = client;
        this.view = view;
        // The api argument is replaced here by a client built from the current user's token, so
        // the profile must be loaded before this presenter is created.
        this.api = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),
                client).create(APIInterfacesRest.class);
    }

    @Override
    public void getListMangkir(String PickMonth, int page) {
        view.showLoading();
        this.api.getListMangkir(PickMonth,page).enqueue(new Callback<DTO<ShowMangkir>>() {
            @Override
            public void onResponse(Call<DTO<ShowMangkir>> call, Response<DTO<ShowMangkir>> response) {
                if (response.isSuccessful()){
                    // An HTTP success can still carry a failure: the body's own status code must
                    // be 200 for rows to be shown. Any other code shows the body's status detail
                    // instead.
                    if (response.body().getStatusCode() == 200){
                        view.showListMangkir(response.body().getSuccess().getMyAbsentCreated());
                    }else {
                        view.showError(response.body().getStatusDetail());
                    }
                }else {
                    // An HTTP error body is read as JSON and its "status_Detail" is shown. If the
                    // body is not JSON or cannot be read, the error is logged and a generic
                    // message is shown.
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        // The message is the JSON "status_Detail" value followed by the error body
                        // text.
                        view.showError(jsonObject.get("status_Detail")+""+response.errorBody().string());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError("Terjadi kesalahan");
                    } catch (IOException e) {
                        e.printStackTrace();
                        view.showError("Terjadi kesalahan");
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onFailure(Call<DTO<ShowMangkir>> call, Throwable t) {
                // Network or parsing failures reach here. The loading indicators are closed first,
                // and then a fixed generic message is shown.
                Timber.e(t.getLocalizedMessage());
                view.hideLoading();
                view.showError("Terjadi kesalahan");
            }
        });

    }



}
