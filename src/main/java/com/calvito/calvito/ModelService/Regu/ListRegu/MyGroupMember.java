/*
 * Gson fills the annotated fields through the no-argument constructor; typeAttendanceStatus is
 * then set by the screens, and the whole member, with its Position and User, is written to a
 * Parcel to reach other screens. writeToParcel and the Parcel constructor handle the twenty-two
 * fields in the same order, and the nested types do the same for their own fields. A field added
 * on one side must be added at the same place on the other.
 */
package com.calvito.calvito.ModelService.Regu.ListRegu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member of a group (a personnel) with today's attendance: the attendance, absence or approved
 * permission of today (each null when there is none) and today's shift name. typeAttendanceStatus
 * is not sent by the server: the screens set it to sort and group the members. Parcelled to the
 * profile and action screens.
 */
public class MyGroupMember implements Parcelable {
    /**
     * Boxed and parcelled with writeValue, so a member without an id comes back with null rather
     * than 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("nik")
    private String nik;
    @Expose
    @SerializedName("complete_name")
    private String completeName;
    @Expose
    @SerializedName("photo_url")
    private String photoUrl;
    @Expose
    @SerializedName("hp")
    private String hp;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("pob")
    private String pob;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("height")
    private String height;
    @Expose
    @SerializedName("weight")
    private String weight;
    /**
     * ro_user_id and neverLogin are primitive ints: when the key is missing or null Gson leaves
     * them at 0, and they are parcelled with writeInt.
     */
    @Expose
    @SerializedName("ro_user_id")
    private int ro_user_id;
    @Expose
    @SerializedName("never_login")
    private int neverLogin;
    @Expose
    @SerializedName("tmt_date")
    private String tmtDate;
    @Expose
    @SerializedName("next_payrise_date")
    private String nextPayriseDate;
    @Expose
    @SerializedName("shift_peronnel")
    private String shiftPeronnel;
    /**
     * Declared as Object for all three today values, so Gson picks the Java type from the JSON: an
     * object becomes a map, a number a Double, a string a String, and null or a missing key leaves
     * null.
     */
    @Expose
    @SerializedName("attendandce_today")
    private Object attendandceToday;
    @Expose
    @SerializedName("absent_today")
    private Object absentToday;
    @Expose
    @SerializedName("permission_today_approved")
    private Object permissionTodayApproved;
    @Expose
    @SerializedName("position")
    private Position position;
    @Expose
    @SerializedName("user")
    private User user;
    /**
     * Starts at 0 until a screen sets it, and is parcelled so the value set by a screen travels
     * with the member.
     */
    private int typeAttendanceStatus;

    /**
     * Android finds this by the name CREATOR when a member is read back from a Parcel; the nested
     * Position and User each have their own.
     */
    public static final Creator<MyGroupMember> CREATOR = new Creator<MyGroupMember>() {
        @Override
        public MyGroupMember createFromParcel(Parcel in) {
            return new MyGroupMember(in);
        }

        @Override
        public MyGroupMember[] newArray(int size) {
            return new MyGroupMember[size];
        }
    };

    /**
     * Gson uses this constructor, so every reference field starts null and every int field 0.
     */
    public MyGroupMember() {
    }

    /**
     * Reads in the order writeToParcel writes. The three "today" values go through readValue, so
     * the maps Gson made of them come back as maps.
     */
    protected MyGroupMember(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        nik = in.readString();
        completeName = in.readString();
        photoUrl = in.readString();
        hp = in.readString();
        address = in.readString();
        gender = in.readString();
        pob = in.readString();
        dob = in.readString();
        height = in.readString();
        weight = in.readString();
        ro_user_id = in.readInt();
        neverLogin = in.readInt();
        tmtDate = in.readString();
        nextPayriseDate = in.readString();
        shiftPeronnel = in.readString();
        // A map comes back as a HashMap, not the LinkedTreeMap Gson built, so callers should treat
        // it only as a Map.
        attendandceToday = in.readValue(getClass().getClassLoader());
        absentToday = in.readValue(getClass().getClassLoader());
        permissionTodayApproved = in.readValue(getClass().getClassLoader());
        // readParcelable returns null when writeParcelable wrote a null position or user.
        position = in.readParcelable(Position.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
        typeAttendanceStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(nik);
        dest.writeString(completeName);
        dest.writeString(photoUrl);
        dest.writeString(hp);
        dest.writeString(address);
        dest.writeString(gender);
        dest.writeString(pob);
        dest.writeString(dob);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeInt(ro_user_id);
        dest.writeInt(neverLogin);
        dest.writeString(tmtDate);
        dest.writeString(nextPayriseDate);
        dest.writeString(shiftPeronnel);
        // writeValue handles the maps, lists, Doubles, Strings and nulls Gson puts in these Object
        // fields; a value of a type Parcel cannot write would throw here.
        dest.writeValue(attendandceToday);
        dest.writeValue(absentToday);
        dest.writeValue(permissionTodayApproved);
        dest.writeParcelable(position, flags);
        dest.writeParcelable(user, flags);
        dest.writeInt(typeAttendanceStatus);
    }

    @Override
    public int describeContents() {
        // 0: the Parcel form holds no file descriptors.
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNik() {
        return nik;
    }

    public String getCompleteName() {
        return completeName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getHp() {
        return hp;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getPob() {
        return pob;
    }

    public String getDob() {
        return dob;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public int getRo_user_id() {
        return ro_user_id;
    }

    public int getNeverLogin() {
        return neverLogin;
    }

    public String getTmtDate() {
        return tmtDate;
    }

    public String getNextPayriseDate() {
        return nextPayriseDate;
    }

    public String getShiftPeronnel() {
        return shiftPeronnel;
    }

    public Object getAttendandceToday() {
        return attendandceToday;
    }

    public Object getAbsentToday() {
        return absentToday;
    }

    public Object getPermissionTodayApproved() {
        return permissionTodayApproved;
    }

    public Position getPosition() {
        return position;
    }

    public User getUser() {
        return user;
    }

    public int getTypeAttendanceStatus() {
        return typeAttendanceStatus;
    }

    /**
     * Local to this object; the server never sends it, and it is 0 again whenever the member is
     * parsed afresh.
     */
    public void setTypeAttendanceStatus(int typeAttendanceStatus) {
        this.typeAttendanceStatus = typeAttendanceStatus;
    }

    /**
     * The member's position: id, code, name and level (1 for group leaders).
     */
    public static class Position implements Parcelable {
        /**
         * Primitive ints, so a missing id or level_id reads as 0; Gson creates Position without
         * calling a constructor, since it has only the Parcel one.
         */
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("level_id")
        private int level_id;

        public static final Creator<Position> CREATOR = new Creator<Position>() {
            @Override
            public Position createFromParcel(Parcel in) {
                return new Position(in);
            }

            @Override
            public Position[] newArray(int size) {
                return new Position[size];
            }
        };

        /**
         * Same order as Position.writeToParcel: id, code, name, level_id.
         */
        protected Position(Parcel in) {
            id = in.readInt();
            code = in.readString();
            name = in.readString();
            level_id = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(code);
            dest.writeString(name);
            dest.writeInt(level_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getLevel_id() {
            return level_id;
        }
    }

    /**
     * The member's user account: id and email.
     */
    public static class User implements Parcelable {
        /**
         * Boxed and parcelled with writeValue, so a missing id stays null across a Parcel.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("email")
        private String email;

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };

        /**
         * Reads id then email, the order writeToParcel writes them.
         */
        protected User(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            email = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeString(email);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Integer getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }
    }
}
