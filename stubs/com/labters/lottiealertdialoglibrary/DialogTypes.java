/*
 * Stand-in for the LottieAlertDialog library (not served): the kinds of dialog the builder makes.
 */
package com.labters.lottiealertdialoglibrary;

public final class DialogTypes {

    /** A dialog that shows work in progress; the app passes it as a constant or as 0. */
    public static final int TYPE_LOADING = 0;

    private DialogTypes() {
    }
}
