/*
 * Shows a paged list of instructions made by the logged-in user, loaded from the API ten at a
 * time, and lets the user filter it by search text, by month or day, and by category. Every filter
 * change, swipe refresh or incoming event goes the same way: page resets to 1, the adapter is
 * cleared and getData requests the page. getData cancels the previous request before sending a new
 * one. A successful response goes to initComponent, which turns the instructions into adapter rows
 * with a date header before each new date, appends them, advances page and refreshes the filter
 * banner. Category choices and instruction-created notices arrive over EventBus, registered in
 * onCreate and unregistered in onDestroy.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Ujian.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kal.rackmonthpicker.RackMonthPicker;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.Activity.CreateInstruksi;
import com.calvito.calvito.Instruksi.Adapter.AdapterListSectionedInstruction;
import com.calvito.calvito.Instruksi.Fragment.BottomSheetCategoryList;
import com.calvito.calvito.Instruksi.ListInstructionPersonnel.ListInstructionActivity;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.Instruksi.ModelDummy.SearchCategoryInstruksi;
import com.calvito.calvito.ModelService.Instruksi.CreateInstruction.Success;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Instruction;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Instruksi;
import com.calvito.calvito.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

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
 * Fragment whose filters, paging counter and pending call are shared fields that the listeners,
 * getData and initComponent read and update in turn.
 */
