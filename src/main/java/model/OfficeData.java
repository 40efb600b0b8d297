/*
 * Fixed after construction: the fields are set by either constructor and only read through
 * getters. writeToParcel and the Parcel constructor must keep the same six-string order, because a
 * Parcel holds values by position, not by name.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One RTO office from the office table. It is Parcelable because it travels to
 * ShowOfficeDataActivity as the "data" extra. A phone of "n/a" means no number is known.
 */
public class OfficeData implements Parcelable {
    private String code;
    private String district;
    private String state;
    private String address;
    private String phone;
    private String website;

    public OfficeData(String code, String district, String state, String address, String phone, String website) {
        this.code = code;
        this.district = district;
        this.state = state;
        this.address = address;
        this.phone = phone;
        this.website = website;
    }

    /**
     * Used through CREATOR. It reads the fields back in writing order, and readString returns null
     * where null was written, so null fields survive the round trip.
     */
    protected OfficeData(Parcel in) {
        code = in.readString();
        district = in.readString();
        state = in.readString();
        address = in.readString();
        phone = in.readString();
        website = in.readString();
    }

    /**
     * Parcelable needs this field: Android finds CREATOR by name when unparcelling, so it must
     * stay public, static and final.
     */
    public static final Creator<OfficeData> CREATOR = new Creator<OfficeData>() {
        @Override
        public OfficeData createFromParcel(Parcel in) {
            return new OfficeData(in);
        }

        @Override
        public OfficeData[] newArray(int size) {
            // Gives Parcel an array of the requested size for typed-array reads; its entries start
            // as null.
            return new OfficeData[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(code);
        dest.writeString(district);
        dest.writeString(state);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(website);
    }
}
