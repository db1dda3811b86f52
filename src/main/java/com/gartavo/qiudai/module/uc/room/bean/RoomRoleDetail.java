/*
 * One row of a room permission table. It pairs roleCode with roletitle and subCode with subTitle,
 * carries a fid number, and keeps one flag for each of the three role levels, all through plain
 * getters and setters.
 */
package com.gartavo.qiudai.module.uc.room.bean;

/**
 * A room function and whether the owner, super managers and managers have it.
 */
public class RoomRoleDetail {

    private String roleCode;
    private String roletitle;
    private String subCode;
    private String subTitle;
    private int fid;
    /**
     * All three flags are false until set, so an unset flag reads as that role lacking the
     * function.
     */
    private boolean ownerHas;
    private boolean superHas;
    private boolean adminHas;

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    /**
     * The getter keeps the field's lowercase t: it is getRoletitle, not getRoleTitle.
     */
    public String getRoletitle() {
        return roletitle;
    }

    public void setRoletitle(String roletitle) {
        this.roletitle = roletitle;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public boolean isOwnerHas() {
        return ownerHas;
    }

    public void setOwnerHas(boolean ownerHas) {
        this.ownerHas = ownerHas;
    }

    public boolean isSuperHas() {
        return superHas;
    }

    public void setSuperHas(boolean superHas) {
        this.superHas = superHas;
    }

    public boolean isAdminHas() {
        return adminHas;
    }

    public void setAdminHas(boolean adminHas) {
        this.adminHas = adminHas;
    }
}
