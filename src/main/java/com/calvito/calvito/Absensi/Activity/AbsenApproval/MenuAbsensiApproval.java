package com.calvito.calvito.Absensi.Activity.AbsenApproval;

import com.calvito.calvito.Absensi.Activity.MenuAbsenApproval;

/**
 * The group's leave approval screen under the name the leave notifications open: the same screen
 * as MenuAbsenApproval.
 */
public class MenuAbsensiApproval extends MenuAbsenApproval {
}