public class FragmentUjianByMe extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    APIInterfacesRest apiInterface;
    ProgressDialog progressDialog;
    SwipeRefreshLayout swipeRefreshLayout;

    private PaginationRecyclerView recyclerView;
    private AdapterListSectionedInstruction mAdapter;

    /**
     * Request code passed to startActivityForResult when the create-instruction screen is opened.
     */
    public static int INSTRUKSI_CREATE_REQUEST = 50;
    public static int INSTRUKSI_CREATE_OK = 51;
    public static int INSTRUKSI_CREATE_FAILED = 52;

    /**
     * Holds the body of the most recent successful response, or null after an error response.
     */
    Instruksi lstReport;
    /**
     * Filter values sent with every request; each is an empty string while its filter is not set.
     */
    private String strSearch = "";
    /**
     * Either year-month from the month picker or year-month-day from the day picker;
     * showHintSearchKey tells them apart by length, 7 or 10.
     */
    private String strDate = "";
    private String strCategory = "";
    private String strCategoryName = "";
    private SearchCategoryInstruksi kategori;
    private SearchCategoryInstruksi searchCategory;
    private EditText etSearch;
    private LinearLayout llShowSearch, llSearchCategory;
    /**
     * Next page to request; reset to 1 on every reload and incremented by initComponent after each
     * successful load.
     */
    private int page = 1;
    private Button btnCategory;
    private Button btnCreate;
    private TextView tvSearchInfo, tvSearchCategoryInfo;
    private ImageButton ibSearchDate, ibClearSearchKey, ibClearCategory;
    /**
     * Shared by every API client built in getData, so onDestroy can cancel all of its pending
     * calls through one dispatcher.
     */
    OkHttpClient cancelAbleClient = new OkHttpClient();
    /**
     * The request still in flight, kept so a newer request can cancel it.
     */
    private Call<Instruksi> currentCall;
    /**
     * Date of the last section header appended, so a following page does not repeat the header
     * when its first item has the same date.
     */
    private String lastSectionDate = "";
    Calendar calendar = Calendar.getInstance();

    /**
     * Puts both values into the fragment's argument bundle.
     */
    public static FragmentUjianByMe newInstance(String param1, String param2) {
        FragmentUjianByMe fragment = new FragmentUjianByMe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.activity_menu_instruksi, null);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initToolbar reaches the layout through getView(), so it has to run here, after the view
        // has been created.
        initToolbar();
        hideKeyboard();
        // initUI ends by requesting the first page.
        initUI(view);
    }

    private void initUI(View root) {

        btnCategory = root.findViewById(R.id.btnFilterCategory);
        ibSearchDate = root.findViewById(R.id.ibSearchDate);
        recyclerView = root.findViewById(R.id.recyclerView);
        tvSearchInfo = root.findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = root.findViewById(R.id.tvSearchCategory);
        etSearch = root.findViewById(R.id.etSearch);
        llShowSearch = root.findViewById(R.id.llHintSearch);
        llSearchCategory = root.findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = root.findViewById(R.id.ibClearSearchKey);
        ibClearCategory = root.findViewById(R.id.ibClearSearchCategory);

        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        // page already points to the next page after each successful load
        recyclerView.setOnPageChangeListener(newPage -> getData(page));

        swipeRefreshLayout = root.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh throws away all loaded pages and starts again from page 1 with
                // the current filters.
                page = 1;
                mAdapter.clearItems();
                getData(page);
            }
        });

        // The adapter starts empty; rows are only ever appended by initComponent.
        List<InstruksiModelDummy> items = new ArrayList<>();
        mAdapter = new AdapterListSectionedInstruction(getContext(), items);
        recyclerView.setAdapter(mAdapter);
        btnCreate = root.findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(view -> {
            // The list does not reload on the activity result, because onActivityResult has no
            // body; the reload after a creation comes from onInstructionCreated.
            startActivityForResult(new Intent(getContext(), CreateInstruksi.class),INSTRUKSI_CREATE_REQUEST);
        });
        btnCreate.setText("BUAT  "+getActivity().getResources().getString(R.string.INSTRUCTION));

        ibSearchDate.setOnClickListener(view -> {
            showSelectDateFilter();
        });

        etSearch.setOnEditorActionListener((view, actionId, event) ->
        {

            // Only the keyboard's search action starts a search; returning false for other actions
            // leaves them to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                page = 1;
                mAdapter.clearItems();
                strSearch = view.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(view ->
        {
                BottomSheetCategoryList bottomSheet = new BottomSheetCategoryList();
                Bundle bundle = new Bundle();

                if(kategori!=null)
                {
                    // The category id is turned into a zero-based position for the sheet, so
                    // category 3 preselects position 2.
                    bundle.putInt("position" , (kategori.getCategory()-1));
                }
                // This tag is what onBottomSheetEvent compares with the event's source, which
                // keeps other screens' category picks from reloading this list.
                bundle.putString("from", "instructionByMe");
                bottomSheet.setArguments(bundle);
                bottomSheet.show(getFragmentManager(), "Category");
        });
        // The click listener stays attached even though the button is hidden.
        btnCategory.setVisibility(View.GONE);
        ibClearSearchKey.setOnClickListener(view -> clearHintSearchKey());
        ibClearCategory.setOnClickListener(view -> clearSearchByCategory());
        getData(page);
    }

    /**
     * Builds the banner text for the text and date filters, and shows the category banner when a
     * category name is set.
     */
    private void showHintSearchKey() {
        String showValue = "";
        // With both text and date set, or with only one set, the wording follows the date length.
        if (!strSearch.isEmpty() && !strDate.isEmpty()) {
            showValue = "Pencarian : \"" + strSearch + "\"" + (strDate.length() == 10
                    ? " di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strDate)
                    : " di bulan " + AppUtil.getMonthYearFromStringFormat(strDate));
            llShowSearch.setVisibility(View.VISIBLE);
        } else if (strDate.isEmpty() && strSearch.isEmpty()) {
            llShowSearch.setVisibility(View.GONE);
        } else {
            // Exactly one filter is set; with only a month date the text reads "Pencarian : Di
            // bulan " followed by the formatted month, and a date of any length other than 7 or 10
            // adds nothing.
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("Pencarian : ");
            if(!strSearch.isEmpty())
                sb.append("\"" + strSearch + "\"");

            if (!strDate.isEmpty()) {
                switch (strDate.length()) {
                    case 7: // month year
                        sb.append("Di bulan ");
                        sb.append(AppUtil.getMonthYearFromStringFormat(strDate));
                        break;
                    case 10: //tanggal bulan tahun
                        sb.append("Di tanggal ");
                        sb.append(AppUtil.getSimpleDatetimeFromStringFormat2(strDate));
                        break;
                }
            }
            showValue = sb.toString();
        }
        tvSearchInfo.setText(showValue);
        // The category banner is only made visible here; hiding it is left to
        // clearSearchByCategory.
        if(!strCategoryName.isEmpty())
        {
            tvSearchCategoryInfo.setText("Kategori : "+strCategoryName);
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers a month filter on the positive button and a day filter on the negative button; the
     * neutral button adds no action, so it only closes the dialog.
     */
    private void showSelectDateFilter() {
        AlertDialog dialog = new AlertDialog
                .Builder(getContext())
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?").create();

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Per bulan", (dialogInterface, i) ->
        {
            RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext())
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) ->
                    {
                        // The month picker's month is used unchanged, whereas the day picker's
                        // month is zero-based and gets + 1.
                        strDate = year + "-" + AppUtil.addZeroToMonth(month);
                        page = 1;
                        mAdapter.clearItems();
                        getData(page);


                    }).setColorTheme(getResources().getColor(R.color.colorfontsiapblue)).setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
            // The picker's cancel button only dismisses it, so strDate and the list stay as they
            // were.
            rackMonthPicker.setNegativeButton(rackMonthPicker1 -> rackMonthPicker.dismiss()).show();
        });


        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL", (dialogInterface, i) ->
        {

        });

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari", (dialogInterface, i) ->
        {
            // The day picker opens on the date held by calendar, which is set once when the
            // fragment is constructed.
            DatePickerFragmentDialog.newInstance((datePicker, year, month, day) ->
            {
                // Builds year-month-day, the 10-character form that showHintSearchKey formats as a
                // day.
                strDate = year + "-" + AppUtil.addZeroToMonth(month + 1) + "-" + AppUtil.addZeroToMonth(day);
                page = 1;
                mAdapter.clearItems();
                getData(page);

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "perTanggal");
        });
         dialog.show();
    }

    private void hideHintSearcKey() {
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears the text and date filters only; the category filter is kept for the reload.
     */
    private void clearHintSearchKey() {
        hideHintSearcKey();

        etSearch.setText("");
        strDate = "";
        strSearch = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    /**
     * Clears the category filter only; the text and date filters are kept for the reload.
     */
    private void clearSearchByCategory() {
        hideCategorySearch();
        strCategoryName = "";
        strCategory = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }
    private void hideCategorySearch() {
        llSearchCategory.setVisibility(View.GONE);
    }
    private void hideKeyboard() {
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        View view = Objects.requireNonNull(getActivity()).getCurrentFocus();
        if (view != null) {
             InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
             imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Asks the window to keep the soft keyboard hidden, on top of closing it for the view that
        // has focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    private void initToolbar() {
        Toolbar mToolbar =getView().findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);
    }

    /**
     * Converts one page of instructions into adapter rows, inserts date headers, appends
     * everything and then advances page.
     */
    private void initComponent(List<Instruction> lst) {

        List<InstruksiModelDummy> items = new ArrayList<>();
        if (lst.size() > 0 ) {
            for (int i = 0; i < lst.size(); i++) {
                List<String> urlLampiran = new ArrayList<>();
                // Collects the URL of every attachment of the instruction; an instruction with no
                // attachments gets an empty list.
                if(lst.get(i).getAttachments().size()>0)
                {
                    for (int j = 0; j < lst.get(i).getAttachments().size(); j++)
                        urlLampiran.add(lst.get(i).getAttachments().get(j).getAttachmentUrl());
                }
                       // Sender name and photo come from the logged-in profile for every row, and
                       // each row is built with read set to 1 and the header flag false.
                       items.add( new InstruksiModelDummy(
                               lst.get(i).getId(),
                               AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName(),
                               AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl(),
                               urlLampiran,
                               lst.get(i).getCategory().getName().toString(),
                               lst.get(i).getSubject(),
                               lst.get(i).getMessage(),
                               AppUtil.getDateFromStringFormat(lst.get(i).getCreatedAt()),
                               AppUtil.getMonthFromStringFormatMMM(lst.get(i).getCreatedAt()),
                               AppUtil.getYearFromStringFormat(lst.get(i).getCreatedAt()),
                               AppUtil.getHourFromStringFormat(lst.get(i).getCreatedAt()),
                               1,
                               lst.get(i).getNeedFeedback(),
                               false, new ArrayList<>(),0,0));
           }
        }
        // insert a section header item before the first item of each date
        String tgl = mAdapter.getItemCount() > 0 ? lastSectionDate : "";
        // Example with tgl empty and dates A, A, B: a header is inserted before the first A, the
        // loop steps onto that A, passes the second A, then inserts a header before B, giving
        // header, A, A, header, B.
        for (int x = 0; x < items.size();x++) {
            if (!tgl.equalsIgnoreCase(items.get(x).getTanggal())) {
                // A header row copies the item's id and date fields, has null attachments and
                // empty texts, and has the header flag set to true.
                items.add(x, new InstruksiModelDummy(items.get(x).getId(), items.get(x).getPengirim(), items.get(x).getPhotoUrl(), null, "", "", "", items.get(x).tanggal, items.get(x).bulan, items.get(x).tahun, items.get(x).jam, items.get(x).read, items.get(x).getNeedFeedback(), true, items.get(x).getInstructionFeedBackList(),0,0));
                // After the insert, index x + 1 holds the item that triggered the header, so this
                // index is always in range.
                tgl = items.get(x + 1).tanggal;
                tgl = items.get(x + 1).tanggal;
                tgl = items.get(x + 1).tanggal;

            } else {
               tgl = items.get(x).tanggal;
               tgl = items.get(x).tanggal;
               tgl = items.get(x).tanggal;
           }
        }
        // Only a page that produced rows moves lastSectionDate forward.
        if (!items.isEmpty()) lastSectionDate = tgl;
        for (InstruksiModelDummy p : items)
              mAdapter.addItem(p);

        // The listener is set again on each page load; a tap opens the detail screen with the
        // tapped row as the "data" extra.
        mAdapter.setOnItemClickListener(new AdapterListSectionedInstruction.OnItemClickListener() {
            @Override
            public void onItemClick(View view, InstruksiModelDummy obj, int position) {
                Intent getIntent = new Intent(getContext(), ListInstructionActivity.class);
                // The class loader is set so the row object can be read back from the intent
                // extras.
                getIntent.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
                getIntent.putExtra("data", obj);
                startActivity(getIntent);
            }
        });
        // The page counter advances only here, so the pagination listener asks for the following
        // page next time.
        page++;
        showHintSearchKey();
    }

    /**
     * Builds a new API client with the current user's token on every call, all backed by the
     * shared cancelAbleClient.
     */
    private void getData(int page) {
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelAbleClient).create(APIInterfacesRest.class);
        // A stale page from earlier filters cannot be appended after a reload; the cancelled call
        // reaches onFailure, which returns early.
        if (currentCall != null)
            currentCall.cancel();
        // Requests 10 items of the given page with the current text, date and category filters.
        Call<Instruksi> call = apiInterface.getInstruksiByMe(10,page,strSearch,strDate,strCategory);
        currentCall = call;
        call.enqueue(new Callback<Instruksi>() {
            @Override
            public void onResponse(Call<Instruksi> call, Response<Instruksi> response) {
                if(swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                lstReport = response.body();
                if (lstReport != null) {
                    // The status code is compared as a string; a body with any other code leaves
                    // the list unchanged and shows nothing.
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        initComponent(lstReport.getSuccess().getInstructions());
                    }
                } else {
                    // With no body, the error body is shown in a toast; the JSON parse only
                    // decides which branch shows it.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject json = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Login Failed ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            // errorText is reused when it was already read, because a response
                            // body stream can be read only once; the body is read again only if
                            // that first read failed.
                            Toast.makeText(getActivity(), "Login Failed, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<Instruksi> call, Throwable t) {
                // Cancellations come from getData replacing the request or from onDestroy, so they
                // end here without a toast.
                if (call.isCanceled())
                    return;
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so events are delivered for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels every call still pending on the shared client, so no response callback runs
        // after the fragment is destroyed.
        if(cancelAbleClient!=null)
            cancelAbleClient.dispatcher().cancelAll();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi category) {
        // Only events whose source is "instructionByMe" change this list; the category id is sent
        // to the API as a string.
        if(category.getSource().equalsIgnoreCase("instructionByMe")) {
            strCategoryName = category.getName();
            strCategory = String.valueOf(category.getCategory());
            page = 1;
            mAdapter.clearItems();
            getData(page);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstructionCreated(Success evenCreateInstruction)
    {
        // A creation success event makes the list reload from page 1 with the current filters.
        Timber.e("onInstructionCreated");
        page= 1;
        mAdapter.clearItems();
        getData(page);
    }

}
