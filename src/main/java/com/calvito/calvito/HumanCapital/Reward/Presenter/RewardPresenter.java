/*
 * Loads the signed-in user's reward history and hands each outcome to the view. The constructor
 * builds the API once, from the stored session token and the given OkHttp client, so that client
 * carries the request and cancelRequest can stop it. loadRewardHistory shows loading and queues
 * one call. Every callback path hides loading before it shows the data or an error text.
 */
package com.calvito.calvito.HumanCapital.Reward.Presenter;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.HumanCapital.Reward.Model.Response;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;

public class RewardPresenter implements RewardContract.presenter {


    private final APIInterfacesRest apiInterfacesRest;
    private final RewardContract.view view;
    private final OkHttpClient client;


    public RewardPresenter(OkHttpClient mClient, RewardContract.view mView){
        client = mClient;
        // The token is read once here, so the API built below keeps using it for this presenter's
        // whole life.
        String token =  AppController.getUserProfile().getSuccess().getToken();
        view = mView;
        apiInterfacesRest = APIClient.getCancellAbleClientWithApi(token, client).create(APIInterfacesRest.class);
    }

    @Override
    public void loadRewardHistory() {
        view.showLoading();
        apiInterfacesRest.getMyReward().enqueue(new Callback<DTO<Response>>() {
            @Override
            public void onResponse(Call<DTO<Response>> call, retrofit2.Response<DTO<Response>> response) {
                view.hideLoading();
                try {
                    if(response.isSuccessful()){
                        // A successful HTTP reply is not enough: only a body status code of 200
                        // delivers the data, and any other value shows the body's error text.
                        if(response.body().getStatusCode() == 200){
                            view.showRewardHistory(response.body().getSuccess());
                        } else {
                            view.showError(response.body().getErrors());
                        }
                    } else {
                        view.showError(response.errorBody().string());
                    }
                }catch (Exception e) {
                    view.showError(e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Call<DTO<Response>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void cancelRequest() {
        // This uses the client's own dispatcher, so it cancels every queued or running call on
        // that client, not only this presenter's call.
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }
}
