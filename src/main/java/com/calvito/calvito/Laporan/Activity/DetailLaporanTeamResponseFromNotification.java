package com.calvito.calvito.Laporan.Activity;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.Activity.contract.DetailLaporanTeamResponsePresenter;

/**
 * The team-response report that a pushed notification names by its "id" extra: the presenter
 * reads it with api/report_team_response before it is shown.
 */
public class DetailLaporanTeamResponseFromNotification extends DetailLaporanTeamResponse {

    @Override
    protected void load() {
        APIInterfacesRest apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        new DetailLaporanTeamResponsePresenter(apiInterface, this)
                .loadDetailReport(Integer.parseInt(getIntent().getStringExtra("id")));
    }
}
