/*
 * Works at two levels, chosen by the "personnel" int extra. With no extra it lists the members of
 * the zone held in MenuPatroli.myPatrol. Tapping a member starts a new instance of the runtime
 * class with that member's index, so a subclass such as DetailListJagaPersonalDanru reopens itself
 * with its own overrides. That second level lists the member's checks through the memberName and
 * memberChecks hooks. Tapping a check passes it on through the static MenuPatroli.checkedTime_, so
 * the MenuPatroli statics must be filled before this screen starts.
 */
package com.calvito.calvito.Patroli.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.Patroli.Adapter.AdapterDetailListPatroli;
import com.calvito.calvito.Patroli.Adapter.AdapterListPersonalGroupPatroli;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The group leader's view of one zone of the group's patrol (MenuPatroli.myPatrol, set by the
 * patrol lists): the members assigned to it, each with the number of checks still waiting for
 * feedback. A member opens this screen again for that member's checks (the member's position in
 * the "personnel" extra), and a check opens DetailInfoZona, where the leader gives feedback.
 */
public class DetailListPatroliPersonalDanru extends AppCompatActivity {

    /**
     * Set in onCreate before showMembers or showChecks runs, and protected so that subclass
     * overrides of showMembers can attach their own adapter.
     */
    protected RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list_patroli);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // The zone name is the first title; showChecks later replaces it with the member's name.
        getSupportActionBar().setTitle(MenuPatroli.ZONA);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The shared layout has a floating button that this screen never uses, so it is hidden.
        findViewById(R.id.floatingActionButton).setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra gives -1, which selects the member list. For example, tapping the second
        // member passes 1, so the new instance calls showChecks(1).
        int member = getIntent().getIntExtra("personnel", -1);
        if (member < 0) {
            showMembers();
        } else {
            showChecks(member);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closing this instance returns to whatever started it, which may be the member list
            // of the same class.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hook that subclasses override to list members from a different source. Each click passes the
     * row position to openMember.
     */
    protected void showMembers() {
        AdapterListPersonalGroupPatroli adapter = new AdapterListPersonalGroupPatroli(this, MenuPatroli.myPatrol.getPersonnelsInZone());
        adapter.setOnItemClickListener((view, obj, position, name) -> openMember(position));
        recyclerView.setAdapter(adapter);
    }

    protected void openMember(int position) {
        // Uses getClass() rather than a fixed class so that a subclass opens itself again. The
        // position only indexes getPersonnelsInZone(), so that list must keep the same order until
        // the new instance reads it.
        Intent intent = new Intent(this, getClass());
        intent.putExtra("personnel", position);
        startActivity(intent);
    }

    /**
     * Hook; an index outside the personnel list makes get throw IndexOutOfBoundsException.
     */
    protected String memberName(int member) {
        return MenuPatroli.myPatrol.getPersonnelsInZone().get(member).getPersonnel().getCompleteName();
    }

    /**
     * Hook; the result may be a subtype list, which is why the wildcard type is used.
     */
    protected List<? extends CheckedTime> memberChecks(int member) {
        return MenuPatroli.myPatrol.getPersonnelsInZone().get(member).getCheckedTimes();
    }

    private void showChecks(int member) {
        getSupportActionBar().setTitle(memberName(member));
        // The copy turns the wildcard list into the List<CheckedTime> that the adapter takes, so
        // later changes to the source list do not reach the adapter.
        AdapterDetailListPatroli adapter = new AdapterDetailListPatroli(this, new ArrayList<>(memberChecks(member)), MenuPatroli.ZONA);
        adapter.setOnItemClickListener((view, obj, position) -> {
            // The intent carries no extras, so the chosen check travels to DetailInfoZona only
            // through this static. It must be set before startActivity.
            MenuPatroli.checkedTime_ = obj;
            startActivity(new Intent(this, DetailInfoZona.class));
        });
        recyclerView.setAdapter(adapter);
    }
}
