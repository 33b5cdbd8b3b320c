package me.garbevo.money.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The platforms a page may be shared to: ShareSDK platform names, comma separated (none: all).
 */
public class ShareItemBean implements Parcelable {
    public final String plats;

    public ShareItemBean(String plats) {
        this.plats = plats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plats);
    }

    public static final Creator<ShareItemBean> CREATOR = new Creator<ShareItemBean>() {
        @Override
        public ShareItemBean createFromParcel(Parcel in) {
            return new ShareItemBean(in.readString());
        }

        @Override
        public ShareItemBean[] newArray(int size) {
            return new ShareItemBean[size];
        }
    };
}
