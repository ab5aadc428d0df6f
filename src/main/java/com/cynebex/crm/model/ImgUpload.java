/*
 * Wraps one picture string, which is set through the public field and read by getPicture.
 */
package com.cynebex.crm.model;

public class ImgUpload {

    public String picture;

    public String getPicture() {
        return picture;
    }
}
