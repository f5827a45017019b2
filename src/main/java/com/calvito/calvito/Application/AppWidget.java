/*
 * Provides a home-screen widget whose four buttons open attendance, report or patrol screens.
 * onUpdate rebuilds each widget's RemoteViews, and getPendingIntent picks each button's target
 * from the "isLogin" setting at that moment: logged-in users reach the feature screen, and others
 * reach SplashScreen.
 */
package com.calvito.calvito.Application;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.calvito.calvito.Absensi.Camera.CameraAttendanceActivity;
import com.calvito.calvito.Laporan.Activity.CreateLaporan;
import com.calvito.calvito.Login.Activity.SplashScreen;
import com.calvito.calvito.R;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.barcode_reader.BarcodeReaderVer2Activity;

/**
 * Implementation of App Widget functionality.
 */
public class AppWidget extends AppWidgetProvider {
    private static final int DEFAULT_REQUEST = 0;

    private static final int ABSENSELFIE = 0;
    private static final int ABSENQR = 1;
    private static final int REPORT = 2;
    private static final int PATROL = 3;

    private static final int BARCODE_READER_ACTIVITY_REQUEST = 1208;
    private static final int CREATE_PATROLI_REQUEST = 998;

    /**
     * The login state is captured when the views are built, so a widget built while logged out
     * keeps opening SplashScreen until the next onUpdate.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);


        views.setOnClickPendingIntent(R.id.ibAbsenSelfie, getPendingIntent(context, ABSENSELFIE));
        views.setOnClickPendingIntent(R.id.ibAbsenQR, getPendingIntent(context, ABSENQR));
        views.setOnClickPendingIntent(R.id.ibCreateReport, getPendingIntent(context, REPORT));
        views.setOnClickPendingIntent(R.id.ibCreatePatrol, getPendingIntent(context, PATROL));

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Maps a button flag to an Intent and a request code. The selfie and report buttons both use
     * request 0, but their PendingIntents stay distinct because their intents target different
     * activities. The two barcode buttons share an activity and are kept apart by their request
     * codes and extras.
     */
    private static PendingIntent getPendingIntent(Context ctx, int flag){

        Intent i = null;
        int request = DEFAULT_REQUEST;
        String getIsLogin = AppUtil.getSetting(ctx, "isLogin", "0");

        if(getIsLogin.equalsIgnoreCase("1")){
            switch(flag){
                case ABSENSELFIE:
                    i = new Intent(ctx, CameraAttendanceActivity.class);
                    break;
                case ABSENQR:
                    // Both barcode buttons open the same reader, and the "typeWidget" extra tells
                    // it whether the scan is for attendance or a patrol.
                    i = new Intent(ctx, BarcodeReaderVer2Activity.class);
                    i.putExtra("from", "appWidget");
                    i.putExtra("typeWidget", "absen");
                    request = BARCODE_READER_ACTIVITY_REQUEST;
                    break;
                case REPORT:
                    i  = new Intent(ctx, CreateLaporan.class);
                    break;
                case PATROL:
                    i = new Intent(ctx, BarcodeReaderVer2Activity.class);
                    i.putExtra("from", "appWidget");
                    i.putExtra("typeWidget", "PATROLI");
                    request = CREATE_PATROLI_REQUEST;
                    break;

            }
        } else {
            i = new Intent(ctx, SplashScreen.class);
        }

        // CLEAR_TOP brings an existing instance of the target forward and closes any activities
        // above it, so repeated taps do not stack copies.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if(i!=null) {
            return PendingIntent.getActivity(ctx, request, i, 0);
        } else {
            return null;
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
