package com.calvito.calvito.Laporan.Activity.contract;

import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.ListTeamResponse;

/**
 * Contract between the team-response report detail screen and its presenter.
 */
public abstract class DetailLaporanTeamResponseContract {
    public interface view {
        void showLoading();
        void hideLoading();
        void showDetail(ListTeamResponse detail);
        void showError(String message);
    }

    public interface presenter {
        void loadDetailReport(int id);
    }
}
