/*
 * Fetches placement history over Retrofit with the token from the stored user profile and reports
 * the outcome to a PlacementContract.view. loadPlacementHistory shows loading, enqueues the call,
 * and on every outcome hides loading before showing either the history or an error text.
 */
package com.calvito.calvito.HumanCapital.Placement.Presenter;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.HumanCapital.Placement.Model.PlacementDTO;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlacementPresenter implements PlacementContract.presenter {
    private final APIInterfacesRest apiInterfacesRest;
    private final PlacementContract.view view;
    private final OkHttpClient client;

    public PlacementPresenter(OkHttpClient okhttpClient, PlacementContract.view view) {
        // Kept so that pending requests can be cancelled through cancelRequest().
        this.client = okhttpClient;

        // The token is read once here, so the API built below keeps it for this presenter's whole
        // life.
        final String apiToken = AppController.getUserProfile().getSuccess().getToken();
        this.view = view;

        apiInterfacesRest = APIClient.getCancellAbleClientWithApi(apiToken, okhttpClient)
                .create(APIInterfacesRest.class);
    }

    @Override
    public void loadPlacementHistory() {
        view.showLoading();
       apiInterfacesRest.getMyPersonnelCareer().enqueue(new Callback<DTO<PlacementDTO>>() {
           @Override
           public void onResponse(Call<DTO<PlacementDTO>> call, Response<DTO<PlacementDTO>> response) {
               view.hideLoading();
               try {
                   if (response.isSuccessful()) {
                       // An HTTP 2xx can still carry an error in the body; only a statusCode of
                       // 200 inside the body counts as success.
                       if (response.body().getStatusCode() == 200) {
                           view.showPlacementHistory(response.body().getSuccess());
                       } else {
                           view.showError(response.body().getErrors());
                       }
                   } else {
                       view.showError(response.errorBody().string());
                   }
               } catch (Exception e) {
                   view.showError(e.getMessage());
               }
           }

           @Override
           public void onFailure(Call<DTO<PlacementDTO>> call, Throwable t) {
               view.hideLoading();
               view.showError(t.getLocalizedMessage());
           }
       });
    }

    @Override
    public void cancelRequest() {
        if (client != null) {
            // cancelAll stops every queued and running call on this client's dispatcher, not only
            // the one started here; a cancelled call ends in onFailure.
            client.dispatcher().cancelAll();
        }
    }
}
