package com.garvotia.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A video list item. Only imageUrl gets the host prefix; imageShareUrl is returned exactly as
 * stored.
 */
public  class DataModelVideo implements Parcelable {

    String iD, imageUrl, imageShareUrl, imageName;

    public DataModelVideo(String iD, String imageUrl, String imageShareUrl, String imageName) {
        this.iD = iD;
        this.imageUrl = imageUrl;
        this.imageShareUrl = imageShareUrl;
        this.imageName = imageName;
    }

    public String getId() {
        return iD;
    }

    public void setId(String iD) {
        this.iD = iD;
    }

    public String getImageUrl() {
        return "http://appcontent.example/content/"+imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageShareUrl() {
        return imageShareUrl;
    }

    public void setImageShareUrl(String imageShareUrl) {
        this.imageShareUrl = imageShareUrl;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public static class AppResult {

        private List<DataModelVideo> results;

        public List<DataModelVideo> getResults() {
            return results;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match DataModelVideo(Parcel): id, image path, share URL, name.
        parcel.writeString(iD);
        parcel.writeString(imageUrl);
        parcel.writeString(imageShareUrl);
        parcel.writeString(imageName);
    }

    /**
     * All four fields are strings, so a different read order would not fail; it would silently
     * swap values.
     */
    public DataModelVideo(Parcel in) {
        iD = in.readString();
        imageUrl = in.readString();
        imageShareUrl = in.readString();
        imageName = in.readString();
    }

    public static final Creator<DataModelVideo> CREATOR =
            new Parcelable.Creator<DataModelVideo>() {
                @Override
                public DataModelVideo createFromParcel(Parcel in) {
                    return new DataModelVideo(in);
                }

                @Override
                public DataModelVideo[] newArray(int size) {
                    return new DataModelVideo[size];
                }
            };

}
