/*
 * Models a subcategory entry that Gson parses from JSON. Ten annotated text and Integer fields
 * come from the payload, and one unannotated boolean is set only through its setter. The getters
 * and setters do nothing but read and write the fields.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field stops older serialized copies from reading back.
 */
public class SubCategoryModel implements Serializable {

	private boolean CheckInstallOrNot;

	@SerializedName("app_link")
	@Expose
	private String appLink;
	@SerializedName("banner")
	@Expose
	private String banner;
	/**
	 * The field keeps the JSON key's underscore form, while its accessors are named getBannerimage
	 * and setBannerimage rather than after the field.
	 */
	@SerializedName("banner_image")
	@Expose
	private String banner_image;
	@SerializedName("cat_id")
	@Expose
	private String catId;
	@SerializedName("icon")
	@Expose
	private String icon;
	@SerializedName("image_active")
	@Expose
	private Integer imageActive;
	@SerializedName("is_active")
	@Expose
	private Integer isActive;
	@SerializedName("mapp_id")
	@Expose
	private String mappId;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("subcat_id")
	@Expose
	private String subcatId;

	public String getAppLink() {
		return appLink;
	}

	public String getBanner() {
		return banner;
	}

	public String getBannerimage() {
		return banner_image;
	}

	public String getCatId() {
		return catId;
	}

	public String getIcon() {
		return icon;
	}

	public Integer getImageActive() {
		return imageActive;
	}

	public Integer getIsActive() {
		return isActive;
	}

	public String getMappId() {
		return mappId;
	}

	public String getName() {
		return name;
	}

	public String getSubcatId() {
		return subcatId;
	}

	public boolean isCheckInstallOrNot() {
		return CheckInstallOrNot;
	}

	public void setAppLink(String appLink) {
		this.appLink = appLink;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setBannerimage(String banner_image) {
		this.banner_image = banner_image;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public void setCheckInstallOrNot(boolean checkInstallOrNot) {
		CheckInstallOrNot = checkInstallOrNot;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setImageActive(Integer imageActive) {
		this.imageActive = imageActive;
	}

	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}

	public void setMappId(String mappId) {
		this.mappId = mappId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSubcatId(String subcatId) {
		this.subcatId = subcatId;
	}

}
