/*
 * Shows the personnel attached to one instruction, whose id comes from the InstruksiModelDummy
 * passed in the launching intent under "data". onCreate builds the toolbar and the list, then asks
 * ListInstructionPresenter to load. The presenter calls back through the view methods, which
 * toggle the spinners, show a toast on error, or hand the loaded personnel to the adapter.
 * Swipe-to-refresh and onResume both clear the adapter and issue the same load again. onPause
 * cancels pending calls and remembers whether a load was still showing so onResume can restart it.
 */
package com.calvito.calvito.Instruksi.ListInstructionPersonnel;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvito.calvito.Instruksi.Adapter.AdapterListPersonnelInstruction;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.ModelService.Instruksi.InstructionById.InstructionPersonnelDetailsBean;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;

public class ListInstructionActivity extends AppCompatActivity implements ListInstructionContract.view {
    RecyclerView recyclerView;
    ProgressBar progressBar;
    AdapterListPersonnelInstruction mAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    ListInstructionPresenter presenter;
    Toolbar toolbar;
    /**
     * Static, so every instance of this activity shares it; each load below reads its id, so the
     * launching intent must carry a parcel under "data".
     */
    public static InstruksiModelDummy selectionInstruction;
    /**
     * Set in onPause when a load was still showing a spinner, and consumed once in onResume.
     */
    private boolean reloadOnResume;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_instruction_receiver);
        // The extras class loader must know InstruksiModelDummy before getParcelableExtra can
        // rebuild it through its CREATOR.
        getIntent().setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
        selectionInstruction = getIntent().getParcelableExtra("data");
        initToolbar();
        // The adapter is created here, before the first load below, so
        // showListInstructionPersonnel always has an adapter to add to.
        initComponentUI();

        presenter = new ListInstructionPresenter(this, this, new OkHttpClient());
        presenter.loadListInstructionPersonnel(selectionInstruction.getId());
    }

    private void initComponentUI(){
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rvInstructionReceiver);
        progressBar = findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        // Runs only on a user pull, by which time onCreate has already assigned presenter.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            try{
                if (mAdapter != null) {
                    mAdapter.clearItems();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            presenter.loadListInstructionPersonnel(selectionInstruction.getId());

        });
        ArrayList<InstructionPersonnelDetailsBean> instructionPersonnelList = new ArrayList<>();
        mAdapter = new AdapterListPersonnelInstruction(this,instructionPersonnelList );
        recyclerView.setAdapter(mAdapter);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Fails at once if the theme gives no action bar for the toolbar to take over.
        Objects.requireNonNull(ab);
        getSupportActionBar().setTitle("INSTRUKSI");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showloading() {
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        // A swipe-triggered load shows both the swipe spinner and the progress bar, so both are
        // cleared here.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errMessage) {
        Toast.makeText(this, errMessage, Toast.LENGTH_LONG).show();

    }

    @Override
    public void showListInstructionPersonnel(List<InstructionPersonnelDetailsBean> instructionPersonnelDetailsBeans) {
        mAdapter.addItems(instructionPersonnelDetailsBeans);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This cancels every call on this screen's OkHttpClient. A cancelled call still reports
        // through onFailure. A load still running here is started again in onResume.
        reloadOnResume = progressBar.getVisibility() == View.VISIBLE || swipeRefreshLayout.isRefreshing();
        presenter.cancelRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadOnResume) {
            reloadOnResume = false;
            // Cleared first, as in the swipe-refresh path, before the cancelled load is issued
            // again.
            mAdapter.clearItems();
            presenter.loadListInstructionPersonnel(selectionInstruction.getId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The up arrow closes this screen; the call still falls through to the superclass.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
