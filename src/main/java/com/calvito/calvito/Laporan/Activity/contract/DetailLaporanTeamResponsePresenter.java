/*
 * Loads one team-response report by id and reports the result to the view. loadDetailReport shows
 * the loading indicator, queues the request and returns at once. The callback later hides the
 * indicator and then calls either showDetail or showError, so each load ends in exactly one of the
 * two.
 */
package com.calvito.calvito.Laporan.Activity.contract;

import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.ListTeamResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailLaporanTeamResponsePresenter implements DetailLaporanTeamResponseContract.presenter {

    DetailLaporanTeamResponseContract.view view;
    APIInterfacesRest apiInterfacesRest;

    public DetailLaporanTeamResponsePresenter(APIInterfacesRest apiInterfacesRest,
                                              DetailLaporanTeamResponseContract.view view) {
        this.view = view;
        this.apiInterfacesRest = apiInterfacesRest;
    }

    @Override
    public void loadDetailReport(int id) {
        view.showLoading();

        // enqueue returns straight away, so the view calls below happen later, after
        // loadDetailReport has finished.
        apiInterfacesRest.getTeamResponseById(id).enqueue(new Callback<DTOList<ListTeamResponse>>() {
            @Override
            public void onResponse(Call<DTOList<ListTeamResponse>> call, Response<DTOList<ListTeamResponse>> response) {
                if(response.isSuccessful()){
                    // An HTTP 2xx alone is not enough: the body's own statusCode must also be 200,
                    // or its statusDetail is shown as the error.
                    if(response.body().getStatusCode() == 200){
                        view.hideLoading();
                        // Only the first entry of the success list is shown.
                        view.showDetail(response.body().getSuccess().get(0));
                    }else{
                        view.hideLoading();
                        view.showError(response.body().getStatusDetail());
                    }
                }else{
                    view.hideLoading();
                    // Non-2xx replies show the HTTP status message instead.
                    view.showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<DTOList<ListTeamResponse>> call, Throwable t) {
                // Network or conversion failures end here.
                view.hideLoading();
                view.showError(t.getMessage());
            }
        });
    }
}
