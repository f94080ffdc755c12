package com.garvotia.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A home list item that implements Parcelable, so it can be put into Intents and Bundles.
 */
public class DataModelHome implements Parcelable {
    String iD, imageUrl, tYpe, imageName;

    public DataModelHome(String iD, String imageUrl, String tYpe, String imageName) {
        this.iD = iD;
        this.imageUrl = imageUrl;
        this.tYpe = tYpe;
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return "http://appcontent.example/content/" + imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return iD;
    }

    public void setId(String iD) {
        this.iD = iD;
    }

    public String getType() {
        return tYpe;
    }

    public void setType(String tYpe) {
        this.tYpe = tYpe;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public static class AppResult {

        private List<DataModelHome> results;

        public List<DataModelHome> getResults() {
            return results;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the raw path, not the prefixed URL, so the getter adds the prefix only once after
        // unparcelling. Keep this order identical to the Parcel constructor.
        parcel.writeString(iD);
        parcel.writeString(imageUrl);
        parcel.writeString(tYpe);
        parcel.writeString(imageName);
    }

    public DataModelHome(Parcel in) {
        iD = in.readString();
        imageUrl = in.readString();
        tYpe = in.readString();
        imageName = in.readString();
    }

    public static final Parcelable.Creator<DataModelHome> CREATOR =
            new Parcelable.Creator<DataModelHome>() {
                @Override
                public DataModelHome createFromParcel(Parcel in) {
                    return new DataModelHome(in);
                }

                @Override
                public DataModelHome[] newArray(int size) {
                    return new DataModelHome[size];
                }
            };
}
