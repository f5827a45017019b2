/*
 * Carries one report entry decoded from JSON by Gson, one field per key, and lets it be passed
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * sequence: six ints, four strings, an int, a string, four ints, four strings, the category, the
 * attachment list, a byte for section, then the photo URL. The Parcel constructor reads them back
 * in that same sequence, so adding, removing or reordering a field means editing both places the
 * same way. The remaining methods are plain getters and setters with no validation.
 */
package com.calvito.calvito.ModelService.Report.ListReport.TeamResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvito.calvito.ModelService.Report.CreateReport.Attachment;
import com.calvito.calvito.ModelService.Report.CreateReport.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The primitive int fields default to 0 when their JSON key is absent, which cannot be told apart
 * from a real 0. The boxed section field stays null instead.
 */
public class ListTeamResponse implements Parcelable {
    /**
     * Called by CREATOR.createFromParcel. Java runs the field initializers first, so attachments
     * briefly holds an empty ArrayList before the typed-list read replaces it.
     */
    protected ListTeamResponse(Parcel in) {
        personnelId = in.readInt();
        positionId = in.readInt();
        qualificationId = in.readInt();
        groupId = in.readInt();
        projectId = in.readInt();
        shiftId = in.readInt();
        // readString returns null wherever writeString wrote null, so every String field may be
        // null after unparceling.
        areaPenjagaan = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        tanggalPelaporan = in.readString();
        keberadaanPetugasJaga = in.readInt();
        namaPetugas = in.readString();
        penampilan = in.readInt();
        kebersihanRuangan = in.readInt();
        kondisiAtm = in.readInt();
        sikapPetugas = in.readInt();
        aktivitasKantor = in.readString();
        hasilTemuanKeterangan = in.readString();
        createdAt = in.readString();
        personnelCompleteName = in.readString();
        // Category's own class loader is supplied so the app class can be resolved when it is
        // recreated. A null category written by writeParcelable reads back as null.
        category = in.readParcelable(Category.class.getClassLoader());
        // Each element is rebuilt through Attachment.CREATOR. If writeTypedList was given null,
        // this returns null, so attachments is not guaranteed to be non-null after unparceling.
        attachments = in.createTypedArrayList(Attachment.CREATOR);
        // 0 = null, 1 = true, 2 = false
        byte tmpSection = in.readByte();
        // Example: a stored byte of 2 is not 0, and 2 == 1 is false, so section becomes
        // Boolean.FALSE; a byte of 0 yields null.
        section = tmpSection == 0 ? null : tmpSection == 1;
        photoUrl = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel.
     */
    public static final Creator<ListTeamResponse> CREATOR = new Creator<ListTeamResponse>() {
        @Override
        public ListTeamResponse createFromParcel(Parcel in) {
            return new ListTeamResponse(in);
        }

        @Override
        public ListTeamResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new ListTeamResponse[size];
        }
    };

    @Expose
    @SerializedName("personnel_id")
    private int personnelId;
    @Expose
    @SerializedName("position_id")
    private int positionId;
    @Expose
    @SerializedName("qualification_id")
    private int qualificationId;
    @Expose
    @SerializedName("group_id")
    private int groupId;
    @Expose
    @SerializedName("project_id")
    private int projectId;
    @Expose
    @SerializedName("shift_id")
    private int shiftId;
    @Expose
    @SerializedName("area_penjagaan")
    private String areaPenjagaan;
    /**
     * Latitude and longitude are kept as the strings the JSON supplies; nothing here parses or
     * range-checks them.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("tanggal_pelaporan")
    private String tanggalPelaporan;
    @Expose
    @SerializedName("keberadaan_petugas_jaga")
    private int keberadaanPetugasJaga;
    @Expose
    @SerializedName("nama_petugas")
    private String namaPetugas;
    @Expose
    @SerializedName("penampilan")
    private int penampilan;
    @Expose
    @SerializedName("kebersihan_ruangan")
    private int kebersihanRuangan;
    @Expose
    @SerializedName("kondisi_atm")
    private int kondisiAtm;
    @Expose
    @SerializedName("sikap_petugas")
    private int sikapPetugas;
    @Expose
    @SerializedName("aktivitas_kantor")
    private String aktivitasKantor;
    @Expose
    @SerializedName("hasil_temuan_keterangan")
    private String hasilTemuanKeterangan;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("personnel_complete_name")
    private String personnelCompleteName;
    @Expose
    @SerializedName("category")
    private Category category;
    /**
     * This empty list is only a starting value. An explicit JSON null, a setter call or the Parcel
     * constructor can replace it with null.
     */
    @Expose
    @SerializedName("attachments")
    private List<Attachment> attachments = new ArrayList<>();
    /**
     * Boxed so it can hold three states, null, true or false, which writeToParcel encodes into one
     * byte.
     */
    @Expose
    @SerializedName("section")
    private Boolean section;
    @Expose
    @SerializedName("photo_url")
    private String photoUrl;

