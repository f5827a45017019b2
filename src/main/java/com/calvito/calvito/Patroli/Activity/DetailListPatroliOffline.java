/*
 * Shows a zone's locally stored check entries for the current user in batches and opens
 * DetailInfoZonaOffline for a tapped one. The zone arrives as a Parcelable under "data". An empty
 * adapter is installed first, then a background task loads the first batch and appends it. Each
 * page-change callback from the pagination list advances a page counter and loads the next batch
 * at offset page * 10, appending again. page and offset are therefore shared state that only
 * grows.
 */
package com.calvito.calvito.Patroli.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDAO;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone;
import com.calvito.calvito.Patroli.Adapter.AdapterDetailListPatroliOffline;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import timber.log.Timber;

public class DetailListPatroliOffline extends AppCompatActivity {

    private PaginationRecyclerView recyclerView;
    private EditText et_search;
    private ImageButton bt_clear;
    private AdapterDetailListPatroliOffline mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page counter, moved only by the page-change listener; offset is recomputed from it as page *
     * 10 before each load.
     */
    private int page = 0;
    private int offset = 0;
    private String zonaName;
    private CheckedTimeDAO checkedTimeDAO;
    private CalvitoDatabase calvitoDatabase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list_patroli_offline);

        calvitoDatabase = AppController.getAppDataBase();
        checkedTimeDAO = calvitoDatabase.getCheckTimeDAO();

        // The zone must be present: its name is passed to the adapter and its id filters every
        // query.
        Zone zone = getIntent().getParcelableExtra("data");
        zonaName = zone.getName();

        recyclerView = (PaginationRecyclerView) findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The index the library passes is ignored, because the activity counts pages itself.
        // Starting from page 0, the first callback makes page 1 and offset 10, and the second
        // makes page 2 and offset 20.
        recyclerView.setOnPageChangeListener(pageIndex -> {
            page++;
            offset = (page) * 10;
            Timber.e("offset : " + offset);
            new getFromDBTask(zone, offset).execute();
        });

        initToolbar();
        // The adapter must exist before the first task finishes, since onPostExecute appends to
        // mAdapter.
        setupAdapterList(new ArrayList<>());

        offset = (page) * 10;
        new getFromDBTask(zone, offset).execute();


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PATROLI");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The field named page receives the offset, not the page number. It is passed as the DAO's
     * paging argument, together with the logged-in user's personnel id and the zone id.
     */
    private class getFromDBTask extends AsyncTask<Void, Void, List<CheckedTime>> {
        Zone zone;
        Integer page;

        public getFromDBTask(Zone zone, Integer page) {
            this.zone = zone;
            this.page = page;
        }

        @Override
        protected List<CheckedTime> doInBackground(Void... voids) {

            return checkedTimeDAO.getCheckTimeByZoneIdPaging(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId(), zone.getId(), page);
        }

        @Override
        protected void onPostExecute(List<CheckedTime> checkedTimes) {
            super.onPostExecute(checkedTimes);
            // Appends rather than replaces, so each batch extends the list in load order.
            mAdapter.addItems(checkedTimes);
        }
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setupAdapterList(List<CheckedTime> checkedTimes) {
        mAdapter = new AdapterDetailListPatroliOffline(this, checkedTimes, zonaName);
        recyclerView.setAdapter(mAdapter);
        // Sends the tapped CheckedTime as a Parcelable under "data", the key and type
        // DetailInfoZonaOffline reads in onCreate.
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            Intent a = new Intent(DetailListPatroliOffline.this, DetailInfoZonaOffline.class);
            a.putExtra("data", (Parcelable) obj);
            startActivity(a);
        });

    }
}
