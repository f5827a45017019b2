/*
 * Holds one report entry and carries it between Android components as a Parcelable. The five
 * public constructors fill overlapping subsets of the fields, and any field a constructor omits
 * keeps its declared default. Public getters and setters expose the fields that are declared
 * protected. The Parcel constructor rebuilds an instance by reading values in exactly the order
 * writeToParcel writes them, and CREATOR calls it when the framework unparcels a Laporan. Because
 * of this pairing, any field added to or moved in one of the two methods must change in the other
 * the same way.
 */
package com.calvito.calvito.Laporan.ModelDummy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Laporan implements Parcelable {

    /**
     * Constructors and setImage store the caller's list reference rather than a copy, so later
     * changes the caller makes to that list show up here; parceling sends it as a list of strings.
     */
    public List<String> image;
    public String kategori;
    public String perihal;
    public String keterangan;
    public String tanggal;
    public String bulan;
    public String tahun;


    public String jam;

    /**
     * Starts false; it crosses a Parcel as one byte rather than a boolean.
     */
    public boolean section = false;

    public String pengirim;
    public String fotoPengirim;
    /**
     * These protected fields are directly reachable only from this package and subclasses, so
     * other code goes through the getters and setters further down.
     */
    protected String projectName;
    protected String groupName;
    protected String latitude;
    protected String longitude;

    /**
     * With these defaults, an instance built by a constructor that takes no sendedInfo or
     * sendedTime has 0 and an empty string, and both values survive a parcel round trip.
     */
    protected  int sendedInfo = 0;
    protected String sendedTime = "";
    public  int id;
    /**
     * No constructor sets receiver, so it stays null unless setReceiver is called or the Parcel
     * constructor reads a value for it.
     */
    public String receiver;

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    /**
     * Constructors without an imageType parameter leave it at the int default of 0.
     */
    public int imageType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the id along with the core report fields; sendedInfo, sendedTime and imageType keep
     * their defaults.
     */
    public Laporan(int id,String pengirim,String fotoPengirim,List<String> image,
                   String kategori, String perihal,
                   String keterangan, String tanggal,String bulan,
                   String tahun,String jam, String projectName,
                   String groupName, String latitude,
                   String longitude,boolean section){
        this.id=id;
        this.image = image;
        this.kategori = kategori;
        this.perihal = perihal;
        this.keterangan = keterangan;
        this.tanggal=tanggal;
        this.bulan = bulan;
        this.tahun = tahun;
        this.jam = jam;
        this.section = section;
        this.pengirim = pengirim;
        this.fotoPengirim = fotoPengirim;
        this.projectName = projectName;
        this.groupName = groupName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Takes no id, so id stays 0 until setId is called.
     */
    public Laporan(String pengirim,String fotoPengirim,List<String> image,
                   String kategori, String perihal,
                   String keterangan, String tanggal,String bulan,
                   String tahun,String jam, String projectName,
                   String groupName, String latitude,
                   String longitude,boolean section){
        this.image = image;
        this.kategori = kategori;
        this.perihal = perihal;
        this.keterangan = keterangan;
        this.tanggal=tanggal;
        this.bulan = bulan;
        this.tahun = tahun;
        this.jam = jam;
        this.section = section;
        this.pengirim = pengirim;
        this.fotoPengirim = fotoPengirim;
        this.projectName = projectName;
        this.groupName = groupName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Same as the constructor above but also records sendedInfo and sendedTime; id and imageType
     * stay 0.
     */
    public Laporan(String pengirim,String fotoPengirim,List<String> image,
                   String kategori, String perihal,
                   String keterangan, String tanggal,String bulan,
                   String tahun,String jam, String projectName,
                   String groupName, String latitude,
                   String longitude,boolean section,int sendedInfo,String sendedTime){
        this.image = image;
        this.kategori = kategori;
        this.perihal = perihal;
        this.keterangan = keterangan;
        this.tanggal=tanggal;
        this.bulan = bulan;
        this.tahun = tahun;
        this.jam = jam;
        this.section = section;
        this.pengirim = pengirim;
        this.fotoPengirim = fotoPengirim;
        this.projectName = projectName;
        this.groupName = groupName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.sendedInfo = sendedInfo;
        this.sendedTime = sendedTime;
    }

    /**
     * Adds imageType to the previous constructor's fields; id is still left at 0.
     */
    public Laporan(String pengirim,String fotoPengirim,List<String> image,
                   String kategori, String perihal,
                   String keterangan, String tanggal,String bulan,
                   String tahun,String jam, String projectName,
                   String groupName, String latitude,
                   String longitude,boolean section,int sendedInfo,String sendedTime,int imageType){
        this.image = image;
        this.kategori = kategori;
        this.perihal = perihal;
        this.keterangan = keterangan;
        this.tanggal=tanggal;
        this.bulan = bulan;
        this.tahun = tahun;
        this.jam = jam;
        this.section = section;
        this.pengirim = pengirim;
        this.fotoPengirim = fotoPengirim;
        this.projectName = projectName;
        this.groupName = groupName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.sendedInfo = sendedInfo;
        this.sendedTime = sendedTime;
        this.imageType = imageType;
    }

    /**
     * Sets every field a constructor can set, including id and imageType; receiver is still left
     * null.
     */
    public Laporan(int id,String pengirim,String fotoPengirim,List<String> image,
                   String kategori, String perihal,
                   String keterangan, String tanggal,String bulan,
                   String tahun,String jam, String projectName,
                   String groupName, String latitude,
                   String longitude,boolean section,int sendedInfo,String sendedTime,int imageType){
        this.id=id;
        this.image = image;
        this.kategori = kategori;
        this.perihal = perihal;
        this.keterangan = keterangan;
        this.tanggal=tanggal;
        this.bulan = bulan;
        this.tahun = tahun;
        this.jam = jam;
        this.section = section;
        this.pengirim = pengirim;
        this.fotoPengirim = fotoPengirim;
        this.projectName = projectName;
        this.groupName = groupName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.sendedInfo = sendedInfo;
        this.sendedTime = sendedTime;
        this.imageType = imageType;
    }

    /**
     * Each read consumes the next value in the Parcel, so this sequence must mirror writeToParcel
     * exactly; for example, reading imageType before id while writing id first would swap the two
     * ints.
     */
    protected Laporan(Parcel in) {
        image = in.createStringArrayList();
        kategori = in.readString();
        perihal = in.readString();
        keterangan = in.readString();
        tanggal= in.readString();
        bulan = in.readString();
        tahun = in.readString();
        jam = in.readString();
        pengirim = in.readString();
        fotoPengirim = in.readString();
        // Turns the byte back into a boolean: 1 written for true gives 1 != 0, which is true, and
        // 0 gives false.
        section = in.readByte() != 0;
        projectName = in.readString();
        groupName = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        sendedInfo = in.readInt();
        sendedTime = in.readString();
        id = in.readInt();
        imageType = in.readInt();
        receiver = in.readString();
    }

    /**
     * The Android Parcelable mechanism looks up this static field by name to rebuild instances;
     * newArray lets it create typed arrays of this class.
     */
    public static final Creator<Laporan> CREATOR = new Creator<Laporan>() {
        @Override
        public Laporan createFromParcel(Parcel in) {
            return new Laporan(in);
        }
        @Override
        public Laporan[] newArray(int size) {
            return new Laporan[size];
        }
    };

    @Override
    public int describeContents(){
        // Returns 0 because no field holds a file descriptor.
        return 0;
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the Parcel layout the Parcel constructor reads back.
        dest.writeStringList(image);
        dest.writeString(kategori);
        dest.writeString(perihal);
        dest.writeString(keterangan);
        dest.writeString(tanggal);
        dest.writeString(bulan);
        dest.writeString(tahun);
        dest.writeString(jam);
        dest.writeString(pengirim);
        dest.writeString(fotoPengirim);
        // Parcel has no boolean writer in this sequence, so section goes out as byte 1 for true
        // and 0 for false.
        dest.writeByte((byte) (section ? 1 : 0));
        dest.writeString(projectName);
        dest.writeString(groupName);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeInt(sendedInfo);
        dest.writeString(sendedTime);
        dest.writeInt(id);
        dest.writeInt(imageType);
        // Written last to match the final read in the Parcel constructor; it may be null when
        // setReceiver was never called.
        dest.writeString(receiver);


    }

    /**
     * Returns the stored list itself, so a caller who edits it also changes this report.
     */
    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public String getPerihal() {
        return perihal;
    }

    public void setPerihal(String perihal) {
        this.perihal = perihal;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getBulan() {
        return bulan;
    }

    public void setBulan(String bulan) {
        this.bulan = bulan;
    }

    public String getTahun() {
        return tahun;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }

    public String getJam() {
        return jam;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public boolean isSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public String getPengirim() {
        return pengirim;
    }

    public void setPengirim(String pengirim) {
        this.pengirim = pengirim;
    }

    public String getFotoPengirim() {
        return fotoPengirim;
    }

    public void setFotoPengirim(String fotoPengirim) {
        this.fotoPengirim = fotoPengirim;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public int getSendedInfo() {
        return sendedInfo;
    }

    public void setSendedInfo(int sendedInfo) {
        this.sendedInfo = sendedInfo;
    }

    public String getSendedTime() {
        return sendedTime;
    }

    public void setSendedTime(String sendedTime) {
        this.sendedTime = sendedTime;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
