/*
 * Shows the signed-in user's e-memos as a paged list grouped under date headers, with filters for
 * keyword, day or month, and category. getData sends the current page number and the three filter
 * strings to the API. On success, initComponent turns the reports into Laporan rows, inserts a
 * header row wherever the day changes, appends the rows to the adapter and advances page. Every
 * filter change, pull-to-refresh and EventBus event resets page to 1, clears the adapter and
 * fetches again. The category choice comes back from the bottom sheet as an EventBus event, and a
 * posted report-created event reloads the whole list.
 */
package com.calvito.calvito.cleaningservice.ememo.historyememo;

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
import com.calvito.calvito.Laporan.Adapter.AdapterListSectionedLaporan;
import com.calvito.calvito.Laporan.Fragment.BottomSheetCategoryList;
import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.Laporan.ModelDummy.SearchCategory;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.ModelService.Report.ListReport.ListReport;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;
import com.calvito.calvito.cleaningservice.ememo.CreateEmemo;
import com.calvito.calvito.cleaningservice.ememo.detailememo.DetailEmemo;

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

/**
 * The host context must implement OnFragmentInteractionListener, or onAttach throws. The fragment
 * registers with EventBus in onCreateView and unregisters in onDestroy.
 */
public class HistoryEmemo extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Button btnCreate,btnCategory;
    private ImageButton ibSearchDate,ibClearSearchKey,ibClearCategory;
    private PaginationRecyclerView recyclerView;
    /**
     * The next page to request. Starting at 1 means a fresh list. initComponent adds one after
     * each page that loads, so a failed call fetches the same page again on the next scroll.
     */
    private int page=1;
    private View root;
    private AdapterListSectionedLaporan mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout llShowSearch,llSearchCategory;
    private EditText etSearch;
    /**
     * An empty string means no filter. All three strings go into every API call unchanged.
     * strSearchDate holds either a day or a month value.
     */
    private String strSearchKeyword="",strSearchDate="",strSearchCategory="";
    private Calendar calendar;
    /**
     * Stops a second tap from opening DetailEmemo twice before the first opens. The item click
     * sets it false, and onResume sets it true again when the user comes back.
     */
    private boolean canClicked;

    /**
     * showLoading and the search banner tell the two date-filter kinds apart only by string
     * length. A day value is built as year-month-day and a month value as year-month.
     */
    public static final int PERDATE = 10; // format y-m-d
    public static final int PERMONTH = 7; // format y m

    private TextView tvSearchInfo,tvSearchCategoryInfo;
    private PermissionCategory kategori;

    APIInterfacesRest apiInterface;
    /**
     * This client is passed into APIClient so that onDestroy can cancel every call still running
     * through its dispatcher.
     */
    private OkHttpClient cancelableClient = new OkHttpClient();
    /**
     * The day and month of the last row shown, kept from one page to the next. A page that
     * continues the same day then gets no second header. Both are ignored when page is 1.
     */
    private String lastDate = "", lastMonth = "";
    ListReport lstReport;
    LottieAlertDialog progressDialog;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * The calendar is read once here, so the day picker always opens on the day this fragment was
     * created.
     */
    public HistoryEmemo() {
        // Required empty public constructor
        calendar = Calendar.getInstance();
    }

    /**
     * The two arguments are only stored into mParam1 and mParam2 in onCreate.
     */
    public static HistoryEmemo newInstance(String param1, String param2) {
        HistoryEmemo fragment = new HistoryEmemo();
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
        // Every call uses the token of the stored user profile.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelableClient).create(APIInterfacesRest.class);

        this.canClicked = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        root = inflater.inflate(R.layout.fragment_laporansaya, container, false);

        btnCreate = (Button) root.findViewById(R.id.btnPengajuanIjin);
        // The label is set in code, so the same layout can serve another list.
        btnCreate.setText("Buat E-Memo");
        btnCategory = (Button) root.findViewById(R.id.btnFilterCategory);
        ibSearchDate = (ImageButton) root.findViewById(R.id.ibSearchDate);
        recyclerView = (PaginationRecyclerView)root.findViewById(R.id.recyclerView);
        tvSearchInfo = (TextView)root.findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = (TextView)root.findViewById(R.id.tvSearchCategory);
        etSearch = (EditText)root.findViewById(R.id.etSearch);
        llShowSearch = (LinearLayout)root.findViewById(R.id.llHintSearch);
        llSearchCategory = (LinearLayout)root.findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = (ImageButton)root.findViewById(R.id.ibClearSearchKey);
        ibClearCategory = (ImageButton)root.findViewById(R.id.ibClearSearchCategory);

        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);
        // A pull-to-refresh drops every filter, not just the reload.
        swipeRefreshLayout.setOnRefreshListener(this::onRecyclerRefreshed);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // The index from the listener is ignored. The page field, already advanced by
        // initComponent, decides what is fetched next.
        recyclerView.setOnPageChangeListener(i -> {
            getData(page);
        });

        hideKeyboard();

        btnCreate.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), CreateEmemo.class);
            // Opens the create screen with request code 666.
            startActivityForResult(intent, 666);
        });

        List<Laporan> listData=new ArrayList<Laporan>();
        // The adapter starts empty and is only added to by initComponent or cleared before a new
        // fetch.
        mAdapter = new AdapterListSectionedLaporan(getContext(),listData);
        recyclerView.setAdapter(mAdapter);

        ibSearchDate.setOnClickListener(view -> {
            showSelectDateFilter();
        });

        // Only the keyboard's search action applies the keyword. Typing alone fetches nothing. The
        // page and adapter are reset first, so the results replace the list instead of adding to
        // it.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mAdapter.clearItems();
                strSearchKeyword = view.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(v -> {
            BottomSheetCategoryList bottomSheetCategoryList = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();
            // Sends the chosen category's id so the sheet can mark it. The "saya" type matches the
            // check in onBottomSheetEvent, so only events meant for this screen are handled.
            if (kategori != null){
                bundle.putInt("position",kategori.getId());
            }
            bundle.putString("type","saya");
            bottomSheetCategoryList.setArguments(bundle);
            bottomSheetCategoryList.show(getFragmentManager(),"Category");
        });

        ibClearSearchKey.setOnClickListener(view -> {
            clearHintSearchKey();
        });

        ibClearCategory.setOnClickListener(view -> {
            clearSearchByCategory();
        });

        // The first load runs with all filters empty.
        getData(page);
        filterPositionAccess();
        return root;
    }

    public AdapterListSectionedLaporan getmAdapter() {
        return mAdapter;
    }

    private void filterPositionAccess() {
        // Any position level other than 4 hides both the create and the category buttons.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() != 4){
            btnCreate.setVisibility(View.GONE);
            btnCategory.setVisibility(View.GONE);
        }
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
     * Maps each report to a Laporan row. Its attachment URLs are gathered into a list, and its
     * created time is split by AppUtil into day, month, year and hour. Header rows are then
     * inserted, everything is appended to the adapter and page is advanced.
     */
    private void initComponent(ListReport lstReport){
        List<Laporan> listData=new ArrayList<Laporan>();
        if (lstReport.getSuccess().size()>0){
            for (int i=0;i<lstReport.getSuccess().size();i++){
                List<String> otd = new ArrayList<String>();
                if (lstReport.getSuccess().get(i).getAttachments().size()>0){
                    for (int a=0;a<lstReport.getSuccess().get(i).getAttachments().size();a++){
                        otd.add(lstReport.getSuccess().get(i).getAttachments().get(a).getAttachmentUrl());
                    }
                }
                listData.add(new Laporan(
                        lstReport.getSuccess().get(i).getId(),
                        lstReport.getSuccess().get(i).getCreated_by().getCompleteName(),
                        lstReport.getSuccess().get(i).getCreated_by().getPhotoUrl(),
                        otd,
                        lstReport.getSuccess().get(i).getCategory().getName().toString(),
                        lstReport.getSuccess().get(i).getSubject(),
                        lstReport.getSuccess().get(i).getMessage(),
                        AppUtil.getDateFromStringFormat(lstReport.getSuccess().get(i).getCreatedAt()),
                        AppUtil.getMonthFromStringFormat(lstReport.getSuccess().get(i).getCreatedAt()),
                        AppUtil.getYearFromStringFormat(lstReport.getSuccess().get(i).getCreatedAt()),
                        AppUtil.getHourFromStringFormat(lstReport.getSuccess().get(i).getCreatedAt()),
                        lstReport.getSuccess().get(i).getProject().getName(),
                        lstReport.getSuccess().get(i).getGroup().getName(),
                        lstReport.getSuccess().get(i).getLatitude(),
                        lstReport.getSuccess().get(i).getLongitude(),
                        false));
            }
        }

        // insert a section header item before each new date
        String cmDate= page == 1 ? "" : lastDate,cmMonth= page == 1 ? "" : lastMonth,cmYear="";
        // The size is read on each pass, so the loop follows the list as headers are inserted. An
        // insert at i moves the real row to i+1, and cm values are taken from that row. On the
        // next pass the same row matches and gets no second header. Trace for rows A(day 3), B(day
        // 3), C(day 4) on page 1: insert H3 at 0 to get [H3,A,B,C]; A and B match; C differs, so
        // insert H4 at 3 to get [H3,A,B,H4,C]; C then matches.
        for (int i = 0; i < listData.size(); i++) {
            // A row matches the current section when both its day and its month equal the
            // section's.
            if (cmDate.equalsIgnoreCase(listData.get(i).getTanggal()) && cmMonth.equalsIgnoreCase(listData.get(i).getBulan())) {
                cmDate = listData.get(i).tanggal;
                cmMonth = listData.get(i).bulan;
                cmYear = listData.get(i).tahun;
            } else {
                // The header reuses the next row's id, sender and date parts, but uses the user's
                // own photo, empty text fields and null attachments. The final true flags it as a
                // header.
                listData.add(i, new Laporan(
                        listData.get(i).getId(),
                        listData.get(i).getPengirim(),
                        AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl(),
                        null,
                        "",
                        "",
                        "",
                        listData.get(i).tanggal,
                        listData.get(i).bulan,
                        listData.get(i).tahun,
                        listData.get(i).jam,
                        listData.get(i).getProjectName(),
                        listData.get(i).getGroupName(),
                        listData.get(i).getLatitude(),
                        listData.get(i).getLongitude(),
                        true));
                cmDate = listData.get(i+1).tanggal;
                cmMonth = listData.get(i+1).bulan;
                cmYear = listData.get(i+1).tahun;
            }
        }
        // Kept so the first row of the next page is checked against the day this page ended on.
        lastDate = cmDate;
        lastMonth = cmMonth;

        for (Laporan laporan : listData) {
            mAdapter.addItem(laporan);
        }

        // The listener is set again on each page with the same behaviour. The canClicked check
        // lets only one detail screen open per return to this fragment.
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            Timber.e("canClickable on ItemclickListener: %s",canClicked);
            if (canClicked) {
                canClicked = false;
                Intent intent = new Intent(getContext(), DetailEmemo.class);
                intent.putExtra("data", obj);
                startActivity(intent);
            }
        });
        // Moving to the next page only here means a failed or rejected response leaves page where
        // it was.
        page+=1;

        showHintSearchKey();
    }
    /**
     * Builds the banner from the keyword and date filters. With both set, the text reads: search
     * "keyword" plus the day or month. With one set, only that part is added. With none set, the
     * banner is hidden. The category banner is only ever shown here, and hideCategorySearch hides
     * it.
     */
    private void showHintSearchKey() {
        String strDesc = "";
        if (!strSearchDate.isEmpty() && !strSearchKeyword.isEmpty()){
            strDesc = "Pencarian : \"" + strSearchKeyword
                    + "\" " + (strSearchDate.length() == PERDATE ? "di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate) : "di bulan " + AppUtil.getMonthYearFromStringFormat(strSearchDate));
            llShowSearch.setVisibility(View.VISIBLE);
        } else if (strSearchDate.isEmpty() && strSearchKeyword.isEmpty()){
            llShowSearch.setVisibility(View.GONE);
        } else {
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append("Pencarian : ");
            if (!strSearchKeyword.isEmpty()){
                builder.append("\"" + strSearchKeyword + "\"");
            }
            if (!strSearchDate.isEmpty()){
                // A value of any other length adds no date text, and only the prefix and any
                // keyword are shown.
                switch (strSearchDate.length()){
                    case PERDATE:
                        builder.append("Di tanggal ");
                        builder.append(AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate));
                        break;
                    case PERMONTH:
                        builder.append("Di bulan ");
                        builder.append(AppUtil.getMonthYearFromStringFormat(strSearchDate));
                        break;
                }
            }
            strDesc = builder.toString();
        }
        tvSearchInfo.setText(strDesc);

        // The category banner needs both the id string and the kategori object. kategori is set
        // only by onBottomSheetEvent.
        if (!strSearchCategory.isEmpty() && kategori != null){
            tvSearchCategoryInfo.setText("Kategori : " + kategori.getName());
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }

    private void hideHintSearcKey(){
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears the keyword and date but keeps the category filter, then reloads from page 1.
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
     * Clears the category filter but keeps the keyword and date. kategori is not reset, so the
     * next time the sheet opens it still receives that id.
     */
    private void clearSearchByCategory(){
        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    /**
     * Unlike the two clear methods, this resets all three filters at once before loading page 1.
     */
    private void onRecyclerRefreshed(){
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        try{
            if (mAdapter != null){
                mAdapter.clearItems();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        getData(page);
    }

    private void hideCategorySearch() {
        llSearchCategory.setVisibility(View.GONE);
    }

    /**
     * The positive button opens a month picker and the negative button opens a day picker. The
     * neutral button only closes the dialog. Each picker, once confirmed, resets the list and
     * fetches with the new strSearchDate.
     */
    private void showSelectDateFilter() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?")
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Per bulan", (dialogInterface, i) -> {
            RackMonthPicker picker = new RackMonthPicker(getContext())
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                        // The month from RackMonthPicker is used without adjustment, giving year,
                        // a dash and the padded month.
                        strSearchDate = year + "-" + AppUtil.addZeroToMonth(month);
                        page=1;
                        mAdapter.clearItems();
                        getData(page);
                    })
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
            picker.setNegativeButton(dialog1 -> picker.dismiss())
                    .show();
        });
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "BATAL", (dialogInterface, i) -> {

        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Per hari", (dialogInterface, i) -> {
            DatePickerFragmentDialog.newInstance((dialog1, year, month, day) -> {
                // The day picker's month is zero-based, like the Calendar.MONTH value given to it
                // as the start, so one is added. For example, month 0 and day 5 become month "01"
                // and day "05" if addZeroToMonth pads single digits.
                strSearchDate = year + "-" + AppUtil.addZeroToMonth(month + 1)
                        + "-" + AppUtil.addZeroToMonth(day);
                Log.e("LaporanRegu",strSearchDate);
                page=1;
                mAdapter.clearItems();
                getData(page);
            },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(),"perTanggal");
        });
        dialog.show();
    }

    //start laporan saya
    private void getData(int page) {
        // A new blocking loading dialog is built on every call and stays until onResponse or
        // onFailure.
        showLoading();
        Call<ListReport> getPelaporan = apiInterface.getMyListeMemo(page, strSearchKeyword, strSearchDate, strSearchCategory);
        getPelaporan.enqueue(new Callback<ListReport>() {
            @Override
            public void onResponse(Call<ListReport> call, Response<ListReport> response) {
                // The dialog is dismissed before the detach check, so it is closed even if the
                // user has left the screen.
                hideLoading();
                // Once detached, no views, toasts or state are touched.
                if (getActivity() == null) return;

                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }

                lstReport = response.body();
                // An HTTP error shows the parsed error text and leaves the list and page
                // unchanged.
                if (!response.isSuccessful()) {
                    //error
                    Toast.makeText(getActivity(), Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (lstReport != null) {
                    // Even a successful HTTP response is shown only when the status code in the
                    // body is "200".
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        initComponent(lstReport);
                    }
                } else {
                    try {
                        new JSONObject(response.errorBody().string());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ListReport> call, Throwable t) {
                hideLoading();
                if (getActivity() == null) return;

                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }

                // On a network failure the list is left as it was, so the same page can be
                // requested again.
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }
    //end laporan saya

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Events from the bottom sheet of another screen carry a different type and are ignored. A
     * PermissionCategory is built from the event so the banner can show its name and the sheet can
     * mark it next time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategory category) {
        if (category.getType().equalsIgnoreCase("saya")) {
            // The id is sent to the API as a string, so an empty value means no category filter.
            strSearchCategory = category.getId().toString();
            PermissionCategory apaya = new PermissionCategory();
            apaya.setCode(category.getCode());
            apaya.setDescription(category.getDescription());
            apaya.setId(category.getId());
            apaya.setName(category.getName());
            kategori = apaya;
            page = 1;
            mAdapter.clearItems();
            getData(page);
        }
    }

    /**
     * Removes the keyboard from whatever view has focus and asks the window to keep it hidden. It
     * runs while the view is being built.
     */
    private void hideKeyboard() {
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every call still running on the shared client. Their callbacks then reach
        // onFailure, where the getActivity check stops any UI work.
        if (cancelableClient != null) {
            cancelableClient.dispatcher().cancelAll();
        }
        Timber.e("laporan saya on Destroy");
        // Registration in onCreateView is guarded by isRegistered, so a view that is rebuilt never
        // registers twice, and this single unregister matches it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted CreateReport Success event clears all filters and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportCreated(com.calvito.calvito.ModelService.Report.CreateReport.Success success) {
        Timber.e("onReportCreated");
        onRecyclerRefreshed();
    }

    /**
     * method for showing loading dialog
     **/
    public void showLoading() {
        // Each call replaces the progressDialog reference, so hideLoading only ever closes the
        // most recent dialog.
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * method for hiding loading dialog
     **/
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Clicks are enabled again each time the fragment resumes, for example after returning from
     * DetailEmemo.
     */
    @Override
    public void onResume() {
        Timber.e("canClickable onResume: %s",canClicked);
        super.onResume();
        canClicked = true;
    }
}
