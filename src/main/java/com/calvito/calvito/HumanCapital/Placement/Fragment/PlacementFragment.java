/*
 * Loads the user's placement history through the presenter, which reports back through
 * showLoading, hideLoading, showError and showPlacementHistory. The layout is shared with the
 * reward page. Its header block stays hidden until an entry marked as current is found, and the
 * list is rebuilt from the full history on each load.
 */
package com.calvito.calvito.HumanCapital.Placement.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvito.calvito.HumanCapital.Placement.Model.PersonnelCareersDTO;
import com.calvito.calvito.HumanCapital.Placement.Model.PlacementDTO;
import com.calvito.calvito.HumanCapital.Placement.Presenter.PlacementContract;
import com.calvito.calvito.HumanCapital.Placement.Presenter.PlacementPresenter;
import com.calvito.calvito.databinding.FragmentRewardBinding;

import okhttp3.OkHttpClient;

/**
 * The signed-in user's placements: the current one in the header, every career entry in the list.
 */
public class PlacementFragment extends Fragment implements PlacementContract.view {
    /**
     * Valid from onCreateView on; the presenter callbacks below use it.
     */
    private FragmentRewardBinding binding;
    private PlacementPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRewardBinding.inflate(inflater, container, false);
        binding.lytParent.setVisibility(View.GONE);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new PlacementPresenter(new OkHttpClient(), this);
        // Pulling down repeats the same load; hideLoading ends the pull spinner.
        binding.swipeRefresh.setOnRefreshListener(() -> presenter.loadPlacementHistory());
        presenter.loadPlacementHistory();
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
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPlacementHistory(PlacementDTO placement) {
        // Each entry with currentCareer 1 overwrites the header, so when two entries qualify the
        // later one shows.
        for (PersonnelCareersDTO career : placement.getPersonnelCareers()) {
            if (career.getCurrentCareer() == 1) {
                binding.txtPosition.setText(career.getPosition().getName());
                binding.txtGroup.setText(career.getGroup().getName());
                binding.txtProject.setText(career.getProject().getName());
                binding.txtStartDate.setText(career.getEffectiveDate());
                // The description is an object shown through toString; null shows as empty text.
                binding.txtKeterangan.setText(career.getDescription() == null ? "" : career.getDescription().toString());
                binding.lytParent.setVisibility(View.VISIBLE);
            }
        }
        // The list holds every entry, the current one included.
        binding.listView.setAdapter(new AdapterListPersonnelCarreer(getContext(), placement.getPersonnelCareers()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending request when the fragment is destroyed, as when its tab
        // is left.
        presenter.cancelRequest();
    }
}
