/*
 * Lists team-response reports in a paginated list that can be filtered by keyword, by a month or a
 * single day, and by category. Every load goes through one of two paths, chosen by whether the
 * signed-in user's personnel record has an RoUser. Users with one first pick a project and then a
 * group, and getReportGrupById fetches that group's reports. Other users are served directly by
 * getData. Both paths pass successful pages to initComponent, which appends the rows and advances
 * the shared page counter. Each filter change or EventBus event resets page to 1 and clears the
 * adapter before fetching again, because the request reads the filter fields at call time.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.labters.lottiealertdialoglibrary.DialogTypes;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.Activity.CreateLaporan;
import com.calvito.calvito.Laporan.Activity.DetailLaporanTeamResponse;
import com.calvito.calvito.Laporan.Adapter.AdapterListSectionedLaporanTeamResponse;
import com.calvito.calvito.Laporan.ModelDummy.SearchCategory;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.ListReport;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.ListTeamResponse;
import com.calvito.calvito.ModelService.Report.TeamResponse.CreateReportTeamResponse.CreateReportTeamResponse;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose view state (filters, page, selected group) lives in fields that the UI listeners,
 * network callbacks and EventBus subscribers all read and write on the main thread.
 */
public class LaporanTeamResponse extends Fragment {
    View root;
    private String mParam1;
    private String mParam2;

    /**
     * Holds only the most recently built loading dialog: showLoading replaces this reference on
     * every call, and hideLoading dismisses whichever dialog it currently points to.
     */
    LottieAlertDialog progressDialog;


    Button btnCreate;
    PaginationRecyclerView recyclerView;

    TextView tvSearchInfo;

    EditText etSearch;

    LinearLayout llShowSearch ;

    SwipeRefreshLayout swipeRefreshLayout ;

    LinearLayout llSearchCategory ;

    TextView tvSearchCategoryInfo ;

    ImageButton ibClearSearchKey ;

    ImageButton ibClearCategory ;



    private Button btnCategory;
    private ImageButton ibSearchDate ;

    private AdapterListSectionedLaporanTeamResponse mAdapter;
    ListReport lstReport;
    /**
     * Built with the user's token in getData and loadProject. loadAllGroup and getReportGrupById
     * reuse it without rebuilding it, so one of those two must have run first; in the leader path
     * loadProject does this before any group request.
     */
    APIInterfacesRest apiInterface;
    /**
     * One-based page number sent to the server. initComponent increments it after each successful
     * page, so the pagination listener asks for the following page. Filter changes set it back to
     * 1 together with clearing the adapter, so the list and the counter stay in step.
     */
    private int page = 1;
    /**
     * Empty means "no keyword filter"; the string is passed as-is to both report endpoints.
     */
    private String strSearchKeyword = "";
    /**
     * Either year-month from the month picker or year-month-day from the day picker.
     * showHintSearchKey tells them apart only by length: 4+1+2 = 7 characters is PERMONTH, and
     * 4+1+2+1+2 = 10 is PERDATE.
     */
    private String strSearchDate = "";
    /**
     * Category id as text, taken from a SearchCategory event; empty means no category filter.
     */
    private String strSearchCategory = "";
    /**
     * Rebuilt from the last accepted SearchCategory event. It supplies the category label text and
     * the preselected position for the bottom sheet, and it is not reset when the category filter
     * is cleared.
     */
    private PermissionCategory kategori;
    /**
     * Captured once when the fragment is created; the day picker always opens on this date, not on
     * the current moment.
     */
    private Calendar calendar = Calendar.getInstance();


    private OnFragmentInteractionListener mListener;

    public LaporanTeamResponse() {
        // Required empty public constructor
    }

