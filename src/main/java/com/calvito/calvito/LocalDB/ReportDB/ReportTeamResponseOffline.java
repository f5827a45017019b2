/*
 * A Room row holding one team-response report with its form values, the sender's personnelId and
 * location, kept in report_team_response; ReportTeamResponseDAO writes and queries it, while its
 * pictures sit as separate rows in report_team_response_attachment, matched by reportId and put
 * into the attachments list after loading.
 */
package com.calvito.calvito.LocalDB.ReportDB;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A team-response report saved offline (report_team_response) until SendTeamResponseReportWorker
 * has sent it. The int scores are the values picked in the form; sendStatus is 0 until sent.
 */
@Entity(tableName = "report_team_response")
public class ReportTeamResponseOffline {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int categoryId;
    /**
     * ReportTeamResponseDAO lists and filters reports by this value, so a row saved with another
     * personnelId is not returned for this user.
     */
    private int personnelId;
    private String areaPenjagaan;
    private int keberadaanPetugas;
    private String namaPetugas;
    private int penampilan;
    private int kebersihanRuangan;
    private int kondisiAtm;
    private int sikapPetugas;
    private String aktivitasKantor;
    private String hasilTemuan;
    /**
     * Coordinates are kept as text, exactly as given, with no parsing or range check here.
     */
    private String latitude;
    private String longitude;
    /**
     * getNotYetSendedReport picks only rows where this is 0; any other value drops the row from
     * the unsent list, while getAllReport still returns it.
     */
    private int sendStatus;
    /**
     * Kept as text; the list order comes from id, not from this value.
     */
    private String date;
    /**
     * Not stored: filled from report_team_response_attachment after loading.
     */
    @Ignore
    private List<ReportTeamResponseAttachment> attachments;

    /**
     * Room reads and writes the private fields through these accessors, so each stored field needs
     * a matching getter and setter for its column.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    public String getAreaPenjagaan() {
        return areaPenjagaan;
    }

    public void setAreaPenjagaan(String areaPenjagaan) {
        this.areaPenjagaan = areaPenjagaan;
    }

    public int getKeberadaanPetugas() {
        return keberadaanPetugas;
    }

    public void setKeberadaanPetugas(int keberadaanPetugas) {
        this.keberadaanPetugas = keberadaanPetugas;
    }

    public String getNamaPetugas() {
        return namaPetugas;
    }

    public void setNamaPetugas(String namaPetugas) {
        this.namaPetugas = namaPetugas;
    }

    public int getPenampilan() {
        return penampilan;
    }

    public void setPenampilan(int penampilan) {
        this.penampilan = penampilan;
    }

    public int getKebersihanRuangan() {
        return kebersihanRuangan;
    }

    public void setKebersihanRuangan(int kebersihanRuangan) {
        this.kebersihanRuangan = kebersihanRuangan;
    }

    public int getKondisiAtm() {
        return kondisiAtm;
    }

    public void setKondisiAtm(int kondisiAtm) {
        this.kondisiAtm = kondisiAtm;
    }

    public int getSikapPetugas() {
        return sikapPetugas;
    }

    public void setSikapPetugas(int sikapPetugas) {
        this.sikapPetugas = sikapPetugas;
    }

    public String getAktivitasKantor() {
        return aktivitasKantor;
    }

    public void setAktivitasKantor(String aktivitasKantor) {
        this.aktivitasKantor = aktivitasKantor;
    }

    public String getHasilTemuan() {
        return hasilTemuan;
    }

    public void setHasilTemuan(String hasilTemuan) {
        this.hasilTemuan = hasilTemuan;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ReportTeamResponseAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ReportTeamResponseAttachment> attachments) {
        this.attachments = attachments;
    }
}
