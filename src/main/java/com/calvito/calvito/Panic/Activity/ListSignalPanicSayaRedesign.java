/*
 * Pages through the user's own panic signals using three fields that getData and the scroll
 * listener share. loadMoreItems raises currentPage before getData runs. isLoading blocks
 * overlapping requests while one is in flight, and isLastPage stops paging once a short or failed
 * page comes back. A tap routes on the item's active flag; a finished item passes itself to the
 * detail screen through a static field.
 */
package com.calvito.calvito.Panic.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.MyGroupPanic;
import com.calvito.calvito.Panic.Adapter.AdapterListSignalPanicNew;
import com.calvito.calvito.Panic.Adapter.PaginationScrollListener;
import com.calvito.calvito.Panic.Maps.MapsActivity;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The panic signals the user sent, newest first, PAGE_SIZE a page, the next page loaded when the
 * list is scrolled to its end. An unfinished one opens its map to be finished; a finished one
 * opens its report.
 */
public class ListSignalPanicSayaRedesign extends AppCompatActivity {

    /**
     * Serves as both the request size and the end test. For example, 23 signals arrive as pages of
     * 10, 10 and 3, and the third page sets isLastPage. With exactly 20, a fourth request returns
     * 0 items and ends paging.
     */
    private static final int PAGE_SIZE = 10;

    private AdapterListSignalPanicNew mAdapter;
    private APIInterfacesRest apiInterface;
    /**
     * Pages are numbered from 1; the empty-history toast relies on this.
     */
    private int currentPage = 1;
    /**
     * Set before each enqueue and cleared in both callbacks, and reported to the scroll listener
     * through isLoading().
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_signal_panic_saya);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sinyal Panik Saya");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView recyclerView = findViewById(R.id.listView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AdapterListSignalPanicNew(this, new ArrayList<>());
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            // An active signal reopens its map in the unfinished mode, with the type id passed as
            // a string.
            if (obj.getIsActive()) {
                Intent intent = new Intent(this, MapsActivity.class);
                intent.putExtra("tipe", "NOT_FINISH");
                intent.putExtra("id_tipe", String.valueOf(obj.getType().getId()));
                intent.putExtra("id", obj.getId());
                startActivity(intent);
            } else if (obj.getReport() != null) {
                // Set just before startActivity, because DetailListPanicGroup reads it in
                // onCreate.
                ListSignalPanicGroupRedesign.myPanic = obj;
                startActivity(new Intent(this, DetailListPanicGroup.class));
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // The page is raised before the request. On a network failure getData lowers it
                // back, so the next scroll asks for the same page again.
                currentPage++;
                getData();
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // Built once, with the token from the user profile, before the first load.
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        getData();
    }

    private void getData() {
        isLoading = true;
        apiInterface.getMyPanic(PAGE_SIZE, currentPage).enqueue(new Callback<MyGroupPanic>() {
            @Override
            public void onResponse(Call<MyGroupPanic> call, Response<MyGroupPanic> response) {
                isLoading = false;
                MyGroupPanic body = response.body();
                if (body != null && body.getStatusCode() == 200) {
                    mAdapter.addAll(body.getSuccess().getPanics());
                    // Any page shorter than PAGE_SIZE ends paging, including an empty one.
                    isLastPage = body.getSuccess().getPanics().size() < PAGE_SIZE;
                    // The empty-history message appears only when the very first page is empty,
                    // never after later pages.
                    if (currentPage == 1 && body.getSuccess().getPanics().isEmpty()) {
                        Toast.makeText(ListSignalPanicSayaRedesign.this, "Anda belum memiliki riwayat sinyal panik", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A non-200 reply or a missing body ends paging without rolling back the page,
                    // so scrolling makes no further requests.
                    isLastPage = true;
                    Toast.makeText(ListSignalPanicSayaRedesign.this, response.errorBody() != null
                            ? "Gagal, " + Parser.apiErrorParser(response.errorBody()) : "Gagal", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<MyGroupPanic> call, Throwable t) {
                isLoading = false;
                // The guard keeps the page at 1 or higher when the first load fails.
                if (currentPage > 1) {
                    currentPage--;
                }
                Toast.makeText(ListSignalPanicSayaRedesign.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
