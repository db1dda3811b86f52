/*
 * Wraps the single pic field, the frame file for one VIP level; the file's kind is not recorded
 * here.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * The frame a VIP level shows on its mic seat: an image, a gif or an svga file.
 */
public class VipMicBean implements Serializable {

    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
