/*
 * Carries one instruction's details between screens as a Parcelable; ListInstructionActivity reads
 * it from its launching intent and uses its id. Fields are public and are also exposed through
 * getters and setters. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, which differs from the public constructor's parameter order. CREATOR ties the Parcel
 * constructor to Android's unparcelling.
 */
package com.calvito.calvito.Instruksi.ModelDummy;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.InstructionFeedBack;

import java.util.List;

public class InstruksiModelDummy implements Parcelable {
    public List<String> image;
    public String kategori, perihal, keterangan, tanggal,bulan, tahun, jam, pengirim,photoUrl;
    public int read, id, needFeedback, started, ended;
    /**
     * Defaults to false and travels through a parcel as a single byte.
     */
    public boolean section = false;
    /**
     * The only private field; reached through its getter and setter.
     */
    private List<InstructionFeedBack> instructionFeedBackList;

    /**
     * Stores each argument as given; the lists are kept by reference, not copied.
     */
    public InstruksiModelDummy(int id, String pengirim, String photoUrl, List<String> image,
                               String kategori, String perihal, String keterangan, String tanggal,
                               String bulan, String tahun, String jam, int read, int needFeedback,
                               boolean section, List<InstructionFeedBack> instructionFeedBackList,
                               int started, int ended) {
        this.image = image;
        this.kategori = kategori;
        this.perihal = perihal;
        this.keterangan = keterangan;
        this.tanggal = tanggal;
        this.bulan = bulan;
        this.tahun = tahun;
        this.jam = jam;
        this.section = section;
        this.pengirim = pengirim;
        this.photoUrl = photoUrl;
        this.read = read;
        this.id = id;
        this.needFeedback = needFeedback;
        this.started = started;
        this.ended = ended;
        this.instructionFeedBackList = instructionFeedBackList;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string list, nine strings,
     * five ints, typed list, one byte. Swapping two reads would put values in the wrong fields;
     * read and id, both ints, would silently trade values.
     */
    protected InstruksiModelDummy(Parcel in) {
        // A null list written by writeStringList comes back as null rather than empty.
        image = in.createStringArrayList();
        kategori = in.readString();
        perihal = in.readString();
        keterangan = in.readString();
        tanggal = in.readString();
        bulan = in.readString();
        tahun = in.readString();
        jam = in.readString();
        pengirim = in.readString();
        photoUrl= in.readString();
        read = in.readInt();
        id = in.readInt();
        needFeedback = in.readInt();
        started = in.readInt();
        ended = in.readInt();
        // Rebuilt with InstructionFeedBack.CREATOR, so the elements must have been written with
        // writeTypedList, as done below.
        instructionFeedBackList = in.createTypedArrayList(InstructionFeedBack.CREATOR);
        // Any non-zero byte means true; writeToParcel writes 1 for true and 0 for false.
        section = (in.readByte() != 0);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNeedFeedback() {
        return needFeedback;
    }

    public void setNeedFeedback(int need_feedback) {
        this.needFeedback = need_feedback;
    }

    /**
     * Required by Parcelable; getParcelableExtra uses it to rebuild the object through the Parcel
     * constructor.
     */
    public static final Creator<InstruksiModelDummy> CREATOR = new Creator<InstruksiModelDummy>() {
        @Override
        public InstruksiModelDummy createFromParcel(Parcel in) {
            return new InstruksiModelDummy(in);
        }

        @Override
        public InstruksiModelDummy[] newArray(int size) {
            return new InstruksiModelDummy[size];
        }
    };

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

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public List<InstructionFeedBack> getInstructionFeedBackList() {
        return instructionFeedBackList;
    }

    public void setInstructionFeedBackList(List<InstructionFeedBack> instructionFeedBackList) {
        this.instructionFeedBackList = instructionFeedBackList;
    }

    public int getStarted() {
        return started;
    }

    public void setStarted(int started) {
        this.started = started;
    }

    public int getEnded() {
        return ended;
    }

    public void setEnded(int ended) {
        this.ended = ended;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(image);
        dest.writeString(kategori);
        dest.writeString(perihal);
        dest.writeString(keterangan);
        dest.writeString(tanggal);
        dest.writeString(bulan);
        dest.writeString(tahun);
        dest.writeString(jam);
        dest.writeString(pengirim);
        dest.writeString(photoUrl);
        dest.writeInt(read);
        dest.writeInt(id);
        dest.writeInt(needFeedback);
        dest.writeInt(started);
        dest.writeInt(ended);
        // Writes the element count, then each element through its own writeToParcel.
        dest.writeTypedList(instructionFeedBackList);
        dest.writeByte((byte) (section ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
