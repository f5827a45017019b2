/*
 * Shows a paged list of instructions addressed to the signed-in user, grouped by date. Rows load
 * ten at a time from the REST API and can be narrowed by a text search, a day or month filter and
 * a category. Every filter change, swipe refresh or EventBus event resets the page counter to 1,
 * clears the adapter and calls getData, whose response passes through initComponent to become
 * adapter rows with a header row before each new date. The filter strings, the page counter and
 * lastSectionDate are shared state that later requests and section headers depend on. EventBus is
 * registered when the view is created; onDestroy unregisters it and cancels calls still pending on
 * the shared HTTP client.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.VirtualMeeting.Fragment;

import android.app.AlertDialog;
import android.content.Context;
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
import com.calvito.calvito.Instruksi.Fragment.BottomSheetCategoryList;
import com.calvito.calvito.Instruksi.Fragment.FragmentInstructionByMe;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.Instruksi.ModelDummy.SearchCategoryInstruksi;
import com.calvito.calvito.ModelService.Instruksi.Feedback.InstructionPersonnelSuccess;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Attachment;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.InstruksiToMe;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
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

public class FragmentVirtualMeetingToMe extends Fragment{


    /**
     * Free-text search term sent with every request. Empty means no text filter, and it is set
     * only when the keyboard's search action fires.
     */
    String strSearch="";
    /**
     * Date filter sent to the API: empty, year-month from the month picker (7 characters) or
     * year-month-day from the day picker (10 characters). showHintSearchKey picks its wording from
     * that length.
     */
    String strDate="";
    /**
     * Category id as a string, taken from the bottom sheet event; empty means all categories.
     */
    String strCategory="";
    String strCategoryName="";
    private Button btnCreate,btnCategory;
    APIInterfacesRest apiInterface;
    /**
     * Holds the most recent response body and is replaced by each getData response.
     */
    InstruksiToMe lstReport;
    SwipeRefreshLayout swipeRefreshLayout;
    private PaginationRecyclerView recyclerView;
    private AdapterListSectionedInstruction mAdapter;
    private EditText etSearch;
    private ImageButton ibSearchDate,ibClearSearchKey,ibClearCategory;
    LottieAlertDialog progressDialog;
    private TextView tvSearchInfo,tvSearchCategoryInfo;
    private LinearLayout llShowSearch,llSearchCategory;


    /**
     * One client shared by every request this fragment builds, so onDestroy can cancel all of them
     * at once through its dispatcher.
     */
    OkHttpClient cancelAbleClient = new OkHttpClient();
    /**
     * Date of the last row added to the adapter, carried across pages so a page that continues the
     * same day does not start with a duplicate header.
     */
    private String lastSectionDate = "";

    /**
     * Read only when the category sheet opens, to preselect its position.
     */
    private SearchCategoryInstruksi kategori;
    private SearchCategoryInstruksi searchCategory;



    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stores the two strings in the argument bundle under the param1 and param2 keys.
     */
    public static FragmentVirtualMeetingToMe newInstance(String param1, String param2) {
        FragmentVirtualMeetingToMe fragment = new FragmentVirtualMeetingToMe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_menu_instruksi,null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The isRegistered check keeps a recreated view from registering the same instance twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initToolbar looks the toolbar up through getView, which is only non-null once
        // onCreateView has returned, so it can run here but not earlier.
        initToolbar();
        hideKeyboard();
        initUI(view);
        // The create button is hidden only when the position level is not 1 and there is no
        // roUser. For example, level 1 always shows it, while level 3 shows it only when getRoUser
        // is non-null.
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId()!=1&&
                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()==null)
        {
            btnCreate.setVisibility(View.GONE);
        }else{
            btnCreate.setVisibility(View.VISIBLE);
        }
        btnCreate.setText("BUAT  "+getActivity().getResources().getString(R.string.INSTRUCTION) );

    }

    private void initUI(View viewRoot)
    {

        btnCategory = viewRoot.findViewById(R.id.btnFilterCategory);
        ibSearchDate = viewRoot.findViewById(R.id.ibSearchDate);
        recyclerView = viewRoot.findViewById(R.id.recyclerView);
        tvSearchInfo = viewRoot.findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = viewRoot.findViewById(R.id.tvSearchCategory);
        etSearch = viewRoot.findViewById(R.id.etSearch);
        llShowSearch = viewRoot.findViewById(R.id.llHintSearch);
        llSearchCategory = viewRoot.findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = viewRoot.findViewById(R.id.ibClearSearchKey);
        ibClearCategory = viewRoot.findViewById(R.id.ibClearSearchCategory);

        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnPageChangeListener(page -> {

            // The lambda's own page argument is ignored. The field already holds the next page,
            // because initComponent increments it after each successful load.
            getData(this.page);

        });
        swipeRefreshLayout = viewRoot.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh keeps all filters and reloads from the first page; clearing
                // first stops the new rows from being appended after the old ones.
                page=1;
                mAdapter.clearItems();
                getData(page);

            }
        });


        ArrayList<InstruksiModelDummy> instruksiList = new ArrayList<>();
        // The adapter starts empty and is filled only by initComponent; other methods clear it
        // before a reload.
        mAdapter = new AdapterListSectionedInstruction(getContext(),instruksiList);


        recyclerView.setAdapter(mAdapter);


        btnCreate = viewRoot.findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(view -> {
            Intent setting = new Intent(getContext(), CreateInstruksi.class);
            startActivityForResult(setting,FragmentInstructionByMe.INSTRUKSI_CREATE_REQUEST);
        });
        ibSearchDate.setOnClickListener(view -> showSelectDateFilter());

        // The search runs only on the keyboard's search action. Returning true consumes that
        // action, and any other action falls through to the default handling.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page =1;
                mAdapter.clearItems();
                // A text search keeps the current date and category filters, so they combine in
                // one request.
                strSearch = view.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });
        btnCategory.setOnClickListener(view -> {
            BottomSheetCategoryList bottomSheetCategoryList = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();
            if(kategori!=null)
            {
                // The sheet receives the category number minus one as its position, so category 1
                // maps to position 0.
                bundle.putInt("position",kategori.getCategory()-1);
            }

            // onBottomSheetEvent acts only on events whose source equals this same string.
            bundle.putString("from","instructionToMe");
            bottomSheetCategoryList.setArguments(bundle);
            bottomSheetCategoryList.show(getFragmentManager(),"Category");
        });
        btnCategory.setVisibility(View.GONE);

        ibClearSearchKey.setOnClickListener(view -> clearHintSearchKey());
        ibClearCategory.setOnClickListener(view -> clearSearchByCategory());


        // The first load uses the page field, which is 1 on a new fragment.
        getData(page);

    }
    /**
     * Builds the search summary from strSearch and strDate and shows or hides its bar. It also
     * shows the category bar whenever strCategoryName is set but never hides it;
     * clearSearchByCategory does that.
     */
    private void showHintSearchKey(){
        String strInfo="";
        if(!strSearch.isEmpty()&&!strDate.isEmpty())
        {
            // With both filters set, the date part is chosen by length: 10 characters is a single
            // day, and any other length is treated as a month.
            strInfo = "Pencarian : "+"\""+strSearch+"\""+
                    (strDate.length()==10 ? " di tanggal "+AppUtil.getSimpleDatetimeFromStringFormat2(strDate)
                            : " di bulan "+AppUtil.getMonthYearFromStringFormat(strDate));
            this.llShowSearch.setVisibility(View.VISIBLE);
        }else{

            if(strDate.isEmpty()&& strSearch.isEmpty())
            {
                //hide search;
                this.llShowSearch.setVisibility(View.GONE);
            }else{
                this.llShowSearch.setVisibility(View.VISIBLE);
                StringBuilder builderInfo = new StringBuilder("");
                builderInfo.append("Pencarian : ");
                if(!strSearch.isEmpty())
                {
                    builderInfo.append("\""+strSearch+"\"");
                }
                if(!strDate.isEmpty())
                {
                    // With only one filter set, lengths other than 10 or 7 add no date text,
                    // leaving just the prefix and the search term.
                    switch (strDate.length()){
                        case 10:
                            builderInfo.append("Di tanggal "+ AppUtil.getSimpleDatetimeFromStringFormat2( strDate));
                            break;
                        case 7 :
                            builderInfo.append("Di bulan "+AppUtil.getMonthYearFromStringFormat(strDate)) ;
                            break;
                    }

                }

                strInfo = builderInfo.toString();
            }

        }
        this.tvSearchInfo.setText(strInfo);

        if(!strCategoryName.isEmpty())
        {
            this.tvSearchCategoryInfo.setText("Kategori : "+strCategoryName);
            this.llSearchCategory.setVisibility(View.VISIBLE);

        }

    }
    private void hideHintSearcKey(){
        this.llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears the text and date filters together because they share one hint bar, then reloads page
     * 1 with only the category filter kept.
     */
    private void clearHintSearchKey()
    {
        hideHintSearcKey();
        etSearch.setText("");
        strDate="";
        strSearch="";
        page =1;
        mAdapter.clearItems();
        getData(page);
    }
    /**
     * Drops only the category filter; the text and date filters stay in the next request.
     */
    private void clearSearchByCategory(){
        hideCategorySearch();
        strCategoryName="";
        strCategory="";
        page =1;
        mAdapter.clearItems();
        getData(page);
    }

    private void hideCategorySearch(){
        this.llSearchCategory.setVisibility(View.GONE);
    }


    /**
     * hideSoftInputFromWindow needs a window token, so the keyboard is closed only when some view
     * has focus. The soft input mode set at the end also keeps it hidden when the window next
     * gains focus.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = Objects.requireNonNull(getActivity()).getCurrentFocus();
        if (v != null)
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    private void initToolbar()
    {
        Toolbar toolbar = this.getView().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);

    }


    /**
     * Captured when the fragment is constructed and used only as the day picker's initial date, so
     * it is not refreshed while the fragment lives.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Next page to request. Every filter change resets it to 1, and initComponent increments it
     * only after a successful 200 response.
     */
    int page=1;
    /**
     * The page parameter shadows the field; every caller passes the field, so both hold the same
     * value.
     */
    private void getData(int page) {

        // Each request opens its own non-cancelable loading dialog, which its callbacks below close.
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The callbacks close this local copy rather than the field, because a newer getData call
        // may already have replaced the field with its own dialog.
        final LottieAlertDialog loadingDialog = progressDialog;

        //creating api interface object
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelAbleClient)
                .create(APIInterfacesRest.class);
        // Page size is fixed at 10, and the text, date and category filters are sent as they
        // stand, empty strings included.
        retrofit2.Call<InstruksiToMe> call = apiInterface.getInstruksiToMe(10,page,strSearch,strDate,strCategory);
        call.enqueue(new Callback<InstruksiToMe>() {
            @Override
            public void onResponse(Call<InstruksiToMe> call, Response<InstruksiToMe> response) {
                if(swipeRefreshLayout.isRefreshing())
                {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if(loadingDialog.isShowing())
                {
                    loadingDialog.dismiss();
                }



                // A body whose status code is not 200 is ignored: no rows are added and the page
                // counter stays put, so the same page is requested next time.
                lstReport = response.body();
                JSONObject jsonObject = null;
                if (lstReport != null) {
                    if(lstReport.getStatus_code()==200)
                    {
                        initComponent(lstReport.getSuccess().getInstructions());
                    }

                } else {
                    Log.e("InstructionToMeActivity", "null");
                    // For an error response the body is read once into errorText, and the JSON
                    // parse only checks that it is JSON. If parsing fails, the toast reuses that
                    // text and reads the error body again only if the first read itself threw.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        jsonObject = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Login Failed ,  " + errorText, Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Login Failed, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<InstruksiToMe> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                loadingDialog.dismiss();
                // A cancelled call, such as one stopped by onDestroy, still closes the refresh
                // spinner and dialog but shows no connection toast.
                if (call.isCanceled()) return;
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }
    /**
     * Turns one page of API items into adapter rows, inserts date headers, appends the rows,
     * rebinds the click handler and advances the page counter. It is reached only from the
     * Retrofit response callback on the main thread.
     */
    private void initComponent(List<InstruksiToMe.SuccessBean.InstructionsBean> lstReport)
    {
        List<InstruksiModelDummy> lstDummy = new ArrayList<>();
        if(lstReport.size()>0)
        {
            Log.e("InstruksiToMe", "lstReport size = " + lstReport.size());
            for(int i =0;i<lstReport.size();i++)
            {
                List<String> picUrl = new ArrayList<>();
                // Every attachment URL is collected in order; an instruction without attachments
                // gets an empty list rather than null.
                if(lstReport.get(i).getInstruction().getAttachments().size()>0)
                {
                    Log.e("InstruksiToMe", "getAttachment = " + lstReport.get(i).getInstruction().getAttachments().size());
                    for(int ia =0; ia<lstReport.get(i).getInstruction().getAttachments().size();ia++)
                    {
                        picUrl.add(lstReport.get(i).getInstruction().getAttachments().get(ia).getAttachmentUrl());

                    }

                }
                String sender="",profilePic="";
                // Without a personnel record, the sender is shown by username and the profile
                // photo stays empty.
                if(lstReport.get(i).getInstruction().getCreatedBy().getPersonnel()==null)
                {
                    sender = lstReport.get(i).getInstruction().getCreatedBy().getUsername();
                }else{
                    sender = lstReport.get(i).getInstruction().getCreatedBy().getPersonnel().getCompleteName();
                    profilePic= lstReport.get(i).getInstruction().getCreatedBy().getPersonnel().getPhotoUrl();

                }
                // The started and ended flags become 1 when the start or end text is non-empty and
                // 0 otherwise.
                int intStarterd = !lstReport.get(i).getStart().isEmpty() ? 1 : 0;
                int intEnded = !lstReport.get(i).getEnd().isEmpty() ? 1 : 0;

                Log.e("started", "lstREport = " + lstReport.get(i).getInstruction().getMessage());
                Log.e("started", "started = " + lstReport.get(i).getStart());
                Log.e("started", "intStarterd = " + intStarterd);

                // The boolean false marks an ordinary item. Header rows built below pass true in
                // the same slot, with empty category, subject and message.
                lstDummy.add( new InstruksiModelDummy(
                        lstReport.get(i).getId(),
                        sender,
                        profilePic,
                        picUrl,
                        lstReport.get(i).getInstruction().getCategory().getName(),
                        lstReport.get(i).getInstruction().getSubject(),
                        lstReport.get(i).getInstruction().getMessage(),
                        AppUtil.getDateFromStringFormat2( lstReport.get(i).getInstruction().getCreatedAt()),
                        AppUtil.getMonthFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt()),
                        AppUtil.getYearFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt()),
                        AppUtil.getHourFromStringFormat( lstReport.get(i).getInstruction().getCreatedAt()),
                        lstReport.get(i).getRead(),
                        lstReport.get(i).getInstruction().getNeedFeedback(),
                        false,
                        lstReport.get(i).getFeedbacks(),
                        intStarterd,
                        intEnded

                ));

            }
        }




        // insert a section header before the first item of each date
        String lastDate = mAdapter.getItemCount() > 0 ? lastSectionDate : "";
        // The loop re-reads the size on each pass, so inserted headers are counted. Example with
        // dates A, A, B on a fresh list: a header for A goes in at index 0, the loop jumps past
        // the shifted A item, the second A matches, and B gets a header, giving header A, A, A,
        // header B, B.
        for(int ia =0;ia<lstDummy.size();ia++)
        {
            // lastDate starts from the last date already listed (empty for a fresh list), so the
            // first item gets a header unless its date matches it. A null date never equals
            // lastDate and also gets a header.
            if(!lastDate.equalsIgnoreCase(lstDummy.get(ia).getTanggal()))
            {
                // The header copies the item's id, sender, photo, date parts and flags but carries
                // no attachment list.
                lstDummy.add(ia,new InstruksiModelDummy(
                        lstDummy.get(ia).id,
                        lstDummy.get(ia).getPengirim(),
                        lstDummy.get(ia).getPhotoUrl(),
                        null,
                        "",
                        "",
                        "",
                        lstDummy.get(ia).tanggal,
                        lstDummy.get(ia).bulan,
                        lstDummy.get(ia).tahun,
                        lstDummy.get(ia).jam,
                        lstDummy.get(ia).read,
                        lstDummy.get(ia).getNeedFeedback(),
                        true,
                        lstDummy.get(ia).getInstructionFeedBackList(),
                        lstDummy.get(ia).started,
                        lstDummy.get(ia).ended

                        )
                );
                // After the insert, the real item sits at ia+1. ia++ plus the loop's own increment
                // move past both rows, so the item is not compared again.
                lastDate= lstDummy.get(ia+1).tanggal;
                ia++;
            }else{
                lastDate= lstDummy.get(ia).tanggal;
            }



        }
        // An empty page leaves lastSectionDate as it was, so the next page still compares against
        // the last date actually shown.
        if (!lstDummy.isEmpty()) lastSectionDate = lastDate;
        for(InstruksiModelDummy mObject:lstDummy)
        {
            mAdapter.addItem(mObject);
        }
        // The listener is set again on every page load, replacing the previous one. Unread items
        // (read is 0) are first reported as read, and every tap ends on the detail screen.
        mAdapter.setOnItemClickListener((view, mObject, position) -> {
            if(mObject.read==0)
            {
                readInstruction(mObject);
            }else{
                openDetailInstruksi(mObject);
            }

        });

        // The page advances even when the page came back empty.
        this.page++;
        // The hint bars refresh only after a successful load, so a failed request leaves the
        // previous summary in place.
        showHintSearchKey();
    }

    private void openDetailInstruksi(InstruksiModelDummy obj)
    {
        Intent mIntent = new Intent(getContext(), DetailInstruksi.class);
        // Setting the model's class loader on the extras lets the bundle find InstruksiModelDummy
        // when it is unparceled.
        mIntent.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
        mIntent.putExtra("data",obj);
        mIntent.putExtra("feedback",1);

        startActivity(mIntent);

    }
    /**
     * Reuses the apiInterface built by the last getData call, so getData must have run first;
     * initUI ensures that. The read result is only logged, and the detail screen opens right away
     * without waiting for it, so the model it opens still holds read 0.
     */
    private void readInstruction(InstruksiModelDummy obj){
        Log.e("FragmentVirtualMeetingToMe", String.valueOf(obj.getId()));
        apiInterface.readInstruction(obj.getId()).enqueue(new Callback<DTO<InstructionPersonnelSuccess>>() {
            @Override
            public void onResponse(@NonNull Call<DTO<InstructionPersonnelSuccess>> call, @NonNull Response<DTO<InstructionPersonnelSuccess>> response) {
                if(response.body()!=null && response.body().getStatusCode()==200)
                {
                    Log.e("InstructionToMe", String.valueOf(response.body().getStatusCode()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<DTO<InstructionPersonnelSuccess>> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
        openDetailInstruksi(obj);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Offers month or day filtering, while BATAL only closes the dialog. Either picker replaces
     * strDate, keeps the text and category filters, and reloads from page 1.
     */
    private void showSelectDateFilter(){
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?")
                .create();

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Per bulan",(dialogInterface , i)-> {

            RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext())
                    .setPositiveButton((Month, startDate, endDate, year, monthLabel) -> {

                        // The month filter is the year, a dash and a zero-padded month, 7
                        // characters in all, which is the length showHintSearchKey treats as a
                        // month.
                        String selectedDate =year+"-"+AppUtil.addZeroToMonth(Month);
                        strDate= selectedDate;
                        page=1;
                        mAdapter.clearItems();
                        getData(page);
                    })
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
            // The negative button only dismisses the picker, leaving strDate unchanged.
            rackMonthPicker.setNegativeButton(dialog  -> rackMonthPicker.dismiss()).show();

        });

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL",(dialogInterface , which) -> {

        });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari",(dialogInterface , i) -> {
            DatePickerFragmentDialog.newInstance((view, year, month, dayOfMonth) -> {
                // The picker's month is zero-based like the Calendar.MONTH passed as its start
                // value, so one is added before padding; the result is 10 characters.
                String selectedDate =year+"-"+AppUtil.addZeroToMonth(month+1)+"-"+AppUtil.addZeroToMonth(dayOfMonth);
                strDate= selectedDate;
                page=1;
                mAdapter.clearItems();
                getData(page);
            },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH))
                    .show(getFragmentManager(),"perTanggal");
        });

        alertDialog.show();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi category) {
        // Events from a category sheet opened with a different source are ignored, so this list
        // reacts only to its own sheet.
        if(category.getSource().equalsIgnoreCase("instructionToMe"))
        {
            strCategoryName=category.getName();
            // The category id is sent as text, and its name feeds the category hint shown after
            // the reload.
            strCategory = String.valueOf(category.getCategory());

            page =1;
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

        EventBus.getDefault().unregister(this);

        if (cancelAbleClient != null) {
            // Cancelling the shared dispatcher stops pending list and read calls. getData's
            // onFailure then sees a cancelled call and skips its toast.
            cancelAbleClient.dispatcher().cancelAll();
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Boolean b) {
        Log.e("toMe", "refreshEvent");
        page =1;
        mAdapter.clearItems();
        getData(page);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstructionCreated(com.calvito.calvito.ModelService.Instruksi.CreateInstruction.Success Obj) {
        page =1;
        mAdapter.clearItems();

        getData(page);

    }
}
