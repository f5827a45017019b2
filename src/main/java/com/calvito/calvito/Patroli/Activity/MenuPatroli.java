package com.calvito.calvito.Patroli.Activity;

import com.calvito.cleaningService.Checklist.activity.MenuChecklist;

/**
 * The patrol menu under the name the patrol screens use: the same screen as MenuChecklist, whose
 * statics (ZONA, SEND_PATROLI_OK, myPatrol, myPatrol_, myGuard, myGuard_, checkedTime_) they read
 * through this name.
 */
public class MenuPatroli extends MenuChecklist {
}
