package com.calvito.calvito.Panic.Activity;

import com.calvito.calvito.Panic.MapsNotification;

/**
 * The group list's name for the map of another personnel's panic signal: the same screen as
 * MapsNotification, opened with "idpersonel", "tipepanic" and "emergency".
 */
public class MapsNotificationPanic extends MapsNotification {
}
