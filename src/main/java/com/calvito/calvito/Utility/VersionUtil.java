package com.calvito.calvito.Utility;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version name, as the manifest gives it.
 */
public class VersionUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
