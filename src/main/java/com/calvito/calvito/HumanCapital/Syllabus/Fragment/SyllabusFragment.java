/*
 * Loads the course list through the presenter and shows it with an inline adapter built anew on
 * each load. Loading is shown only as the pull-to-refresh spinner, so the first load uses it too.
 * Each row's button opens a dialog with the course's name and description.
 */
package com.calvito.calvito.HumanCapital.Syllabus.Fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.HumanCapital.Syllabus.Model.Syllabus;
import com.calvito.calvito.HumanCapital.Syllabus.Presenter.SyllabusContract;
import com.calvito.calvito.HumanCapital.Syllabus.Presenter.SyllabusPresenter;
import com.calvito.calvito.databinding.FragmentSyllabusBinding;
import com.calvito.calvito.databinding.ItemSyllabusBinding;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * The training syllabus: one row per course with its name; the row's button shows what the course
 * covers.
 */
public class SyllabusFragment extends Fragment implements SyllabusContract.view {
    private FragmentSyllabusBinding binding;
    private SyllabusPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSyllabusBinding.inflate(inflater, container, false);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new SyllabusPresenter(new OkHttpClient(), this);
        binding.swipeRefresh.setOnRefreshListener(() -> presenter.loadSyllabus());
        presenter.loadSyllabus();
        return binding.getRoot();
    }

    @Override
    public void showLoading() {
        binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showSyllabus(List<Syllabus> syllabusList) {
        // The adapter holds the list it was given; a later load swaps in a new adapter rather than
        // changing this one.
        binding.listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemSyllabusBinding item = ItemSyllabusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the row's root
                // view.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Syllabus syllabus = syllabusList.get(position);
                // bind re-wraps the row's existing views without inflating new ones; the holder
                // keeps no binding of its own.
                ItemSyllabusBinding item = ItemSyllabusBinding.bind(holder.itemView);
                item.labelSyllabus.setText(syllabus.getName());
                // The listener is set on every bind, so a recycled row opens the dialog of the
                // course it now shows; OK only closes the dialog.
                item.btSyllabus.setOnClickListener(v -> new AlertDialog.Builder(getContext())
                        .setTitle(syllabus.getName())
                        .setMessage(syllabus.getDescription())
                        .setPositiveButton(android.R.string.ok, null)
                        .show());
            }

            @Override
            public int getItemCount() {
                // The list is used as passed and must not be null; an empty list gives no rows.
                return syllabusList.size();
            }
        });
    }

    @Override
    public void showError(String error) {
        // Shows a long toast; rows already shown stay.
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending request when the fragment is destroyed.
        presenter.cancelRequest();
    }
}
