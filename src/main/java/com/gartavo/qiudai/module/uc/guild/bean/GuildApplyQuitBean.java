/*
 * Holds one application to leave a guild as six strings. It flattens them into a Parcel and back
 * so the bean can travel in an Intent. The fees are kept as text, and nothing here parses or adds
 * them.
 */
package com.gartavo.qiudai.module.uc.guild.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's application to leave a guild: its id and status, the guild's name and the fees to
 * pay (applayPrice is their total). Field names keep the server's spelling. Passed to the payment
 * screen as a Parcelable extra.
 */
public class GuildApplyQuitBean implements Parcelable {

    private String applayId;
    private String status;
    private String sociatyName;
    private String procedureFee;
    private String serviceFee;
    private String applayPrice;

    /**
     * Builds an empty bean, to be filled in field by field through the setters.
     */
    public GuildApplyQuitBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field
     * means changing both, or values land in the wrong fields.
     */
    protected GuildApplyQuitBean(Parcel in) {
        applayId = in.readString();
        status = in.readString();
        sociatyName = in.readString();
        procedureFee = in.readString();
        serviceFee = in.readString();
        applayPrice = in.readString();
    }

    /**
     * Android uses this to rebuild the bean from a Parcel and to size arrays of it.
     */
    public static final Creator<GuildApplyQuitBean> CREATOR = new Creator<GuildApplyQuitBean>() {
        @Override
        public GuildApplyQuitBean createFromParcel(Parcel in) {
            return new GuildApplyQuitBean(in);
        }

        @Override
        public GuildApplyQuitBean[] newArray(int size) {
            return new GuildApplyQuitBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written too and read back as null.
        dest.writeString(applayId);
        dest.writeString(status);
        dest.writeString(sociatyName);
        dest.writeString(procedureFee);
        dest.writeString(serviceFee);
        dest.writeString(applayPrice);
    }

    public String getApplayId() {
        return applayId;
    }

    public void setApplayId(String applayId) {
        this.applayId = applayId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSociatyName() {
        return sociatyName;
    }

    public void setSociatyName(String sociatyName) {
        this.sociatyName = sociatyName;
    }

    public String getProcedureFee() {
        return procedureFee;
    }

    public void setProcedureFee(String procedureFee) {
        this.procedureFee = procedureFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getApplayPrice() {
        return applayPrice;
    }

    public void setApplayPrice(String applayPrice) {
        this.applayPrice = applayPrice;
    }
}
