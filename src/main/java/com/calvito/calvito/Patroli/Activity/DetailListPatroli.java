/*
 * Lists the check entries of one patrol and opens the detail screen for a tapped entry. The patrol
 * and zone name come from static fields on MenuPatroli, not from the intent, so those fields must
 * be set before this activity starts. The selected entry is handed on the same way, through
 * MenuPatroli.checkedTime_. The create button gets a click listener but is always hidden.
 */
package com.calvito.calvito.Patroli.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrol;
import com.calvito.calvito.Patroli.Adapter.AdapterDetailListPatroli;
import com.calvito.calvito.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import timber.log.Timber;

public class DetailListPatroli extends AppCompatActivity {

    private RecyclerView recyclerView;
    private EditText et_search;
    private ImageButton bt_clear;
    private AdapterDetailListPatroli mAdapter;
    private String zona;
    private MyPatrol mypatrol;
    FloatingActionButton btCreate;

    /**
     * MMMM gives the full month name and yyyy the four-digit year, while MM gives the two-digit
     * month number; both formatters use the default locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy");
    DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list_patroli);
        // These statics are read once, at creation; later changes to them do not reach this screen
        // until it is recreated.
        zona = MenuPatroli.ZONA;
        mypatrol = MenuPatroli.myPatrol_;
        Timber.e("DetailListPatroli");
        btCreate = (FloatingActionButton) findViewById(R.id.floatingActionButton);
        // Runs before the listener is attached. Since the button is hidden, the listener that
        // opens CreatePatroli with the zone id and the "noQR" source cannot be reached.
        filterPositionAccess();
        btCreate.setOnClickListener(view -> {
            Intent bt = new Intent(DetailListPatroli.this, CreatePatroli.class);
            bt.putExtra("zoneId", mypatrol.getZoneId());
            bt.putExtra("from","noQR");
            startActivity(bt);
        });

        recyclerView = (RecyclerView) findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        initToolbar();
        // Without a patrol, the list gets no adapter and stays empty.
        if(mypatrol!=null)
        setupAdapterList(mypatrol.getCheckedTimes());
    }

    /**
     * Hides the create button without checking any condition.
     */
    private void filterPositionAccess() {
            btCreate.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.patroli));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Closes the soft keyboard for the focused view; when no view has focus, nothing happens.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Each call replaces any previous adapter. Tapping an item stores that CheckedTime in
     * MenuPatroli.checkedTime_ and starts DetailInfoZona with no extras, so the static field is
     * the only carrier of the selection.
     */
    public void setupAdapterList(List<CheckedTime> checkedTimes) {
        mAdapter = new AdapterDetailListPatroli(this, checkedTimes, zona);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterDetailListPatroli.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CheckedTime obj, int position) {
                MenuPatroli.checkedTime_ = obj;
                Intent a = new Intent(DetailListPatroli.this, DetailInfoZona.class);
                DetailListPatroli.this.startActivity(a);
            }
        });
    }

}
