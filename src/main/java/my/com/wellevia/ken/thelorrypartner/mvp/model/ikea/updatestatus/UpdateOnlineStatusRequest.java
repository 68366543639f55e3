/*
 * Carries a position, a user id, a status string and a vehicle id for an online-status update.
 * Gson sends it as JSON under the annotated keys, and Android passes it between components as a
 * Parcel. The Parcel constructor and writeToParcel must handle the five fields in the same order.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.updatestatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateOnlineStatusRequest implements Parcelable {

    @SerializedName("lat")
    private String mLat;
    @SerializedName("lng")
    private String mLng;
    /**
     * This is a primitive int, so an id that was never set goes out as 0, while unset string
     * fields stay null and Gson leaves them out by default.
     */
    @SerializedName("userId")
    private int mUserId;
    @SerializedName("userStatus")
    private String mUserStatus;
    @SerializedName("vehicleId")
    private int mVehicleId;

    public UpdateOnlineStatusRequest() {
    }

    /**
     * Reads lat, lng, userId, userStatus and vehicleId in exactly the order writeToParcel writes
     * them. Swapping two reads would read an int where a string was written and shift every later
     * value.
     */
    protected UpdateOnlineStatusRequest(Parcel in) {
        mLat = in.readString();
        mLng = in.readString();
        mUserId = in.readInt();
        mUserStatus = in.readString();
        mVehicleId = in.readInt();
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to create typed arrays of a given
     * size.
     */
    public static final Creator<UpdateOnlineStatusRequest> CREATOR = new Creator<UpdateOnlineStatusRequest>() {
        @Override
        public UpdateOnlineStatusRequest createFromParcel(Parcel in) {
            return new UpdateOnlineStatusRequest(in);
        }

        @Override
        public UpdateOnlineStatusRequest[] newArray(int size) {
            return new UpdateOnlineStatusRequest[size];
        }
    };

    public String getLat() {
        return mLat;
    }

    public void setLat(String Lat) {
        mLat = Lat;
    }

    public String getLng() {
        return mLng;
    }

    public void setLng(String lng) {
        mLng = lng;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public String getUserStatus() {
        return mUserStatus;
    }

    public void setUserStatus(String userStatus) {
        mUserStatus = userStatus;
    }

    public int getVehicleId() {
        return mVehicleId;
    }

    public void setVehicleId(int vehicleId) {
        mVehicleId = vehicleId;
    }

    @Override
    public int describeContents() {
        // The value is 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLat);
        dest.writeString(mLng);
        dest.writeInt(mUserId);
        dest.writeString(mUserStatus);
        dest.writeInt(mVehicleId);
    }
}
