/*
 * Shows the signed-in user's e-letters in two tabbed, paged lists that share one adapter. reload
 * empties the adapter and resets page, lastDate and generation, then getData asks for the first
 * page of whichever list byMe selects. Each successful page appends its letters through addLetter
 * and advances page, and scrolling requests the next one. The generation counter lets a response
 * that arrives after a tab switch or refresh be dropped instead of being mixed into the new list.
 */
package com.calvito.calvito.ELetter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.Activity.DetailLaporan;
import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.ModelService.Eletter.Attachment;
import com.calvito.calvito.ModelService.Eletter.getEletter.Eletter;
import com.calvito.calvito.ModelService.Eletter.getEletter.getEletter;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;
import com.calvito.calvito.databinding.FixtureNewTabsSespimtiBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The e-letter menu: one tab for the letters I sent (api/report_letter_by_me), one for the
 * letters sent to me (api/report_letter_to_me), each a list with a header per day that pages on
 * scrolling; a letter opens in DetailLaporan and the button opens CreateELetter.
 */
public class MenuELetter extends AppCompatActivity {

    private AdapterListSectionedEletter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private APIInterfacesRest apiInterface;
    /**
     * Picks the endpoint in getData and is handed to the detail screen as isEletterOut; true
     * matches the first tab, which is selected by default.
     */
    private boolean byMe = true;
    /**
     * The next page to request; it advances only after a successful response, so a failed page is
     * asked for again.
     */
    private int page = 1;
    /**
     * The day key of the last row added, which addLetter compares to decide whether a header row
     * is needed.
     */
    private String lastDate = "";
    /**
     * Bumped by every reload; each request remembers the value it started with.
     */
    private int generation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FixtureNewTabsSespimtiBinding binding = FixtureNewTabsSespimtiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // With attachToRoot true, inflate returns the viewpager rather than the fragment layout,
        // and the lookups below search its descendants.
        View root = getLayoutInflater().inflate(R.layout.fragment_laporansaya, binding.viewpager, true);
        // The letter lists take no keyword, date, category or group filter.
        for (int id : new int[]{R.id.etSearch, R.id.ibSearchDate, R.id.ibClearSearchKey, R.id.ibClearSearchCategory,
                R.id.btnFilterCategory, R.id.labelGroup, R.id.layoutSelectorRO, R.id.spGroup, R.id.spProject}) {
            root.findViewById(id).setVisibility(View.GONE);
        }
        Button btnCreate = root.findViewById(R.id.btnPengajuanIjin);
        btnCreate.setText(getResources().getString(R.string.create_eletter));
        // The list refreshes on result code 999 in onActivityResult, whatever the request code.
        btnCreate.setOnClickListener(view -> startActivityForResult(new Intent(this, CreateELetter.class), 666));

        PaginationRecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterListSectionedEletter(this, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        // Loads the next page of the current tab, using the shared page counter.
        recyclerView.setOnPageChangeListener(i -> getData());
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            Intent intent = new Intent(this, DetailLaporan.class);
            intent.putExtra("data", obj);
            intent.putExtra("title", getResources().getString(R.string.eletter));
            intent.putExtra("isEletterOut", byMe);
            startActivity(intent);
        });
        swipeRefreshLayout = root.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(this::reload);

        // Adding the first tab selects it before the listener below exists, so no reload fires
        // here; the explicit reload at the end makes the first load.
        binding.resultTabs.addTab(binding.resultTabs.newTab().setText("Surat Keluar"));
        binding.resultTabs.addTab(binding.resultTabs.newTab().setText("Surat Masuk"));
        binding.resultTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is Surat Keluar, the letters sent by me; any other position shows
                // received letters.
                byMe = tab.getPosition() == 0;
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 999) {
            reload();
        }
    }

    private void reload() {
        generation++;
        page = 1;
        lastDate = "";
        mAdapter.clearItems();
        getData();
    }

    private void getData() {
        Call<getEletter> call = byMe ? apiInterface.getEletterByMe(page) : apiInterface.getEletterToMe(page);
        final int requestGeneration = generation;
        call.enqueue(new Callback<getEletter>() {
            @Override
            public void onResponse(Call<getEletter> call, Response<getEletter> response) {
                // A response to a request made before the latest reload is ignored, leaving the
                // spinner and the list to the newer request.
                if (requestGeneration != generation) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // An unsuccessful status or an empty body shows the parsed error body and adds
                // nothing.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(MenuELetter.this, Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_SHORT).show();
                    return;
                }
                for (Eletter letter : response.body().getSuccess().getReport()) {
                    addLetter(letter);
                }
                page++;
            }

            @Override
            public void onFailure(Call<getEletter> call, Throwable t) {
                // Failures have no generation check, so a stale failure still stops the spinner
                // and shows the toast.
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(MenuELetter.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Adds one letter, after a header row when its day differs from the row before it. */
    private void addLetter(Eletter letter) {
        String time = letter.getCreated_at_project_date_time();
        // Builds the day key from three parts of the timestamp: "2024-01-05 14:30:00" gives
        // "05Januari2024".
        String date = AppUtil.getDateFromStringFormat(time) + AppUtil.getMonthFromStringFormat(time) + AppUtil.getYearFromStringFormat(time);
        if (!date.equals(lastDate)) {
            // The header row is built from the same letter, with no files and the section flag
            // set.
            mAdapter.addItem(row(letter, null, true));
        }
        List<String> files = new ArrayList<>();
        for (Attachment attachment : letter.getAttachments()) {
            files.add(attachment.getAttachmentUrl());
        }
        mAdapter.addItem(row(letter, files, false));
        lastDate = date;
    }

    /** A row with the letter's id, which the detail marks read, and its recipients' names. */
    private Laporan row(Eletter letter, List<String> files, boolean section) {
        String time = letter.getCreated_at_project_date_time();
        // Day, month name, year and hour all come from the same created_at_project_date_time text,
        // e.g. "05", "Januari", "2024" and "14:30".
        Laporan row = new Laporan(letter.getId(), letter.getPersonnel().getComplete_name(), letter.getPersonnel().getPhoto_url(), files,
                letter.getCategory().getName(), letter.getSubject(), letter.getMessage(),
                AppUtil.getDateFromStringFormat(time), AppUtil.getMonthFromStringFormat(time),
                AppUtil.getYearFromStringFormat(time), AppUtil.getHourFromStringFormat(time), "", null, null, null, section);
        List<String> names = new ArrayList<>();
        for (Eletter.Personnel recipient : letter.getRecipients()) {
            names.add(recipient.getComplete_name());
        }
        // Recipients' names are joined with commas, e.g. "A, B"; with no recipients the text is
        // empty.
        row.setReceiver(TextUtils.join(", ", names));
        return row;
    }
}
