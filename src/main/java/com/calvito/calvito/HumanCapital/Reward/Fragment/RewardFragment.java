/*
 * Loads the user's review history through the presenter and lists the my_reviews entries of the
 * reply. The presenter drives the progress bar and the error messages through the view callbacks.
 * Each load, whether the first one or one started by pulling down, builds a new adapter.
 */
package com.calvito.calvito.HumanCapital.Reward.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvito.calvito.HumanCapital.Reward.Model.Response;
import com.calvito.calvito.HumanCapital.Reward.Presenter.RewardContract;
import com.calvito.calvito.HumanCapital.Reward.Presenter.RewardPresenter;
import com.calvito.calvito.databinding.FragmentRewardBinding;

import okhttp3.OkHttpClient;

/**
 * The reviews (rewards and violations) given to the signed-in user, newest as the server sends
 * them; pulling down reloads them.
 */
public class RewardFragment extends Fragment implements RewardContract.view {
    /**
     * Set in onCreateView; every callback below uses it.
     */
    private FragmentRewardBinding binding;
    private RewardPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRewardBinding.inflate(inflater, container, false);
        // The placement header of this layout has no use here.
        binding.lytParent.setVisibility(View.GONE);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new RewardPresenter(new OkHttpClient(), this);
        // A pull repeats the load; hideLoading stops the pull spinner as well as the progress bar.
        binding.swipeRefresh.setOnRefreshListener(() -> presenter.loadRewardHistory());
        presenter.loadRewardHistory();
        return binding.getRoot();
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showRewardHistory(Response presences) {
        // Replacing the adapter means the list shows only the latest reply.
        binding.listView.setAdapter(new AdapterListMyReward(getContext(), presences.getMyReviews()));
    }

    @Override
    public void showError(String error) {
        // Shows a long toast with the presenter's message; the list keeps what it last showed.
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending request on destroy, as when the user switches to another tab.
        presenter.cancelRequest();
    }
}
