/*
 * Describes one advert item that Gson reads from JSON: text fields for the id, image, package,
 * store link and position, plus two Integer flags. Plain getters and setters expose every field,
 * and Serializable lets the object travel through Java serialization.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NativeAdvertiseModel implements Serializable {

    /**
     * The explicit version id keeps serialized copies readable across field changes; a new value
     * stops older copies from being read.
     */
    private static final long serialVersionUID = -796801723952842173L;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Boxed Integer, so a missing or null "image_active" key leaves this null, and unboxing that
     * into an int throws NullPointerException.
     */
    @SerializedName("image_active")
    @Expose
    private Integer imageActive;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("playstore_link")
    @Expose
    private String playstoreLink;
    /**
     * Position is kept as a String, so Gson stores both JSON 2 and "2" as the text "2", and
     * comparisons must be made on strings.
     */
    @SerializedName("position")
    @Expose
    private String position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getImageActive() {
        return imageActive;
    }

    public void setImageActive(Integer imageActive) {
        this.imageActive = imageActive;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPlaystoreLink() {
        return playstoreLink;
    }

    public void setPlaystoreLink(String playstoreLink) {
        this.playstoreLink = playstoreLink;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

}
