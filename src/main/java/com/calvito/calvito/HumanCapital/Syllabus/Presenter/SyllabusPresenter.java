/*
 * Fetches the syllabus list and reports each outcome to the view. The constructor builds the API
 * once, from the session token and the supplied OkHttp client. cancelRequest later uses that same
 * client to stop calls. loadSyllabus turns on loading and queues a single request. Each callback
 * hides loading first, then passes on either the list or an error message.
 */
package com.calvito.calvito.HumanCapital.Syllabus.Presenter;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.HumanCapital.Syllabus.Model.Syllabus;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyllabusPresenter implements SyllabusContract.presenter {

    private final APIInterfacesRest apiInterfacesRest;
    private final SyllabusContract.view view;
    private final OkHttpClient client;

    public SyllabusPresenter(OkHttpClient mClient, SyllabusContract.view mView) {
        client = mClient;
        String token = AppController.getUserProfile().getSuccess().getToken();
        view = mView;
        apiInterfacesRest = APIClient.getCancellAbleClientWithApi(token, client).create(APIInterfacesRest.class);
    }

    @Override
    public void loadSyllabus() {
        view.showLoading();
        apiInterfacesRest.getSyllabus().enqueue(new Callback<DTOList<Syllabus>>() {
            @Override
            public void onResponse(Call<DTOList<Syllabus>> call, Response<DTOList<Syllabus>> response) {
                view.hideLoading();
                try{
                    if(response.isSuccessful()){
                        // The body carries its own status. Only 200 delivers the list; any other
                        // value shows the body's error text.
                        if(response.body().getStatusCode() == 200)
                            view.showSyllabus(response.body().getSuccess());
                        else
                            view.showError(response.body().getErrors());
                    } else {
                        view.showError(response.errorBody().string());
                    }
                } catch (Exception e){
                    view.showError(e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<DTOList<Syllabus>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getLocalizedMessage());

            }
        });
    }

    @Override
    public void cancelRequest() {
        // Cancelling through the client's dispatcher stops all of its calls, including any other
        // call made with the same client.
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }
}
