package com.garvotia.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A sub-section item. tYpe decides which screen SubSectionAdapter opens.
 */
public class DataModelSubSection implements Parcelable {

   String iD, imageUrl, pdfUrl, imageName, tExt_dAta, tYpe;

    public DataModelSubSection(String iD, String imageUrl, String pdfUrl, String imageName, String tExt_dAta, String tYpe) {
        this.iD = iD;
        this.imageUrl = imageUrl;
        this.pdfUrl = pdfUrl;
        this.imageName = imageName;
        this.tExt_dAta = tExt_dAta;
        this.tYpe = tYpe;
    }

    /**
     * Stored as a path and prefixed with the content host on every read; a null path gives
     * ".../content/null".
     */
    public String getImageUrl() {
        return "http://appcontent.example/content/"+imageUrl;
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
    public String getPdfUrl() {
        return "http://appcontent.example/content/"+pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    /**
     * Returned as stored; the adapter passes this value under the "imageName" extra.
     */
    public String getTextData() {
        return tExt_dAta;
    }

    public void setTextData(String tExt_dAta) {
        this.tExt_dAta = tExt_dAta;
    }

    public static class AppResult {

        private List<DataModelSubSection> results;

        public List<DataModelSubSection> getResults() {
            return results;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same order as read by DataModelSubSection(Parcel)
        parcel.writeString(iD);
        // Raw paths are parcelled, so getters on the rebuilt object add the host prefix only once.
        parcel.writeString(imageUrl);
        parcel.writeString(pdfUrl);
        parcel.writeString(imageName);
        parcel.writeString(tExt_dAta);
        parcel.writeString(tYpe);
    }

    /**
     * Reads the six strings in write order. A new field must go into both methods at the same
     * position, because a shift would silently swap values.
     */
    public DataModelSubSection(Parcel in) {
        iD = in.readString();
        imageUrl = in.readString();
        pdfUrl = in.readString();
        imageName = in.readString();
        tExt_dAta = in.readString();
        tYpe = in.readString();
    }

    public static final Parcelable.Creator<DataModelSubSection> CREATOR =
            new Parcelable.Creator<DataModelSubSection>() {
                @Override
                public DataModelSubSection createFromParcel(Parcel in) {
                    return new DataModelSubSection(in);
                }

                @Override
                public DataModelSubSection[] newArray(int size) {
                    return new DataModelSubSection[size];
                }
            };
}
