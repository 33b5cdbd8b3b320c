package me.garbevo.money.sns;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a page shares: title, text, link and image.
 */
public class SnsBean implements Parcelable {
    public final String title;
    public final String text;
    public final String url;
    public final String imageUrl;

    public SnsBean(String title, String text, String url, String imageUrl) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(imageUrl);
    }

    public static final Creator<SnsBean> CREATOR = new Creator<SnsBean>() {
        @Override
        public SnsBean createFromParcel(Parcel in) {
            return new SnsBean(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public SnsBean[] newArray(int size) {
            return new SnsBean[size];
        }
    };
}