    /**
     * Expected lengths of strSearchDate for a month filter and for a day filter; see strSearchDate
     * for the arithmetic.
     */
    public static final int PERMONTH = 7;
    public static final int PERDATE = 10 ;
    /**
     * Factory that stores the two strings in the arguments bundle; onCreate reads them back into
     * mParam1 and mParam2.
     */
    public static LaporanTeamResponse newInstance(String param1, String param2) {
        LaporanTeamResponse fragment = new LaporanTeamResponse();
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
        // Registration here is paired with unregistration in onDestroy, so the subscriber methods
        // below receive events for the fragment's whole lifetime, not just while it is visible.
        EventBus.getDefault().register(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates a layout that contains both the report list and the leader's project/group
        // selector. The selector is only looked up and shown in initComponentLeader.
        root = inflater.inflate(R.layout.fragment_laporansaya, container, false);
        btnCreate = (Button) root.findViewById(R.id.btnPengajuanIjin);
        btnCreate.setBackgroundColor(getResources().getColor(R.color.colorfontsiapblue));
        btnCategory = (Button) root.findViewById(R.id.btnFilterCategory);
        ibSearchDate = (ImageButton) root.findViewById(R.id.ibSearchDate);
        recyclerView = (PaginationRecyclerView) root.findViewById(R.id.recyclerView);
        tvSearchInfo = (TextView) root.findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo= (TextView) root.findViewById(R.id.tvSearchCategory);
        etSearch = (EditText)root.findViewById(R.id.etSearch);
        llShowSearch = (LinearLayout) root.findViewById(R.id.llHintSearch);
        llSearchCategory = (LinearLayout) root.findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = (ImageButton) root.findViewById(R.id.ibClearSearchKey);
        ibClearCategory = (ImageButton) root.findViewById(R.id.ibClearSearchCategory);
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh clears every filter and reloads from page 1. The spinner is stopped by
        // the response or failure callbacks of whichever fetch runs.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRecyclerRefreshed();
            }
        });
        // The keyword/date and category hint rows stay hidden until showHintSearchKey decides to
        // show them.
        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setHasFixedSize(true);
        // The page index passed by the widget is ignored. The request uses the field page, which
        // initComponent has already advanced past the last loaded page.
        recyclerView.setOnPageChangeListener( pageIndex -> {
            // A non-null RoUser selects the group endpoint, which needs intGroupId from the
            // selector; otherwise the user's own team-response endpoint is used. The same test
            // appears before each reload in this class.
            if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                getReportGrupById(page);
            }else {
                getData(page);
            }

        } );



        // Runs once while the view is being created, so the search box does not raise the keyboard
        // on entry.
        hideKeyboard();

        btnCreate.setOnClickListener(view -> {
            startActivityForResult(new Intent(getActivity(), CreateLaporan.class),666);
        });

        // The adapter starts empty. Rows arrive only through initComponent, and the adapter is
        // cleared whenever the list must restart from page 1.
        ArrayList<ListTeamResponse> listData = new ArrayList<>();
        mAdapter = new AdapterListSectionedLaporanTeamResponse(getContext(), listData);

        recyclerView.setAdapter(mAdapter);

        ibSearchDate.setOnClickListener(view -> {
            showSelectDateFilter();

        });

        // Only the keyboard's search action triggers a query; returning false for other actions
        // leaves them to default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {

            if(actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                // Page and adapter are reset, and the keyword is stored, before the request is
                // made, because the fetch methods read page and strSearchKeyword from the fields.
                page =1 ;
                mAdapter.clearItems();
                strSearchKeyword =  v.getText().toString();
                if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                    getReportGrupById(page);
                }else {
                    getData(page);
                }

                return true;
            }
            return false;
        });

        // buat set default kategori response
        btnCategory.setVisibility(View.GONE);
        // The button starts hidden, but its handler still works. It opens the bottom sheet with
        // type "response", which is the only type onBottomSheetEvent accepts.
        btnCategory.setOnClickListener(view -> {
            BottomSheetCategoryList bottomSheetCategory = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();
            // Turns the category id into a zero-based list position, e.g. id 3 preselects position
            // 2. With no category chosen yet, no position is sent.
            if(kategori != null)
                bundle.putInt("position", kategori.getId() - 1);
            bundle.putString("type", "response");

            bottomSheetCategory.setArguments(bundle);
            bottomSheetCategory.show(getFragmentManager(), "Category");
        });

        ibClearSearchKey.setOnClickListener((view) -> clearHintSearchKey());
        ibClearCategory.setOnClickListener((view) -> clearSearchByCategory());

        // Initial load. Leaders get the project selector, whose selection chain ends in
        // getReportGrupById. Other users fetch page 1 immediately.
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            initComponentLeader(root);
        }else {
            getData(page);
        }
        return root;
    }

    /**
     * Clears keyword, date and category together, unlike the two clear buttons, which each keep
     * the other filter. For leaders it rebuilds the whole project selector and lets the resulting
     * selection reload the reports, instead of requesting the current group again.
     */
    private void onRecyclerRefreshed() {
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        hideCategorySearch();
        strSearchCategory = "";
        page = 1 ;
        mAdapter.clearItems();
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            initComponentLeader(root);
        }else {
            getData(page);
        }
    }

    /**
     * Three-button dialog: positive opens a month picker, negative opens a day picker, and neutral
     * only closes the dialog. Either picker sets strSearchDate and reloads from page 1.
     */
    private void showSelectDateFilter() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?")
                .create();


        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Per bulan", (dialogInterface, which) -> {
            RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext())
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                        // Produces the year-month form whose length 7 matches PERMONTH in
                        // showHintSearchKey.
                        strSearchDate = year + "-" + AppUtil.addZeroToMonth(month);
                        page = 1 ;
                        mAdapter.clearItems();
                        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                            getReportGrupById(page);
                        }else {
                            getData(page);
                        }

                    })
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));

            // The negative button only dismisses the picker and leaves the current date filter
            // unchanged.
            rackMonthPicker.setNegativeButton(dialog1 -> rackMonthPicker.dismiss()).show();
        });

        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "BATAL", ( dialogInterface,  which) -> {

        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Per hari", (dialogInterface, which) -> {
            DatePickerFragmentDialog.newInstance((datePickerDialog, i, i1, i2) -> {
                // The picker was opened with Calendar.MONTH, which is zero-based, so one is added
                // to the returned month; e.g. a callback month of 0 becomes 1 before padding. The
                // day goes through the same padding helper, giving the 10-character PERDATE form.
                strSearchDate = i + "-" + AppUtil.addZeroToMonth(i1+1) + "-" + AppUtil.addZeroToMonth(i2) ;
                Log.e("LaporanTeamResponse", strSearchDate);
                page =1 ;
                mAdapter.clearItems();
                if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                    getReportGrupById(page);
                }else {
                    getData(page);
                }

            },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "perTanggal");
        });

        dialog.show();

    }

    /**
     * Forwards a Uri to the host activity, but only if the host implements
     * OnFragmentInteractionListener (see onAttach).
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves mListener null, and onButtonPressed
        // then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference on detach keeps callbacks from reaching a detached activity.
        mListener = null;
    }

    /**
     * Takes one successful page of reports and appends it to the adapter. Each item is marked as a
     * regular row (setSection(false)) before being added. The click listener is installed again on
     * every page, and page is incremented even when the page was empty, so the next scroll request
     * asks for the following page number. Ends by refreshing the search hint so it matches the
     * filters that produced these rows.
     */
    private void initComponent(DTOList<ListTeamResponse> lstReport) {

        List<ListTeamResponse> lstLaporan = new ArrayList<>();
        if(lstReport.getSuccess().size() > 0)
        {
            for(int i = 0; i < lstReport.getSuccess().size(); i ++)
            {
                List<String> attachment = new ArrayList<>();
                if(lstReport.getSuccess().get(i).getAttachments().size() > 0)
                {
                    for(int j = 0; j<lstReport.getSuccess().get(i).getAttachments().size() ; j++)
                    {
                        attachment.add(lstReport.getSuccess().get(i).getAttachments().get(j).getAttachmentUrl());
                    }
                }
                lstReport.getSuccess().get(i).setSection(false);

                lstLaporan.add(lstReport.getSuccess().get(i));
                Log.e("laporanrespon", lstReport.getSuccess().get(i).getNamaPetugas() );
            }
        }



        for (ListTeamResponse listTeamResponse : lstLaporan) {
            mAdapter.addItem(listTeamResponse);
        }

        // Opens the detail screen with the tapped item as the "data" extra, with request code 666,
        // the same code used for the create screen.
        mAdapter.setOnItemClickListener((v, viewModel, pos) -> {
            Intent iDetail = new Intent(getContext(), DetailLaporanTeamResponse.class);
            // Sets the extras class loader to the model's own loader so the receiving side can
            // rebuild the ListTeamResponse object from the extra.
            iDetail.setExtrasClassLoader(ListTeamResponse.class.getClassLoader());
            iDetail.putExtra("data", viewModel);
            startActivityForResult(iDetail,666);
        });

        page++ ;
        showHintSearchKey();
    }

    /**
     * Builds the hint text from the keyword and date filters. With only a keyword it reads
     * Pencarian : "abc". With only a date, the month or day wording is chosen by length, and a
     * length other than 7 or 10 appends nothing. The category row is only shown here, never
     * hidden; hiding is left to hideCategorySearch.
     */
    private void showHintSearchKey() {
        String strInfo = "";
        // When both keyword and date are set, the text reads "di tanggal" for a day and "di bulan"
        // with month-year formatting otherwise.
        if(!strSearchDate.isEmpty() && !strSearchKeyword.isEmpty()) {
            strInfo = "Pencarian : \"" + strSearchKeyword + "\" " + (strSearchDate.length() == PERDATE ? "di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate) : "di bulan " + AppUtil.getMonthYearFromStringFormat(strSearchDate));
            llShowSearch.setVisibility(View.VISIBLE);
        } else if (strSearchDate.isEmpty() && strSearchKeyword.isEmpty()) {
            llShowSearch.setVisibility(View.GONE);
        } else {
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append("Pencarian : ");

            if (!strSearchKeyword.isEmpty()) {
                builder.append("\"" + strSearchKeyword + "\"");
            }

            if (!strSearchDate.isEmpty()) {
                switch (strSearchDate.length()) {
                    case PERMONTH:
                        builder.append("Di bulan ");
                        builder.append(AppUtil.getMonthYearFromStringFormat(strSearchDate));
                        break;
                    case PERDATE:
                        builder.append("Di tanggal ");
                        builder.append(AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate));
                        break;
                    default:
                        break;
                }
            }
            strInfo = builder.toString();
        }

        tvSearchInfo.setText(strInfo);
        // kategori is checked as well because strSearchCategory alone has no name to display.
        if(!strSearchCategory.isEmpty() && kategori != null) {
            tvSearchCategoryInfo.setText("Kategori : " + kategori.getName());
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes only the category filter; keyword and date stay and are sent with the reload.
     * kategori is kept, so the bottom sheet still preselects the last category.
     */
    private void clearSearchByCategory() {
        hideCategorySearch();
        strSearchCategory = "";
        page =1 ;
        mAdapter.clearItems();
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            getReportGrupById(page);
        }else {
            getData(page);
        }
    }

    /**
     * Clears keyword and date together, since they share one hint row, while the category filter
     * stays in effect for the reload.
     */
    private void clearHintSearchKey() {
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        page = 1 ;
        mAdapter.clearItems();
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            getReportGrupById(page);
        }else {
            getData(page);
        }
    }


    private void hideHintSearcKey(){
        llShowSearch.setVisibility(View.GONE);
    }

    private void hideCategorySearch(){
        llSearchCategory.setVisibility(View.GONE);
    }
    /**
     * Fetches one page of the user's own team-response reports with the current filters. A body
     * with status 200 goes to initComponent; any other status shows the body's errors. When there
     * is no body, the error body is read once into errorText. If that text is not JSON, the
     * fallback toast reuses errorText rather than reading the error body a second time. The
     * refresh spinner is stopped in both callbacks.
     */
    private void getData(int pageIndex){
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<ListTeamResponse>> getReport = apiInterface.getMyTeamResponseReport(pageIndex, strSearchKeyword, strSearchDate, strSearchCategory);

        getReport.enqueue(new Callback<DTOList<ListTeamResponse>>() {
            @Override
            public void onResponse(Call<DTOList<ListTeamResponse>> call, Response<DTOList<ListTeamResponse>> response) {
                if(swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                DTOList<ListTeamResponse> lstReport = response.body();
                if (lstReport != null) {
                    if (lstReport.getStatusCode() == 200) {
                        initComponent(lstReport);
                    } else {
                        try {
                            Toast.makeText(getActivity(), "Terjadi Kesalahan , " + " " + lstReport.getErrors(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Terjadi Kesalahan , " + " " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Terjadi Kesalahan, " + (errorText != null ? errorText : response.errorBody().string()) , Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DTOList<ListTeamResponse>> call, Throwable t) {
                if(swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Toast   .makeText(getActivity(), "Maaf Terjadi Kesalahan, " + t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                t.printStackTrace();
                // Cancels the failed call after reporting it; nothing is retried automatically.
                call.cancel();

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Receives the category chosen in the bottom sheet on the main thread. Events whose type is
     * not "response" (case-insensitive) are ignored. The event's fields are copied into a
     * PermissionCategory so the label and preselection code can use one type, then the list
     * reloads from page 1 with the new category id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategory event) {
        if(event.getType().equalsIgnoreCase("response")) {
            strSearchCategory = event.getId().toString();
            PermissionCategory pCategory = new PermissionCategory();
            pCategory.setCode(event.getCode());
            pCategory.setDescription(event.getDescription());
            pCategory.setId(event.getId());
            pCategory.setName(event.getName());
            kategori = pCategory;
            page = 1;
            mAdapter.clearItems();
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                getReportGrupById(page);
            } else {
                getData(page);
            }
        }
    }

    private void hideKeyboard(){
        // Check if no view has focus:
        View view = Objects.requireNonNull(getActivity()).getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }



        // Besides hiding any keyboard that is open now, marks the window so the keyboard stays
        // hidden when the screen is entered.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSend(CreateReportTeamResponse event) {
        page =1 ;
        mAdapter.clearItems();
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            getReportGrupById(page);
        }else {
            getData(page);
        }
    }
    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    private View layoutLeader;
    SearchableSpinner spProject;
    SearchableSpinner spGroup;
    TextView tvLabelGroup;

    /**
     * Position-to-model maps filled in the same loop as the name lists, so spinner position i
     * resolves to the model shown at i. Keys are overwritten position by position on each load,
     * while the name lists are cleared first.
     */
    HashMap<Integer, Project> projectHashMap = new HashMap<>();
    HashMap<Integer, Group> groupHashMap = new HashMap<>();
    List<String> projects = new ArrayList<>();
    List<String> groups = new ArrayList<>();
    /**
     * Static, so the value is shared by every instance of this fragment and outlives a single
     * instance. It is 0 until a group is selected, and getReportGrupById sends it as-is.
     */
    private static int intGroupId;
    private String strGroup ;
    private String strProject ;


    /**
     * Shows the project/group selector and starts the chain that loads reports: projects, then the
     * selected project's groups, then the selected group's reports.
     */
    private void initComponentLeader(View v){

        layoutLeader = v.findViewById(R.id.layoutSelectorRO);
        spProject = (SearchableSpinner) v.findViewById(R.id.spProject);
        spGroup = (SearchableSpinner) v.findViewById(R.id.spGroup);
        tvLabelGroup = (TextView) v.findViewById(R.id.labelGroup) ;


        layoutLeader.setVisibility(View.VISIBLE);
        loadProject();



    }

    /**
     * Loads the leader's projects behind a loading dialog and fills the project spinner. Selecting
     * a project loads its groups, and the spinner's initial selection of position 0 starts that
     * chain without user input. If the body is missing or the fragment is detached, only the
     * dialog is hidden; a status other than 200 leaves the spinner unchanged.
     */
    private void loadProject() {
        showLoading();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTOList<Project>> getProject = apiInterface.getAllProjectRO();

        getProject.enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                hideLoading();
                Log.e("CreateLaporan", "onRespone");
                if (response.body() == null || getActivity() == null) return;
                Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));
                if(response.body().getStatusCode() == 200)
                {
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> prj = response.body().getSuccess();
                    projects.clear();
                    for(int i = 0 ; i< prj.size() ; i ++)
                    {
                        projects.add(prj.get(i).getName());

                        projectHashMap.put(i, prj.get(i));
                        Log.e("CreateLaporan", prj.get(i).getName());
                    }
                    Log.e("CreateLaporan", String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, projects);

                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            Log.e("CreateLaporan", String.valueOf(i));
                            loadAllGroup(String.valueOf(projectHashMap.get(i).getId()));
                            strProject = projectHashMap.get(i).getName();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // With nothing selected, falls back to the first project; this assumes
                            // the list returned at least one project.
                            strProject = projectHashMap.get(0).getName();
                            loadAllGroup(String.valueOf(projectHashMap.get(0).getId()));
                        }
                    });
                }

            }
            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                hideLoading();
                Log.e("CreateLaporan", String.valueOf(t.getLocalizedMessage()));
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Hides the group spinner, its label and the report list while the groups of one project load.
     * With one or more groups, they are shown again and each group selection reloads reports from
     * page 1. With no groups, or on any exception (including a missing body), they stay hidden and
     * a toast is shown. A status other than 200 leaves them hidden with no message.
     */
    private void loadAllGroup(String project_id) {
        showLoading();

        spGroup.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);
        apiInterface.getAllGroupByProject(project_id).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                hideLoading();
                try {

                    if(response.body().getStatusCode() ==200){

                        groups.clear();
                        List<Group> gr = response.body().getSuccess();

                        for (int i=0; i<gr.size(); i++){

                            groups.add(gr.get(i).getName());
                            groupHashMap.put(i, gr.get(i));

                        }
                        if(groups.size()>0){

                            spinnerArrayGroupAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, groups);
                            spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                            spGroup.setAdapter(spinnerArrayGroupAdapter);
                            spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                            spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                            spGroup.setVisibility(View.VISIBLE);

                            recyclerView.setVisibility(View.VISIBLE);
                            tvLabelGroup.setVisibility(View.VISIBLE);

                            // tampilkan dan post report ketika spinner dipilih
                            spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Stores the chosen group's id before resetting page and the
                                    // adapter, because getReportGrupById reads intGroupId from the
                                    // field.
                                    strGroup = groupHashMap.get(i).getName();
                                    intGroupId = groupHashMap.get(i).getId();
                                    page = 1 ;
                                    mAdapter.clearItems();
                                    getReportGrupById(page);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                    strGroup = groupHashMap.get(0).getName();
                                    intGroupId = groupHashMap.get(0).getId();
                                    page = 1 ;
                                    mAdapter.clearItems();
                                    getReportGrupById(page);
                                }
                            });

                        } else {
                            Toast.makeText(getContext(), "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                            spGroup.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            tvLabelGroup.setVisibility(View.GONE);

                        }

                    }


                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Terjadi Kesalahan", Toast.LENGTH_LONG).show();
                    spGroup.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    tvLabelGroup.setVisibility(View.GONE);
                }



            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                hideLoading();
                t.printStackTrace();

                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same request and response handling as getData, but against the group endpoint with
     * intGroupId, and behind the loading dialog. On a network failure it also clears the adapter,
     * so the list shows nothing rather than rows from an earlier filter.
     */
    private void getReportGrupById(int pageindex){
        showLoading();
        apiInterface.getTeamResponseReport(pageindex,  strSearchKeyword, strSearchDate, strSearchCategory, intGroupId).enqueue(new Callback<DTOList<ListTeamResponse>>() {
            @Override
            public void onResponse(Call<DTOList<ListTeamResponse>> call, Response<DTOList<ListTeamResponse>> response) {
                hideLoading();
                if(swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                DTOList<ListTeamResponse> lstReport = response.body();
                if (lstReport != null) {
                    if (lstReport.getStatusCode() == 200) {
                        initComponent(lstReport);
                    } else {
                        try {
                            Toast.makeText(getActivity(), "Terjadi Kesalahan , " + " " + lstReport.getErrors(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Terjadi Kesalahan , " + " " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Terjadi Kesalahan, " + (errorText != null ? errorText : response.errorBody().string()) , Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<DTOList<ListTeamResponse>> call, Throwable t) {
                hideLoading();
                mAdapter.clearItems();
                if(swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Builds and shows a new non-cancelable loading dialog on every call; the user cannot dismiss
     * it, so only hideLoading removes it.
     */
    public void showLoading() {
        progressDialog = new LottieAlertDialog.Builder(getContext(), DialogTypes.TYPE_LOADING)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu)).build();
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    public void hideLoading(){
        // Safe to call when no dialog was ever built or it is already dismissed.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
