/*
 * Checks the list of panic notifications against a backend that setUp seeds with two panics from
 * two guards of danru's group. setUp signs danru in last, so list and count requests carry his
 * token, and sets the app's panic count to 2 to match. openList waits for both rows and lays the
 * RecyclerView out so its view holders exist; unreadOnServer reads the server's unread count with
 * the current token, so each test can compare the app's count with the server's.
 */
package com.calvito.calvito.Notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfaceNotification;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.Panic.MapsNotification;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list of a user's notifications of one type: shown, opened, marked read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {
    /**
     * Type id of panic notifications, sent as "type_id" to the list and passed to
     * getCountNotification; both are scoped to it.
     */
    private static final int PANIC = 11;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // Two guards of the danru's group send panic signals; the group's members are notified.
        for (String[] guard : new String[][]{{"satpam.a1@example.com", "rahasia2"}, {"satpam.a2@example.com", "rahasia3"}}) {
            // Each guard signs in for its own token; the panic is sent synchronously so both exist
            // before danru signs in.
            UserModel sender = TestHost.signIn(guard[0], guard[1]);
            APIClient.getClientWithApi(sender.getSuccess().getToken()).create(APIInterfacesRest.class)
                    .SendPanic("1", "-6.2", "106.8").execute();
        }
        TestHost.signIn("danru.a@example.com", "rahasia1");
        // Matches the two unread notifications, so a drop to 1 or 0 shows what opening or marking
        // did.
        AppController.setPanicNotificationNumber(2);
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    private NotificationActivity openList() {
        NotificationActivity list = TestHost.launch(NotificationActivity.class, new Intent().putExtra("type_id", PANIC));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Rows load asynchronously; waiting for exactly 2 ties the check to the two panics sent in
        // setUp.
        TestHost.waitUntil("the notifications", () -> rows.getAdapter().getItemCount() == 2);
        // Without a layout pass the RecyclerView has no child views and
        // findViewHolderForAdapterPosition returns null.
        rows.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The count's getSuccess holds the number of unread PANIC notifications for the signed-in
     * user.
     */
    private int unreadOnServer() throws Exception {
        return APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfaceNotification.class).getCountNotification(PANIC).execute().body().getSuccess();
    }

    @Test
    public void openingAnEntryOpensItsScreenAndMarksItRead() throws Exception {
        NotificationActivity list = openList();
        // The title follows the "type_id" extra.
        assertEquals(list.getString(R.string.notification_panic), list.getSupportActionBar().getTitle());
        // Position 0 holds the newest notification.
        RecyclerView.ViewHolder newest = ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0);
        assertEquals("Sinyal panik: Darurat Medis", ((TextView) newest.itemView.findViewById(R.id.txtTitle)).getText().toString());

        // The row's ripple frame hands the tap on to the row inside it.
        ((ViewGroup) newest.itemView).getChildAt(0).performClick();
        // Each poll reads the next started intent until one is the panic map carrying a positive
        // "panicid".
        TestHost.waitUntil("the panic map", () -> {
            Intent next = TestHost.nextStarted();
            return next != null && MapsNotification.class.getName().equals(next.getComponent().getClassName())
                    && next.getIntExtra("panicid", 0) > 0;
        });
        // Opening one entry takes the app's count from 2 to 1, and the server reports 1 unread as
        // well.
        TestHost.waitUntil("the entry read", () -> AppController.getPanicNotificationNumber() == 1);
        assertEquals(1, unreadOnServer());
    }

    @Test
    public void markAllAsReadReadsEveryEntryAndRefreshesTheCount() throws Exception {
        NotificationActivity list = openList();
        // Runs pending main-looper tasks so the toolbar's menu exists before its action is
        // invoked.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mark_all_as_read, 0);
        // After marking all, the count is refreshed to 0 and the server agrees.
        TestHost.waitUntil("the count refreshed", () -> AppController.getPanicNotificationNumber() == 0);
        assertEquals(0, unreadOnServer());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Laid out again because the list is redrawn after the refresh.
        rows.layout(0, 0, 1080, 1920);
        View read = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linear_parent);
        // A read row's frame is white.
        assertEquals(list.getResources().getColor(R.color.white), ((ColorDrawable) read.getBackground()).getColor());
        // The coloured view is the row's frame, which a user sees.
        assertEquals(true, read.getHeight() > 0);
    }
}
