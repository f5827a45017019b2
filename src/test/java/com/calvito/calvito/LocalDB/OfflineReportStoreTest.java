/*
 * Checks the team-response DAO of CalvitoDatabase against an in-memory Room database built fresh
 * before each test and closed after it. Reports are inserted for two personnel ids, one of them is
 * marked sent, and the unsent and full queries for a single id are compared.
 */
package com.calvito.calvito.LocalDB;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseDAO;
import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseOffline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Offline team-response reports kept in CalvitoDatabase until the worker sends them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineReportStoreTest {
    private CalvitoDatabase db;

    @Before
    public void open() {
        // allowMainThreadQueries lets the test call the DAO directly on its own thread, which Room
        // refuses by default.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CalvitoDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    private ReportTeamResponseOffline report(int personnel, String area) {
        ReportTeamResponseOffline r = new ReportTeamResponseOffline();
        r.setPersonnelId(personnel);
        r.setAreaPenjagaan(area);
        return r;
    }

    @Test
    public void unsentReportsAreTheUnsentOnesOfThatPersonnelOnly() {
        ReportTeamResponseDAO dao = db.getReportTeamResponseDAO();
        // insert returns the new row's id, which is used below to find that report again.
        long first = dao.insert(report(7, "Lobi"));
        dao.insert(report(7, "Parkir"));
        dao.insert(report(8, "Gudang"));

        ReportTeamResponseOffline sent = dao.getAllReport(7).stream()
                .filter(r -> r.getId() == first).findFirst().get();
        // A send status of 1 marks it sent; the unsent query for personnel 7 then returns only
        // Parkir, while the full query still counts both of that id's reports and none of
        // personnel 8's.
        sent.setSendStatus(1);
        dao.update(sent);

        List<ReportTeamResponseOffline> unsent = dao.getNotYetSendedReport(7);
        assertEquals(1, unsent.size());
        assertEquals("Parkir", unsent.get(0).getAreaPenjagaan());
        assertEquals(2, dao.getAllReport(7).size());
    }
}
