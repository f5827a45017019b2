/*
 * Pairs a reward-history view, which shows loading, the result or an error text, with a presenter
 * that loads or cancels.
 */
package com.calvito.calvito.HumanCapital.Reward.Presenter;

import com.calvito.calvito.HumanCapital.Reward.Model.Response;

public abstract class RewardContract {
    public interface view {
        void showLoading();
        void hideLoading();
        void showRewardHistory(Response presences);
        void showError(String error);
    }
    public interface presenter {
        void loadRewardHistory();
        void cancelRequest();
    }
}
