/*
 * Lists notifications for one type or for a set of types, as given by the "multiple" and "type_id"
 * intent extras, and loads them page by page through NotificationPresenter. The presenter reports
 * back through the NotificationContract.view callbacks: showResponse adds rows, notificationReaded
 * and afterMarkAsReadAllNotification update read state, and aftergetDetailPanic opens the panic
 * screens. The activity and its adapter share the items list, and page counts up from 1 with each
 * pagination event, going back to 1 on swipe-refresh. When a row is tapped, the matching detail
 * screen opens and the presenter is asked to mark that notification read.
 */
package com.calvito.calvito.Notification;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfaceNotification;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksiFromPushNotif;
import com.calvito.calvito.Laporan.Activity.DetailLaporan;
import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.ModelService.Panic.GetPanicById.Panic;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.Personnel;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.Type;
import com.calvito.calvito.ModelService.Report.ListReport.Attachment;
import com.calvito.calvito.ModelService.Report.ListReport.Success;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Panic.Activity.DetailListPanicGroup;
import com.calvito.calvito.Panic.Activity.ListSignalPanicGroupRedesign;
import com.calvito.calvito.Panic.MapsNotification;
import com.calvito.calvito.Patroli.Activity.DetailInfoZonaNotif;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NotificationActivity extends AppCompatActivity implements NotificationContract.view {
    private AdapterListNotification adapter;
    /**
     * This list object is handed to the adapter, which adds rows to it and clears it; the activity
     * itself never changes it directly.
     */
    private List<Notification> items = new ArrayList<>();
    private int page = 1;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private NotificationPresenter presenter;
    /**
     * Stays null and is passed as is to APIClient and to the panic lookup.
     */
    private OkHttpClient client = null;
    /**
     * isMultipleType is 1 when type_id holds an int array; any other value means type_id holds a
     * single int.
     */
    private int isMultipleType, id_type;
    private int[] arr_id_type;
    private ProgressDialog progressDialog;
    private LottieAlertDialog lottieAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        Drawable drawable = toolbar.getOverflowIcon();
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable.mutate(), getResources().getColor(R.color.white));
            toolbar.setOverflowIcon(drawable);
        }
        // With "multiple" set to 1, only arr_id_type is filled and id_type keeps 0, so initToolbar
        // finds no case for it and the title is empty.
        isMultipleType = getIntent().getIntExtra("multiple", 0);
        Timber.e("isMultipleType is %s", isMultipleType);
        if (isMultipleType == 1) {
            arr_id_type = getIntent().getIntArrayExtra("type_id");
        } else {
            id_type = getIntent().getIntExtra("type_id", 0);
        }
        initToolbar();
        PaginationRecyclerView recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        // dialog type 0 is the loading dialog
        lottieAlertDialog = new LottieAlertDialog.Builder(NotificationActivity.this, 0)
                .setDescription(getResources().getString(R.string.menunggu))
                .setTitle(getResources().getString(R.string.loading)).build();

        lottieAlertDialog.setCancelable(false);
        // Each refresh clears the list and loads page 1 again; page is reset so that later
        // pagination events continue with 2, 3 and on.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // clear the adapter
            adapter.clearItems();
            page = 1;
            if (isMultipleType == 1) {
                presenter.loadNotification(arr_id_type, 1);
            } else {
                presenter.loadNotification(id_type, 1);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new AdapterListNotification(this, items);
        // Each pagination event increments page before loading, so the first event after the
        // page-1 load in onCreate asks for page 2.
        recyclerView.setOnPageChangeListener(i -> {
            page++;
            if (isMultipleType == 1) {
                presenter.loadNotification(arr_id_type, page);
            } else {
                presenter.loadNotification(id_type, page);
            }
        });

        recyclerView.setAdapter(adapter);

        // presenter is only created here, after the refresh and pagination listeners that use it
        // are set up; those listeners only run after onCreate has finished, so presenter is set by
        // then.
        APIInterfaceNotification apiService = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),client).create(APIInterfaceNotification.class);
        presenter = new NotificationPresenter(apiService, this);
        if (isMultipleType == 1) {
            presenter.loadNotification(arr_id_type, page);
        } else {
            presenter.loadNotification(id_type, page);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_read_all_notif, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The click listener is set again each time the menu is prepared; the single-type case is
        // wrapped in a one-element array, so readAllNotification always receives an int array.
        menu.findItem(R.id.mark_all_as_read).setOnMenuItemClickListener(item -> {
            int[] id_type;
            if (isMultipleType == 1) {
                id_type = arr_id_type;
            } else {
                id_type = new int[]{NotificationActivity.this.id_type};
            }
            presenter.readAllNotification(id_type);
            return true;
        });
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Also stops the swipe-refresh spinner, so a refresh and a normal page load both end
        // through this one callback.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showResponse(DTOList<Notification> response) {
        // Every notification in the page is appended to the end of the list, after any rows
        // already loaded.
        for (Notification notification : response.getSuccess()) {
            adapter.addItem(notification);
        }

        // The listener is set again on every page; each new one replaces the old one and does the
        // same thing. A tap opens the detail screen first and then asks the presenter to mark the
        // item read.
        adapter.setOnItemClickListener((view, obj, position) -> {
            openDetailNotification(obj.getMTypeMobileNotificationId(), obj.getDetailId());

            presenter.readNotification(obj.getId(), position, obj.getMTypeMobileNotificationId());
        });
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the row read, lowers the matching AppController counter by one and posts a
     * Notification carrying a type id on EventBus. For example, m_type 10 lowers the patrol
     * counter and posts id 9, just as 9 does. Types not listed, such as 2, only update the row.
     */
    @Override
    public void notificationReaded(int postition, int m_type) {
        adapter.setRead(postition);
        Notification send_data = new Notification();
        switch (m_type) {
            case 3:
                AppController.setAbsenNotificationNumber(AppController.getAbsenNotificationNumber() - 1);
                send_data.setMTypeMobileNotificationId(3);
                EventBus.getDefault().post(send_data);
                break;
            case 8:
                AppController.setInstructionNotificationNumber(AppController.getInstructionNotificationNumber() - 1);
                send_data.setMTypeMobileNotificationId(8);
                EventBus.getDefault().post(send_data);
                break;
            case 9:
            case 10:
                AppController.setPatrolNotificationNumber(AppController.getPatrolNotificationNumber() - 1);
                send_data.setMTypeMobileNotificationId(9);
                EventBus.getDefault().post(send_data);
                break;
            case 11:
                AppController.setPanicNotificationNumber(AppController.getPanicNotificationNumber() - 1);
                send_data.setMTypeMobileNotificationId(11);
                EventBus.getDefault().post(send_data);
                break;
            case 6:
                AppController.setReportNotificationNumber(AppController.getReportNotificationNumber() - 1);
                send_data.setMTypeMobileNotificationId(6);
                EventBus.getDefault().post(send_data);
                break;

        }
    }

    @Override
    public void afterMarkAsReadAllNotification() {
        adapter.setReadAll();

    }

    @Override
    public void updateCountNotification(int id_type) {
        Notification send_data = new Notification();
        switch (id_type) {
            case 3:
                send_data.setMTypeMobileNotificationId(3);
                EventBus.getDefault().post(send_data);
                break;
            case 8:
                send_data.setMTypeMobileNotificationId(8);
                EventBus.getDefault().post(send_data);
                break;
            case 9:
            case 10:
                send_data.setMTypeMobileNotificationId(9);
                EventBus.getDefault().post(send_data);
                break;
            case 11:
                send_data.setMTypeMobileNotificationId(11);
                EventBus.getDefault().post(send_data);
                break;
            case 6:
                send_data.setMTypeMobileNotificationId(6);
                EventBus.getDefault().post(send_data);
                break;

        }

    }

    /**
     * Types 8, 9 and 10 fill intent, which is started at the end. Type 11 and type 6 leave intent
     * null: type 11 hands off to the presenter, whose result comes back through
     * aftergetDetailPanic, and type 6 starts DetailLaporan from its own network callback. Any
     * other type opens nothing.
     */
    private void openDetailNotification(int n_type, int id) {
        Intent intent = null;
        Timber.e("id type : %s", n_type);
        switch (n_type) {
            case 8:
                // open instruction notification
                intent = new Intent(NotificationActivity.this, DetailInstruksiFromPushNotif.class);
                intent.putExtra("detailid", id);
                intent.putExtra("feedback", false);
                break;
            case 9:
            case 10:
                // open patrol notification
                intent = new Intent(NotificationActivity.this, DetailInfoZonaNotif.class);
                // The patrol screen gets the id as a String extra, while the instruction screen
                // gets it as an int.
                intent.putExtra("id", String.valueOf(id));
                break;
            case 11:
                //open panic notification
                presenter.getDetailPanicById(id, client);
                break;
            case 6:
                //open report notification
                progressDialog = new ProgressDialog(NotificationActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setProgress(0);
                progressDialog.show();
                // This call uses APIClient.getClientWithApi with the user token, not the
                // cancellable client used by the presenter.
                APIInterfacesRest report = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
                report.getReportById(String.valueOf(id)).enqueue(new Callback<DTO<Success>>() {
                    @Override
                    public void onResponse(Call<DTO<Success>> call, Response<DTO<Success>> response) {
                        // The dialog is dismissed before the response is checked, so it also
                        // closes when the request fails or the status code is not 200.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response.isSuccessful()) {
                            com.calvito.calvito.ModelService.Report.ListReport.Success data = response.body().getSuccess();
                            // Besides HTTP success, the body's own status code must be 200;
                            // otherwise the dialog closes and no screen opens.
                            if (response.body().getStatusCode() == 200) {
                                Timber.e("get report success : %s", response.body().getSuccess().getMessage());
                                List<String> strings = new ArrayList<>();
                                for (Attachment attachment : data.getAttachments()) {
                                    // An attachment URL that contains "http" anywhere is kept as
                                    // is; any other URL is treated as a relative path and a fixed
                                    // base URL is put in front of it.
                                    if(attachment.getAttachmentUrl().contains("http")){
                                        strings.add(attachment.getAttachmentUrl());
                                    }else{
                                        strings.add("https://files.example/"+attachment.getAttachmentUrl());
                                    }
                                }
                                // The createdAt value is split by AppUtil into separate day,
                                // month, year and hour values for the Laporan model, and the final
                                // argument is always false.
                                Laporan model = new Laporan(data.getCreated_by().getCompleteName(), data.getCreated_by().getPhotoUrl(), strings, data.getCategory().getName(), data.getSubject(), data.getMessage(), AppUtil.getDateFromStringFormat(data.getCreatedAt()), AppUtil.getMonthFromStringFormat(data.getCreatedAt()), AppUtil.getYearFromStringFormat(data.getCreatedAt()), AppUtil.getHourFromStringFormat(data.getCreatedAt()), data.getProject().getName(), data.getGroup().getName(), data.getLatitude(), data.getLongitude(), false);
                                Intent intent = new Intent(NotificationActivity.this, DetailLaporan.class);
                                intent.putExtra("data", model);
                                // The activity is started from a network callback rather than from
                                // the tap, and the NEW_TASK flag is added to that intent.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DTO<Success>> call, Throwable t) {
                        // On a network failure the dialog closes and the error is only logged, so
                        // the user sees no message.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Timber.e("get report onFailure : %s", t.getLocalizedMessage());

                    }
                });
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The title comes from id_type alone, so the multiple-type case and type 10 both fall to the
     * default case and get an empty title.
     */
    private void initToolbar() {
        String m_type_name;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        switch (id_type) {
            case 2:
                m_type_name = getResources().getString(R.string.notification_permission);
                break;
            case 8:
                m_type_name = getResources().getString(R.string.notification_instruction);
                break;
            case 9:
                m_type_name = getResources().getString(R.string.notification_patrol);
                break;
            case 11:
                m_type_name = getResources().getString(R.string.notification_panic);
                break;
            case 6:
                m_type_name = getResources().getString(R.string.notification_report);
                break;
            default:
                m_type_name = "";
                break;
        }
        ActionBar actionBar = getSupportActionBar();
        // Fails fast with NullPointerException if setSupportActionBar did not provide an action
        // bar, before the title is set.
        Objects.requireNonNull(actionBar);
        getSupportActionBar().setTitle(m_type_name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, including ones this method does not handle.
        return true;
    }

    @Override
    public void aftergetDetailPanic(Panic response) {
        // An active panic opens MapsNotification with only its id; an inactive one is copied into
        // the MyGroupPanic model used by the group detail screen.
        if (response.getActive()) {
            Intent i = new Intent(NotificationActivity.this, MapsNotification.class);
            i.putExtra("panicid", response.getId());
            startActivity(i);
        } else {
            com.calvito.calvito.ModelService.Panic.MyGroupPanic.Panic myPAniic = new com.calvito.calvito.ModelService.Panic.MyGroupPanic.Panic();
            com.calvito.calvito.ModelService.Panic.MyGroupPanic.Type panicType = new Type();
            panicType.setCode(response.getType().getCode());
            // If getDescription returns null, toString throws NullPointerException; it is caught
            // and logged, and the type's description is left unset while the rest of the copy goes
            // on.
            try {
                panicType.setDescription(response.getDescription().toString());
            } catch (Exception ex) {
                Timber.e(ex);
            }
            panicType.setId(response.getType().getId());
            panicType.setName(response.getType().getName());
            panicType.setSort(response.getType().getSort());
            com.calvito.calvito.ModelService.Panic.MyGroupPanic.Personnel panicPersonnel = new Personnel();
            panicPersonnel.setCompleteName(response.getPersonnel().getCompleteName());
            panicPersonnel.setPhotoUrl(response.getPersonnel().getPhotoUrl());
            myPAniic.setCreatedAt(response.getCreatedAt());
            myPAniic.setDescription(response.getDescription());
            myPAniic.setId(response.getId());
            myPAniic.setLatitude(response.getLatitude());
            myPAniic.setLongitude(response.getLongitude());
            myPAniic.setReport(response.getReport());
            myPAniic.setType(panicType);
            myPAniic.setPersonnel(panicPersonnel);

            Intent intent = new Intent(NotificationActivity.this, DetailListPanicGroup.class);
            // The panic is handed over through this static field rather than through an intent
            // extra; the intent itself carries no data.
            ListSignalPanicGroupRedesign.myPanic = myPAniic;
            startActivity(intent);
        }
    }

    @Override
    public void showLoadingDialog() {
        lottieAlertDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // Dismiss only when showing, so that calling this without showLoadingDialog first does
        // nothing.
        if (lottieAlertDialog.isShowing()) {
            lottieAlertDialog.dismiss();
        }
    }

}
