package com.calvito.calvito.Patroli.Activity;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.Patroli.Adapter.AdapterListPersonalGroupJaga;

import java.util.List;

/**
 * The group leader's view of one guard post of the group (MenuPatroli.myGuard, set by FragmentJaga),
 * as DetailListPatroliPersonalDanru shows a patrol zone: its members, then a member's checks.
 */
public class DetailListJagaPersonalDanru extends DetailListPatroliPersonalDanru {

    @Override
    protected void showMembers() {
        AdapterListPersonalGroupJaga adapter = new AdapterListPersonalGroupJaga(this, MenuPatroli.myGuard.getPersonnelsInZone());
        adapter.setOnItemClickListener((view, obj, position) -> openMember(position));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected String memberName(int member) {
        return MenuPatroli.myGuard.getPersonnelsInZone().get(member).getPersonnel().getCompleteName();
    }

    @Override
    protected List<? extends CheckedTime> memberChecks(int member) {
        return MenuPatroli.myGuard.getPersonnelsInZone().get(member).getCheckedTimes();
    }
}
