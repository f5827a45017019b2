package com.calvito.calvito.Regu.ModelResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The places one personnel was tracked at between two dates, oldest first.
 */
public class ResponseTrackingPersonnel {
    @Expose
    @SerializedName("trackings")
    private List<Tracking> trackings;

    public List<Tracking> getTrackings() {
        return trackings;
    }

    /**
     * One tracked place and when it was sent.
     */
    public static class Tracking {
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("longitude")
        private String longitude;
        @Expose
        @SerializedName("tracked_at")
        private String trackedAt;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getTrackedAt() {
            return trackedAt;
        }
    }
}
