package com.calvito.calvito.Menu.Activity;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.Ringtone;

import com.calvito.cleaningService.Menu.MainMenuCleaningService;

/**
 * The home menu that the splash screen and the login open. The home itself is
 * MainMenuCleaningService; this name also holds the app-wide selfie and alarm sound that the
 * attendance camera and the alarms share.
 */
public class MainMenu extends MainMenuCleaningService {
    /** The last selfie taken for attendance, read by PictureActivity for its upload. */
    public static Bitmap selfieBitmap;
    /** The ringtone that SoundAlarmWorker plays. */
    public static Ringtone ringtoneAlarm;
    /** The alarm sound that SoundAlarm plays. */
    public static MediaPlayer mediaPlayer;
}
