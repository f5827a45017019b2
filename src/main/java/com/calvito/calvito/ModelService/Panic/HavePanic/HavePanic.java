package com.calvito.calvito.ModelService.Panic.HavePanic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of "do I have an unfinished panic": the flag and, when set, that panic.
 */
public class HavePanic {
    @Expose
    @SerializedName("status_code")
    private Integer statusCode;
    @Expose
    @SerializedName("success")
    private Success success;

    public Integer getStatusCode() {
        return statusCode;
    }

    public Success getSuccess() {
        return success;
    }

    /**
     * The flag and the unfinished panic (null when there is none).
     */
    public static class Success {
        @Expose
        @SerializedName("do_i_have")
        private boolean doIHave;
        @Expose
        @SerializedName("my_unfinished_panic")
        private MyUnfinishedPanic myUnfinishedPanic;

        public boolean getDoIHave() {
            return doIHave;
        }

        public MyUnfinishedPanic getMyUnfinishedPanic() {
            return myUnfinishedPanic;
        }
    }

    /**
     * The user's unfinished panic: its id and type.
     */
    public static class MyUnfinishedPanic {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("panic_type_id")
        private int panic_type_id;

        public int getId() {
            return id;
        }

        public int getPanic_type_id() {
            return panic_type_id;
        }
    }
}
