/*
 * Shows a paged list of records for one calendar month, chosen as an offset from the current
 * month. The month arrows, pull-to-refresh and the list's page listener each rebuild a "yyyy-MM"
 * value from today plus monthcalculate and ask the presenter for one page. The presenter calls
 * back into showLoading, showListMangkir, showError and hideLoading. The fields page and
 * monthcalculate are shared by every listener: changing the month or refreshing clears the adapter
 * and restarts at page 1, while paging appends.
 */
package com.calvito.calvito.Absensi.Activity.HistoryMangkir;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Absensi.Activity.CreateMangkir;
import com.calvito.calvito.Absensi.Adapter.AdapterListMangkir;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ModelService.Attendence.Mangkir.MyAbsentCreatedBean;
import com.calvito.calvito.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import okhttp3.OkHttpClient;

public class ShowHistoryMangkir extends AppCompatActivity implements ShowHistoryContract.view {
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.txtMonth)
    TextView txtMonth;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.listView)
    PaginationRecyclerView listView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_content)
    ConstraintLayout mainContent;

    /**
     * Page number sent to the server. It starts at 1, goes back to 1 on a month change or refresh,
     * and goes up by one on each page-change event.
     */
    private int page=1;
    /**
     * Month offset from the current month. Calendar.add rolls the year over, so in January an
     * offset of -1 gives December of the year before.
     */
    private int monthcalculate = 0;
    private AdapterListMangkir adapterListMangkir;
    private ShowHistoryPresenter presenter;
    private OkHttpClient client;
    private APIInterfacesRest api;
    private LottieAlertDialog progressDialog;
    /**
     * dateFormat gives the visible label and dateFormat2 gives the query value. Both use the
     * device's default locale, so the month name in the label follows that locale.
     */
    private DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy");
    private DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_mangkir_);
        // Views must be bound before the init methods below, because those methods set text and
        // listeners on the bound fields.
        ButterKnife.bind(this);
        initProgressDialog();
        initToolbar();
        initializeUI();



        // The presenter builds its own API from the logged-in user's token, so the api and client
        // fields are only passed through.
        this.presenter = new ShowHistoryPresenter(api, client,this);

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setHasFixedSize(true);
        adapterListMangkir = new AdapterListMangkir(this,new ArrayList<>());
        listView.setAdapter(adapterListMangkir);

        // First load is the current month (offset 0), page 1.
        GregorianCalendar g = new GregorianCalendar();
        g.add(Calendar.MONTH, monthcalculate);

        String PickDate = dateFormat2.format(g.getTime());
        presenter.getListMangkir(PickDate+"",page);
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("MANGKIR");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initializeUI() {

        txtMonth.setText(getCurrentDate());

        // The offset is changed before the label and query are computed, so both show the new
        // month. Clearing the adapter stops the new month's rows from being added after the old
        // month's rows.
        imgLeft.setOnClickListener(clickedView -> {
            page =1;
            monthcalculate--;
            txtMonth.setText(getpreviousmonth());

            GregorianCalendar g = new GregorianCalendar();
            g.add(Calendar.MONTH, monthcalculate);

            String PickDate = dateFormat2.format(g.getTime());

            adapterListMangkir.clear();
            presenter.getListMangkir(PickDate+"",page);
        });

        // Same as the left arrow, but one month forward. Nothing limits the offset in either
        // direction.
        imgRight.setOnClickListener(clickedView -> {
            page =1;
            monthcalculate++;
            txtMonth.setText(getnextmonth());

            GregorianCalendar g = new GregorianCalendar();
            g.add(Calendar.MONTH, monthcalculate);

            String PickDate = dateFormat2.format(g.getTime());

            adapterListMangkir.clear();
            presenter.getListMangkir(PickDate+"",page);
        });

        // Reloads page 1 of the month already shown. The spinner is stopped by hideLoading when
        // the request ends.
        swipeRefresh.setOnRefreshListener(()->{
            page =1;
            GregorianCalendar g = new GregorianCalendar();
            g.add(Calendar.MONTH, monthcalculate);

            String PickDate = dateFormat2.format(g.getTime());

            adapterListMangkir.clear();
            presenter.getListMangkir(PickDate+"",page);
        });

        // Loads the next page of the same month without clearing, so the new rows are added after
        // the ones already listed.
        listView.setOnPageChangeListener(currentPageIndex -> {
            page++;
            GregorianCalendar g = new GregorianCalendar();
            g.add(Calendar.MONTH, monthcalculate);

            String PickDate = dateFormat2.format(g.getTime());

            presenter.getListMangkir(PickDate+"",page);

        });

        button.setOnClickListener(view -> {
            startActivity(new Intent(ShowHistoryMangkir.this, CreateMangkir.class));
        });

    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {

        // Both kinds of loading indicator are cleared here, because a request can be started by
        // pull-to-refresh as well as by the dialog path.
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        if (swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }

    }

    @Override
    public void showListMangkir(List<MyAbsentCreatedBean> myAbsentCreatedBeans) {
        // Rows are added to the adapter, not swapped in, so the pages build up until a month
        // change or refresh clears them.
        adapterListMangkir.add(myAbsentCreatedBeans);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    private void initProgressDialog(){
        // Made non-cancelable so the user cannot dismiss it while a request is running;
        // hideLoading closes it.
        progressDialog = new LottieAlertDialog.Builder(this,0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
    }

    /**
     * Formats the label for the current offset. It and the two methods below all return the same
     * text for the same monthcalculate, so callers must change the offset first.
     */
    private String getnextmonth(){
        GregorianCalendar g = new GregorianCalendar();
        g.add(Calendar.MONTH, monthcalculate);
        return dateFormat.format(g.getTime()) + "";
    }

    private String getpreviousmonth(){
        GregorianCalendar g = new GregorianCalendar();
        g.add(Calendar.MONTH, monthcalculate);
        return dateFormat.format(g.getTime()) + "";
    }
    public String getCurrentDate(){
        GregorianCalendar g = new GregorianCalendar();
        g.add(Calendar.MONTH, monthcalculate);
        return dateFormat.format(g.getTime()) + "";
    }
}