    /**
     * No args constructor for use in serialization
     */
    public ListTeamResponse() {
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getQualificationId() {
        return qualificationId;
    }

    public void setQualificationId(int qualificationId) {
        this.qualificationId = qualificationId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getShiftId() {
        return shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public String getAreaPenjagaan() {
        return areaPenjagaan;
    }

    public void setAreaPenjagaan(String areaPenjagaan) {
        this.areaPenjagaan = areaPenjagaan;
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

    public String getTanggalPelaporan() {
        return tanggalPelaporan;
    }

    public void setTanggalPelaporan(String tanggalPelaporan) {
        this.tanggalPelaporan = tanggalPelaporan;
    }

    public int getKeberadaanPetugasJaga() {
        return keberadaanPetugasJaga;
    }

    public void setKeberadaanPetugasJaga(int keberadaanPetugasJaga) {
        this.keberadaanPetugasJaga = keberadaanPetugasJaga;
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

    public String getHasilTemuanKeterangan() {
        return hasilTemuanKeterangan;
    }

    public void setHasilTemuanKeterangan(String hasilTemuanKeterangan) {
        this.hasilTemuanKeterangan = hasilTemuanKeterangan;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object and in later parceling.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * The list is stored as given, null included. writeTypedList then writes a null marker that
     * createTypedArrayList reads back as null.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * May return null; assigning the result straight to a primitive boolean unboxes it and throws
     * NullPointerException in that case.
     */
    public Boolean getSection() {
        return section;
    }

    public void setSection(Boolean section) {
        this.section = section;
    }

    public String getPersonnelCompleteName() {
        return personnelCompleteName;
    }

    public void setPersonnelCompleteName(String personnelCompleteName) {
        this.personnelCompleteName = personnelCompleteName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Returns 0 because the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is forwarded only to the category's writeParcelable; the other writes
     * take no flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(personnelId);
        parcel.writeInt(positionId);
        parcel.writeInt(qualificationId);
        parcel.writeInt(groupId);
        parcel.writeInt(projectId);
        parcel.writeInt(shiftId);
        parcel.writeString(areaPenjagaan);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(tanggalPelaporan);
        parcel.writeInt(keberadaanPetugasJaga);
        parcel.writeString(namaPetugas);
        parcel.writeInt(penampilan);
        parcel.writeInt(kebersihanRuangan);
        parcel.writeInt(kondisiAtm);
        parcel.writeInt(sikapPetugas);
        parcel.writeString(aktivitasKantor);
        parcel.writeString(hasilTemuanKeterangan);
        parcel.writeString(createdAt);
        parcel.writeString(personnelCompleteName);
        parcel.writeParcelable(category, i);
        parcel.writeTypedList(attachments);
        // Example: section = false is not null and not true, so 2 is written; true writes 1 and
        // null writes 0, matching the decoding in the Parcel constructor.
        parcel.writeByte((byte) (section == null ? 0 : section ? 1 : 2));
        parcel.writeString(photoUrl);
    }
}
