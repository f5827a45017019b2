/*
 * A fragment that lists the logged-in user's own reports, page by page, with optional filters for
 * keyword, date or month, and category. getData sends the current page and the three filter
 * strings to getMyListReport. On a "200" status, initComponent turns the reply into Laporan rows,
 * inserts a header row at each date change, appends the rows to the adapter and advances page.
 * Each filter change sets page back to 1, clears the adapter and refetches, because later pages
 * are appended to whatever the adapter already holds. Category picks and report-created notices
 * arrive through EventBus, which is registered in onCreateView and unregistered in onDestroy.
 */
package com.calvito.calvito.Laporan.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.kal.rackmonthpicker.RackMonthPicker;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.Activity.CreateLaporan;
import com.calvito.calvito.Laporan.Activity.DetailLaporan;
import com.calvito.calvito.Laporan.Adapter.AdapterListSectionedLaporan;
import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.Laporan.ModelDummy.SearchCategory;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.ModelService.Report.ListReport.ListReport;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LaporanSaya extends Fragment{
    /**
     * Next page number to request; initComponent increments it after each successful load, and
     * every filter reset sets it back to 1.
     */
    private int page = 1;
    private LinearLayout llShowSearch,llSearchCategory;
    private PaginationRecyclerView recyclerView;
    private AdapterListSectionedLaporan mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View root;
    APIInterfacesRest apiInterface;


    private Button btnCreate, btnCategory;
    private EditText etSearch;
    /**
     * Filter values sent with every request; an empty string means that filter is not applied, and
     * showHintSearchKey reads them to build the hint text.
     */
    private String strSearchKeyword = "", strSearchDate="",strSearchCategory="";
    private TextView tvSearchInfo,tvSearchCategoryInfo;
    private Calendar calendar = Calendar.getInstance();

    /**
     * Compared against strSearchDate's length: 7 fits a four-digit year, a dash and a two-digit
     * month, and 10 adds a dash and a two-digit day.
     */
    public static final int PERMONTH =  7;
    public static final int PERDATE =  10;

    private ImageButton ibSearchDate,ibClearSearchKey, ibClearCategory;

    ListReport lstReport;
    /**
     * Date and month of the last row from the previous page, so a page that continues the same day
     * does not get a second header.
     */
    private String lastDate = "", lastMonth = "";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Guards against opening DetailLaporan twice from quick taps; the click handler clears it and
     * onResume sets it again when the user returns.
     */
    private boolean canClicked;


    /**
     * OkHttp client passed to the API builder in onCreate, so onDestroy can cancel this fragment's
     * pending calls through its dispatcher.
     */
    private OkHttpClient cancelableClient = new OkHttpClient();

    LottieAlertDialog progressDialog;

    private String mParam1;
    private String mParam2;
    /**
     * Currently selected category, rebuilt from the bottom-sheet event; its name feeds the
     * category hint and its id preselects the bottom sheet.
     */
    private PermissionCategory kategori;

    private OnFragmentInteractionListener mListener;

    public LaporanSaya() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle so onCreate can restore them after the framework
     * recreates the fragment.
     */
    public static LaporanSaya newInstance(String param1, String param2) {
        LaporanSaya fragment = new LaporanSaya();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Builds the API with the token from the stored user profile, so a logged-in profile must
        // exist before this fragment is created.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelableClient).create(APIInterfacesRest.class);
        canClicked = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The check avoids a double registration when the view is recreated while the fragment
        // instance survives; onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_laporansaya,container,false);
        btnCreate = (Button) root.findViewById(R.id.btnPengajuanIjin);
        btnCategory = (Button) root.findViewById(R.id.btnFilterCategory);
        ibSearchDate = (ImageButton) root.findViewById(R.id.ibSearchDate);
        recyclerView = (PaginationRecyclerView) root.findViewById(R.id.recyclerView);
        tvSearchInfo = (TextView) root.findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = (TextView) root.findViewById(R.id.tvSearchCategory);
        etSearch = (EditText) root.findViewById(R.id.etSearch);
        llShowSearch = root.findViewById(R.id.llHintSearch);
        llSearchCategory = root.findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = root.findViewById(R.id.ibClearSearchKey);
        ibClearCategory = root.findViewById(R.id.ibClearSearchCategory);
        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);
        // A pull-to-refresh drops every filter and reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> onRecyclerRefreshed());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // When the list scrolls to its end, this requests the page stored in the field, which
        // initComponent has already moved past the last loaded page.
        recyclerView.setOnPageChangeListener(i->{getData(page);});
        hideKeyboard();

        // The creation screen is opened for result, but the list is refreshed through the
        // onReportCreated event.
        btnCreate.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), CreateLaporan.class), 666));
        List<Laporan> lstLaporan = new ArrayList<>();
        mAdapter = new AdapterListSectionedLaporan(getContext(), lstLaporan);
        recyclerView.setAdapter(mAdapter);

        ibSearchDate.setOnClickListener(view -> showSelectDateFilter());

        // Only the keyboard's search action runs a query; other editor actions return false so the
        // default handling still applies.
        etSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            if(i == EditorInfo.IME_ACTION_SEARCH){
                page = 1;
                mAdapter.clearItems();
                strSearchKeyword = view.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(view -> {
            BottomSheetCategoryList bottomSheetCategoryList = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();
            // The current category id is passed so the sheet can mark it, and type "saya" is
            // echoed back in the event that onBottomSheetEvent filters on.
            if(kategori != null) bundle.putInt("position",kategori.getId());
            bundle.putString("type","saya");
            bottomSheetCategoryList.setArguments(bundle);
            bottomSheetCategoryList.show(getFragmentManager(),"Category");
        });

        ibClearSearchKey.setOnClickListener(view -> {
            clearHintSearchKey();
        });

        ibClearCategory.setOnClickListener(view -> clearSearchByCategory());

        // Initial load of page 1 with empty filters, started every time the view is created.
        getData(page);

        return root;
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Converts one page of the response into adapter rows and appends them; it is called only from
     * getData on a "200" status.
     */
    private void initComponent(ListReport lstReport){
        // Mengecek list object kosong atau tidak, jika ada maka lanjutkan
        List<Laporan> lstLaporan = new ArrayList<>();
        if (lstReport.getSuccess().size() > 0) {
            // Deklarasi array of string foto untuk nampung url seluruh foto
            List<String> gambarLaporans = null;
            for (int s = 0; s < lstReport.getSuccess().size(); s++) {
                // Each report gets its own list of attachment URLs, empty when it has no
                // attachments.
                gambarLaporans = new ArrayList<>();
                // Mengecek size attachments dari object success, jika ada maka lanjutkan
                if (lstReport.getSuccess().get(s).getAttachments().size() > 0) {
                    // Lanjut looping attachmentnya dan simpan ke array of url attachment
                    for (int i = 0; i < lstReport.getSuccess().get(s).getAttachments().size(); i++) {
                        gambarLaporans.add(lstReport.getSuccess().get(s).getAttachments().get(i).getAttachmentUrl());
                    }
                }
                // Simpan seluruh atribut ke objek Laporan
                lstLaporan.add(new Laporan(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName(),
                        AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl(),
                        gambarLaporans,
                        lstReport.getSuccess().get(s).getCategory().getName().toString(),
                        lstReport.getSuccess().get(s).getSubject(),
                        lstReport.getSuccess().get(s).getMessage(),
                        AppUtil.getDateFromStringFormat(lstReport.getSuccess().get(s).getCreatedAt()),
                        AppUtil.getMonthFromStringFormat(lstReport.getSuccess().get(s).getCreatedAt()),
                        AppUtil.getYearFromStringFormat(lstReport.getSuccess().get(s).getCreatedAt()),
                        AppUtil.getHourFromStringFormat(lstReport.getSuccess().get(s).getCreatedAt()),
                        lstReport.getSuccess().get(s).getProject().getName(),
                        lstReport.getSuccess().get(s).getGroup().getName(),
                        lstReport.getSuccess().get(s).getLatitude(),
                        lstReport.getSuccess().get(s).getLongitude(),
                        false));
            }
        }

        // Sisipkan header section setiap kali tanggal/bulan berganti
        String currentDate = page == 1 ? "" : lastDate, currentMonth = page == 1 ? "" : lastMonth,currentYear = "";
        // Starting from "" on page 1 forces a header before the first row, while later pages start
        // from lastDate and lastMonth. When a row's date or month differs, a header is inserted at
        // i, which pushes the row to i+1. The next pass then sees that same row, and it matches
        // the new current values. Example: rows dated 5, 5, 6 of one month become header 5, row,
        // row, header 6, row.
        for (int i = 0; i < lstLaporan.size(); i++){
            if(currentDate.equalsIgnoreCase(lstLaporan.get(i).getTanggal()) && currentMonth.equalsIgnoreCase(lstLaporan.get(i).getBulan())){
                currentDate = lstLaporan.get(i).tanggal;
                currentMonth = lstLaporan.get(i).bulan;
                currentYear = lstLaporan.get(i).tahun;
            }
            else {
                // The header copies the row's date, time, project, group and position, leaves the
                // text fields empty and passes true as the final flag, which the report rows leave
                // false.
                lstLaporan.add(i, new Laporan(lstLaporan.get(i).getPengirim(),
                                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl(),
                                null,
                                "",
                                "",
                                "",
                                lstLaporan.get(i).tanggal,
                                lstLaporan.get(i).bulan,lstLaporan.get(i).tahun,lstLaporan.get(i).jam, lstLaporan.get(i).getProjectName(), lstLaporan.get(i).getGroupName(), lstLaporan.get(i).getLatitude(), lstLaporan.get(i).getLongitude(),true));
                // i+1 is the row that was just shifted down, so the tracked date is taken from it,
                // not from the header.
                currentDate = lstLaporan.get(i+1).tanggal;
                currentMonth = lstLaporan.get(i+1).bulan;
                currentYear = lstLaporan.get(i+1).tahun;
            }
        }
        // Saved so the next page's loop can continue the grouping without restarting it.
        lastDate = currentDate;
        lastMonth = currentMonth;
        for (Laporan section : lstLaporan)
        {
            mAdapter.addItem(section);
        }
        // The listener is set again on every page; each call replaces the one before.
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            Timber.e("canClickable on ItemclickListener: %s", canClicked );
            if (canClicked){
                canClicked = false;
                Intent intent = new Intent(getContext(), DetailLaporan.class);
                intent.putExtra("data", obj);
                startActivity(intent);
            }
        });
        // Advances only after a successful load, so a failed request retries the same page on the
        // next scroll.
        page += 1;
        showHintSearchKey();
    }

    private void showHintSearchKey(){
        String keyword = "";
        // When both a keyword and a date are set, the text reads "di tanggal" for a day and
        // "di bulan" with month-year formatting otherwise.
        if(!strSearchDate.isEmpty() && !strSearchKeyword.isEmpty()){
            // A date string of any length other than 10 is formatted here as a month.
            keyword = "Pencarian : \"" + strSearchKeyword + "\" " + (strSearchDate.length() == PERDATE
                    ? "di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate)
                    : "di bulan " + AppUtil.getMonthYearFromStringFormat(strSearchDate));
            llShowSearch.setVisibility(View.VISIBLE);
        }else if(strSearchDate.isEmpty() && strSearchKeyword.isEmpty()){
            llShowSearch.setVisibility(View.GONE);
        }else {
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Pencarian : ");
            if(!strSearchKeyword.isEmpty()) stringBuilder.append("\"" + strSearchKeyword + "\"");
            if(!strSearchDate.isEmpty()){
                // In this branch, a date whose length is neither 7 nor 10 adds no date text to the
                // hint.
                switch (strSearchDate.length()){
                    case PERMONTH : {
                        stringBuilder.append("Di bulan ");
                        stringBuilder.append(AppUtil.getMonthYearFromStringFormat(strSearchDate));
                        break;
                    }
                    case PERDATE: {
                        stringBuilder.append("Di tanggal ");
                        stringBuilder.append(AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate));
                        break;
                    }
                }
            }

            keyword = stringBuilder.toString();
        }
        tvSearchInfo.setText(keyword);


        // The category hint is only shown here; hiding it is left to hideCategorySearch.
        if(!strSearchCategory.isEmpty() && kategori != null){
            tvSearchCategoryInfo.setText("Kategori : " + kategori.getName());
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }

    private void hideHintSearcKey(){
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears the keyword and the date together, since both share one hint bar, but leaves the
     * category filter in place.
     */
    private void clearHintSearchKey(){
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    /**
     * Clears only the category; the keyword and date filters stay applied on the reload.
     */
    private void clearSearchByCategory(){
        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    /**
     * Resets all three filters and both hint bars before reloading page 1, and is reused when a
     * new report is created.
     */
    private void onRecyclerRefreshed(){
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        try {
            // Any exception from clearing the adapter is printed and swallowed, so the reload
            // below still runs.
            if(mAdapter != null) mAdapter.clearItems();
        }catch (Exception e){
            e.printStackTrace();
        }
        getData(page);
    }

    private void hideCategorySearch(){
        llSearchCategory.setVisibility(View.GONE);
    }
    /**
     * Offers a month-wide or a single-day date filter; each choice replaces strSearchDate and
     * reloads from page 1 with the other filters kept.
     */
    private void showSelectDateFilter(){
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?").create();
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"Per bulan", (dialogInterface, i) -> {
            final RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext())
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                        // Builds the year-dash-month form whose length selects the month wording
                        // in showHintSearchKey.
                        strSearchDate = year + "-" + AppUtil.addZeroToMonth(month);
                        page = 1;
                        mAdapter.clearItems();
                        getData(page);
                    }).setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                            .setNegativeText(getResources().getText(R.string.batal).toString())
                            .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
                    rackMonthPicker.setNegativeButton(dialog -> rackMonthPicker.dismiss()).show();
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,"BATAL", (dialogInterface, i) -> {
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"Per hari", (dialogInterface, i) -> {
            DatePickerFragmentDialog.newInstance((datePickerDialog, year, monthOfYear, dayOfMonth) -> {
                // The picker's month is zero-based, matching the Calendar.MONTH value it was
                // opened with, so one is added before formatting the year-month-day string.
                strSearchDate = year + "-" + AppUtil.addZeroToMonth(monthOfYear+1) + "-" + AppUtil.addZeroToMonth(dayOfMonth);
                Log.e("LaporanRegu",strSearchDate);
                page = 1;
                mAdapter.clearItems();
                getData(page);
            },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH))
                    .show(getFragmentManager(),"perTanggal");
        });

        alertDialog.show();
    }
    /**
     * Shows a blocking loading dialog, then queues the request asynchronously with the current
     * filter strings; the callbacks update the list.
     */
    private void getData(final int pageNumber){
        showLoading();
        apiInterface.getMyListReport(pageNumber,strSearchKeyword,strSearchDate,strSearchCategory).enqueue(new Callback<ListReport>() {
            @Override
            public void onResponse(Call<ListReport> call, Response<ListReport> response) {
                hideLoading();
                // The reply can arrive after the fragment is detached, and then there is no
                // activity for toasts or views, so the reply is dropped.
                if (getActivity() == null) return;
                if(swipeRefreshLayout.isRefreshing())swipeRefreshLayout.setRefreshing(false);
                lstReport = response.body();
                if(!response.isSuccessful())
                    Toast.makeText(getActivity(),Parser.apiErrorParser(response.errorBody()),Toast.LENGTH_SHORT).show();
                if(lstReport != null) {
                    // Rows are added only when the body's own status code reads "200", even if the
                    // HTTP call succeeded.
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) initComponent(lstReport);
                }else{
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onFailure(Call<ListReport> call, Throwable t) {
                hideLoading();
                if (getActivity() == null) return;
                if(swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                // A network failure leaves page unchanged, so scrolling or refreshing asks for the
                // same page again.
                Toast.makeText(getActivity(),"Maaf koneksi bermasalah",Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });

    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategory searchCategory){
        // Events whose type is not "saya" are ignored by this list.
        if(searchCategory.getType().equalsIgnoreCase("saya")){
            strSearchCategory = searchCategory.getId().toString();
            PermissionCategory p = new PermissionCategory();
            p.setCode(searchCategory.getCode());
            p.setDescription(searchCategory.getDescription());
            p.setId(searchCategory.getId());
            p.setName(searchCategory.getName());
            kategori =  p;
            // A category change keeps the keyword and date filters and reloads from the first
            // page.
            page = 1;
            mAdapter.clearItems();
            getData(page);
        }
    }

    private void hideKeyboard() {
        View view = requireActivity().getCurrentFocus();
        if(view != null){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Also keeps the soft keyboard hidden when the window first gets focus, not only when a
        // view already has it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every call queued or running on the shared client, so no callback starts new
        // work for a destroyed fragment.
        if(cancelableClient!=null) cancelableClient.dispatcher().cancelAll();
        Timber.e("laporan saya on Destroy");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Triggered by a report-creation event posted on the bus; it handles it on the main thread
     * with a full refresh that clears the filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportCreated(com.calvito.calvito.ModelService.Report.CreateReport.Success successReport){
        Timber.e("onReportCreated");
        onRecyclerRefreshed();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds a new non-cancelable dialog on every call and stores it in progressDialog, which
     * hideLoading dismisses.
     */
    public void showLoading() {
        // dialog type 0: loading animation
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    /**
     * Dismisses only the dialog currently stored, and only while it is showing, so repeated calls
     * do nothing.
     */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        Timber.e("canClickable onResume: %s", canClicked );
        super.onResume();
        // Re-enables row clicks after returning from DetailLaporan or any other screen.
        canClicked = true;
    }
}
