/*
 * Shows the instructions addressed to the signed-in user as a paged, date-sectioned list fetched
 * through Retrofit, with filters for search text, day or month, and category. Every filter change,
 * swipe refresh or EventBus event follows the same path: store the filter in a field, set page to
 * 1, clear the adapter, and call getData. getData blocks the screen with a dialog and enqueues the
 * request. On status 200, initComponent converts each result, inserts date headers, appends the
 * rows and advances page. Tapping an unread row first asks the server to mark it read, then opens
 * the detail screen.
 */
package com.calvito.calvito.Instruksi.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kal.rackmonthpicker.RackMonthPicker;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.Activity.CreateInstruksi;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksi;
import com.calvito.calvito.Instruksi.Adapter.AdapterListSectionedInstruction;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.Instruksi.ModelDummy.SearchCategoryInstruksi;
import com.calvito.calvito.ModelService.Instruksi.CreateInstruction.Success;
import com.calvito.calvito.ModelService.Instruksi.Feedback.InstructionPersonnelSuccess;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Attachment;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.InstruksiToMe;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;

import java.io.IOException;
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

public class FragmentInstructionToMe extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private PaginationRecyclerView recyclerView;
    private AdapterListSectionedInstruction mAdapter;

    private TextView tvSearchInfo;
    private TextView tvSearchCategoryInfo;

    private LinearLayout llShowSearch;
    private LinearLayout llSearchCategory;

    private ImageButton ibClearSearchKey;
    private ImageButton ibClearCategory;


    private EditText etSearch;

    /**
     * Search text sent with every request; an empty string means no text filter.
     */
    String strSearch = "";
    /**
     * Date filter: empty for none, year-month from the month picker, or year-month-day from the
     * day picker. showHintSearchKey tells the two apart by string length.
     */
    String strDate = "";

    /**
     * Category id as a string, as sent to the API, with strCategoryName as its label for the hint
     * row; both are empty when no category is chosen.
     */
    String strCategory = "";
    String strCategoryName = "";

    //Data and Interface Section
    APIInterfacesRest apiInterface;

    /**
     * Every request of this fragment runs on this one client, so onDestroy can cancel all of them
     * through its dispatcher.
     */
    OkHttpClient cancelAbleClient = new OkHttpClient();
    LottieAlertDialog progressDialog;

    SwipeRefreshLayout swipeRefreshLayout;


    private ImageButton ibSearchDate;

    private Button btnCreate;
    private Button btnCategory;


    //Temporary variable

    InstruksiToMe lstReport;

    /**
     * Next page to request. It is reset to 1 whenever the list is rebuilt, and initComponent
     * increments it after each page it receives.
     */
    int page = 1;
    /**
     * tanggal of the last row shown, so the next page can tell whether its first row continues the
     * same date section.
     */
    String lastTanggal = "";

    String now;

    Calendar calendar = Calendar.getInstance();
    private SearchCategoryInstruksi searchCategory;
    /**
     * Category chosen in the bottom sheet; kept so the sheet can preselect it when opened again.
     */
    private SearchCategoryInstruksi kategori;


    public static FragmentInstructionToMe newInstance(String param1, String param2) {
        FragmentInstructionToMe fragment = new FragmentInstructionToMe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_menu_instruksi, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, and onViewCreated can run
        // again when the view is recreated, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // initToolbar reads getView(), which is only set once onCreateView has returned, so it
        // must run here and not earlier.
        initToolbar();
        hideKeyboard();
        initUI(view);

        // The create button is shown only to users whose position level is 1 or who have a roUser;
        // everyone else gets it hidden.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() != 1 &&
                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() == null
        ) {
            btnCreate.setVisibility(View.GONE);
        } else btnCreate.setVisibility(View.VISIBLE);

        btnCreate.setText("BUAT  " + getActivity().getResources().getString(R.string.INSTRUCTION));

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
        recyclerView.setHasFixedSize(true);
        // The listener ignores pageNumber and requests the field page, which initComponent has
        // already advanced past the last loaded page.
        recyclerView.setOnPageChangeListener(pageNumber -> getData(page));

        swipeRefreshLayout = root.findViewById(R.id.swipeRefresh);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh rebuilds the list from page 1; the spinner is stopped in both
                // getData callbacks.
                page = 1;
                mAdapter.clearItems();
                getData(page);
            }
        });

        mAdapter = new AdapterListSectionedInstruction(getContext(), new ArrayList<>());
        recyclerView.setAdapter(mAdapter);

        btnCreate = root.findViewById(R.id.btnCreate);
        // The request code comes from FragmentInstructionByMe, so both fragments use the same
        // value for the create screen.
        btnCreate.setOnClickListener(view -> startActivityForResult(new Intent(getContext(), CreateInstruksi.class), FragmentInstructionByMe.INSTRUKSI_CREATE_REQUEST));

        ibSearchDate.setOnClickListener(view -> {
            showSelectDateFilter();
        });

        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Only the keyboard's search action runs a query; returning true consumes it, and
            // other actions fall through to default handling.
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mAdapter.clearItems();
                strSearch = view.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(view -> {
            BottomSheetCategoryList bottomSheetCategoryList = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();
            if(kategori != null) {
                // The sheet receives a zero-based position, so category id 1 preselects the first
                // entry.
                bundle.putInt("position", kategori.getCategory()-1);
            }
            // The "from" value comes back as the event source, and onBottomSheetEvent acts only on
            // events that carry it.
            bundle.putString("from", "instructionToMe");
            bottomSheetCategoryList.setArguments(bundle);
            bottomSheetCategoryList.show(getFragmentManager(), "Category");
        });

        ibClearSearchKey.setOnClickListener(view -> clearHintSearchKey());
        ibClearCategory.setOnClickListener(view -> clearSearchByCategory());
        // Initial load of page 1 with all filters empty.
        getData(page);

    }

    /**
     * Builds the filter summary after each load. For example, search "rapat" with a day filter
     * gives "Pencarian : \"rapat\" di tanggal …", while a month filter alone gives "Pencarian : Di
     * bulan …".
     */
    private void showHintSearchKey() {
        String hint = "";
        if(!strSearch.isEmpty() && !strDate.isEmpty()) {
            hint = "Pencarian : \""+strSearch+"\" "
                    +(strDate.length() == 10
                    ? "di tanggal "+AppUtil.getSimpleDatetimeFromStringFormat2(strDate)
                    : "di bulan "+AppUtil.getMonthYearFromStringFormat(strDate));
            llShowSearch.setVisibility(View.VISIBLE);
        } else if (strDate.isEmpty() && strSearch.isEmpty()) {
            llShowSearch.setVisibility(View.GONE);
        } else {
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Pencarian : ");
            if(!strSearch.isEmpty()) {
                stringBuilder.append("\""+strSearch+"\"");
            }
            if(!strDate.isEmpty()) {
                // Only lengths 7 and 10 are formatted; any other length leaves just the prefix and
                // the search text.
                switch (strDate.length()) {
                    case 7://Jika pencarian hanya berdasarkan bulan
                        stringBuilder.append("Di bulan ").append(AppUtil.getMonthYearFromStringFormat(strDate));
                        break;
                    case 10://Jika pencarian hanya berdasarkan tanggal
                        stringBuilder.append("Di tanggal ").append(AppUtil.getSimpleDatetimeFromStringFormat2(strDate));
                        break;
                }
            }
            hint = stringBuilder.toString();
        }

        tvSearchInfo.setText(hint);

        // The category row is only made visible here; clearSearchByCategory is what hides it
        // again.
        if(!strCategoryName.isEmpty()) {
            tvSearchCategoryInfo.setText("Kategori : "+strCategoryName);
            llSearchCategory.setVisibility(View.VISIBLE);
        }

    }

    private void hideHintSearcKey() {
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears both the text and the date filter but keeps the category, then reloads from page 1.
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
     * Clears only the category filter; the text and date filters stay in force for the reload.
     */
    private void clearSearchByCategory() {
        hideCategorySearch();
        kategori = null;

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
        FragmentActivity activity = getActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if(currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // Besides closing the keyboard for the focused view, this keeps the window from opening it
        // on its own when the screen appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initToolbar() {
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);


    }

    /**
     * The page parameter shadows the field; callers always pass the field's current value.
     */
    private void getData(final int page) {

        // A new blocking dialog is built for every request, and setCancelable(false) keeps the
        // user from dismissing it before the response arrives.
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();

        progressDialog.setCancelable(false);
        progressDialog.show();
        // Captured per call, so each callback closes its own dialog even if a later request has
        // replaced progressDialog.
        final LottieAlertDialog loadingDialog = progressDialog;

        // The API interface is rebuilt with the current token on every load, and readInstruction
        // reuses the last one built here.
        apiInterface = APIClient.
                getCancellAbleClientWithApi(
                        AppController.getUserProfile().getSuccess().getToken(),
                        cancelAbleClient
                ).create(APIInterfacesRest.class);

        // Requests 10 items per page; empty filter strings are passed as they are.
        Call<InstruksiToMe> mService = apiInterface.getInstruksiToMe(10, page, strSearch, strDate, strCategory);

        mService.enqueue(new Callback<InstruksiToMe>() {
            @Override
            public void onResponse(Call<InstruksiToMe> call, Response<InstruksiToMe> response) {

                // The refresh spinner is stopped here and also in onFailure.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                lstReport = response.body();

                if (lstReport != null) {
                    // A body with any other status code only closes the dialog and spinner; the
                    // list stays unchanged.
                    if (lstReport.getStatus_code() == 200) {
                        initComponent(lstReport.getSuccess().getInstructions());
                    }
                } else {
                    Log.e("InstructionToMeActivity", "null");
                    String errorText = "";
                    // The error body is read once and parsed as JSON just to check it. If reading
                    // or parsing throws, the fallback toast uses the text already read, or reads
                    // the body again when none was read.
                    try {
                        errorText = response.errorBody().string();
                        new JSONObject(errorText);
                        Toast.makeText(getActivity(),
                                "Login Failed"
                                        + " ,  " + errorText, Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Login Failed" + ", " + (errorText.isEmpty() ? response.errorBody().string() : errorText), Toast.LENGTH_LONG).show();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<InstruksiToMe> call, Throwable t) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                loadingDialog.dismiss();
                // Calls cancelled by onDestroy end up here; for those only the dialog and spinner
                // are closed, with no toast.
                if (call.isCanceled()) return;
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });

    }

    private void initComponent(List<InstruksiToMe.SuccessBean.InstructionsBean> lstReport) {
        // prevDate starts from the last date already shown when a further page is loaded, so
        // a page whose first date matches it gets no second header.
        String prevDate = page == 1 ? "" : lastTanggal;
        List<InstruksiModelDummy> listData = new ArrayList<>();


        // An empty page adds nothing, but page still advances and the hint still refreshes below.
        if (lstReport.size() > 0) {
            Log.e("InstruksiToMe", "lstReport size = " + lstReport.size());
            for (int x = 0; x < lstReport.size(); x++) {
                addItemToAdapter(listData, lstReport, x);
            }
        }

        // Insert a section header before the first item of each date
        for(int y=0; y<listData.size(); y++) {
            // Only tanggal is compared. Trace for rows A(d1), B(d1), C(d2): y=0 inserts a header
            // before A; y=1 is A, same date; y=2 is B; y=3 inserts a header before C; y=4 is C.
            // The result is H,A,B,H,C.
            if(!prevDate.equalsIgnoreCase(listData.get(y).getTanggal())) {
                // The header copies the row's id, sender and date fields, sets null attachments
                // and empty category, subject and message, and passes true where real rows pass
                // false.
                InstruksiModelDummy modelDummy = new InstruksiModelDummy(
                        listData.get(y).id,
                        listData.get(y).getPengirim(),
                        listData.get(y).getPhotoUrl(),
                        null,
                        "",
                        "",
                        "",
                        listData.get(y).tanggal,
                        listData.get(y).bulan,
                        listData.get(y).tahun,
                        listData.get(y).jam,
                        listData.get(y).read,
                        listData.get(y).getNeedFeedback(),
                        true,
                        listData.get(y).getInstructionFeedBackList(),
                        listData.get(y).started,
                        listData.get(y).ended
                );
                listData.add(y, modelDummy);
                // After the insert, index y+1 holds the original row, so the next iteration
                // compares that row against its own date and does not add a second header.
                prevDate = listData.get(y+1).tanggal;

            } else {
                prevDate = listData.get(y).tanggal;


            }
        }
        lastTanggal = prevDate;
        for(InstruksiModelDummy model : listData) {
            mAdapter.addItem(model);
        }

        // The listener is set again after every page; only the last one set is in effect.
        mAdapter.setOnItemClickListener((view, obj, position) -> {

            // A read value of 0 means unread: the row is marked read on the server before it is
            // opened.
            if (obj.read == 0) {
                readInstruction(obj);
            } else {
                openDetailInstruksi(obj);
            }
        });

        // Advanced only after a successful page, so a failed request is retried with the same page
        // number on the next scroll.
        page++;
        showHintSearchKey();
    }

    private void addItemToAdapter(List<InstruksiModelDummy> adapterItem, List<InstruksiToMe.SuccessBean.InstructionsBean> stringList, int x) {
        List<String> lstAttachment = new ArrayList<>();
        String name, avatar;
        int started, ended;

        // Collects only the attachment URLs for the model.
        if (stringList.get(x).getInstruction().getAttachments().size() > 0) {
            Log.e("InstruksiToMe", "getAttachment = " + stringList.get(x).getInstruction().getAttachments().size());
            for (int y = 0; y < stringList.get(x).getInstruction().getAttachments().size(); y++) {
                lstAttachment.add(stringList.get(x).getInstruction().getAttachments().get(y).getAttachmentUrl());
            }
        }

        // Without a personnel record, the sender's username is used and the avatar stays empty.
        if (stringList.get(x).getInstruction().getCreatedBy().getPersonnel() == null) {
            name = stringList.get(x).getInstruction().getCreatedBy().getUsername();
            avatar = "";
        } else {
            name = stringList.get(x).getInstruction().getCreatedBy().getPersonnel().getCompleteName();
            avatar = stringList.get(x).getInstruction().getCreatedBy().getPersonnel().getPhotoUrl();
        }

        // started and ended become 1 when the API's start or end string is non-empty, and 0
        // otherwise.
        if (!stringList.get(x).getStart().isEmpty()) {
            started = 1;
        } else started = 0;
        if (!stringList.get(x).getEnd().isEmpty()) {
            ended = 1;
        } else ended = 0;

        Log.e("started", "lstREport = " + stringList.get(x).getInstruction().getMessage());
        Log.e("started", "started = " + stringList.get(x).getStart());
        Log.e("started", "intStarterd = " + started);


        InstruksiModelDummy modelDummy = new InstruksiModelDummy(
                stringList.get(x).getId(),
                name,
                avatar,
                lstAttachment,
                stringList.get(x).getInstruction().getCategory().getName(),
                stringList.get(x).getInstruction().getSubject(),
                stringList.get(x).getInstruction().getMessage(),
                AppUtil.getDateFromStringFormat2(stringList.get(x).getInstruction().getCreatedAt()),
                AppUtil.getMonthFromStringFormat2(stringList.get(x).getInstruction().getCreatedAt()),
                AppUtil.getYearFromStringFormat2(stringList.get(x).getInstruction().getCreatedAt()),
                AppUtil.getHourFromStringFormat(stringList.get(x).getInstruction().getCreatedAt()),
                stringList.get(x).getRead(),
                stringList.get(x).getInstruction().getNeedFeedback().intValue(),
                false,
                stringList.get(x).getFeedbacks(),
                started,
                ended
        );
        adapterItem.add(modelDummy);
    }

    private void openDetailInstruksi(InstruksiModelDummy obj) {
        Intent toDetail = new Intent(getContext(), DetailInstruksi.class);
        toDetail.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
        toDetail.putExtra("data", obj);
        // feedback is always 1 from this list.
        toDetail.putExtra("feedback", 1);
        startActivity(toDetail);
    }

    private void readInstruction(InstruksiModelDummy obj) {
        Log.e("FragmentInstructionToMe", String.valueOf(obj.getId()));
        // Uses the interface built by the last getData call, which has already run during initUI.
        Call<DTO<InstructionPersonnelSuccess>> call = apiInterface.readInstruction(obj.getId());
        call.enqueue(new Callback<DTO<InstructionPersonnelSuccess>>() {
            @Override
            public void onResponse(Call<DTO<InstructionPersonnelSuccess>> call, Response<DTO<InstructionPersonnelSuccess>> response) {
                // The response is only logged. The detail screen opens at once below, without
                // waiting for this call.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Log.e("InstructionToMe", String.valueOf(response.body().getStatusCode()));
                }
            }

            @Override
            public void onFailure(Call<DTO<InstructionPersonnelSuccess>> call, Throwable t) {
                t.printStackTrace();
            }
        });
        openDetailInstruksi(obj);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    private void showSelectDateFilter() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?")
                .create();
        // Month filter: stores year-month, then reloads from page 1.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Per bulan", (dialogInterface, i) -> {

            RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext())
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                        String dateformat = year + "-" + AppUtil.addZeroToMonth(month);
                        strDate = dateformat;
                        page = 1;
                        mAdapter.clearItems();
                        getData(page);
                    }).setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));

            rackMonthPicker.setNegativeButton(v -> rackMonthPicker.dismiss()).show();
        });

        // Does nothing extra; pressing the button just closes the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL", (dialogInterface, i) -> {

        });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari", (dialogInterface, i) -> {
            DatePickerFragmentDialog datePickerFragmentDialog = DatePickerFragmentDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
                // monthOfYear is zero-based, matching the Calendar.MONTH value used as the initial
                // date, hence the +1 before formatting.
                String dateformat = year + "-" + AppUtil.addZeroToMonth((monthOfYear + 1)) + "-" + AppUtil.addZeroToMonth(dayOfMonth);
                strDate = dateformat;
                page = 1;
                mAdapter.clearItems();
                getData(page);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            datePickerFragmentDialog.show(getFragmentManager(), "perTanggal");

        });

        alertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi searchCategoryInstruksi) {
        // The same event type can be posted for other lists, so only events whose source matches
        // the "from" value this fragment gave the sheet are applied.
        if(searchCategoryInstruksi.getSource().equalsIgnoreCase("instructionToMe")) {
            kategori = searchCategoryInstruksi;
            strCategoryName = searchCategoryInstruksi.getName();
            strCategory = String.valueOf(searchCategoryInstruksi.getCategory());
            page = 1;
            mAdapter.clearItems();
            getData(page);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onViewCreated, so a destroyed fragment no
        // longer receives bus events.
        EventBus.getDefault().unregister(this);
        if (cancelAbleClient != null) {
            // Cancels every pending list and read call; their onFailure callbacks see a cancelled
            // call and skip the toast.
            cancelAbleClient.dispatcher().cancelAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Boolean refresh) {
        Log.e("toMe", "refreshEvent");
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstructionCreated(Success success) {
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }


}
