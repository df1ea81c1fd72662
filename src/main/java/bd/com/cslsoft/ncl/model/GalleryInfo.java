/*
 * Serializable data holder that mixes gallery-folder fields with per-photo album fields, all
 * exposed through plain getters and setters with no logic.
 */
package bd.com.cslsoft.ncl.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java object serialization write instances. Every field is an int
 * or a String, both serializable, so no field blocks it.
 */
public class GalleryInfo implements Serializable {
	private int gellaryFolderID;
	private int phoneID;
	private String gellaryFolderName;
	private String gellaryFolderDate;
	private String gellaryThumbnailPhotoUrl;
	private String description;
	/**
	 * seqNo is an int that stays 0 until set; nothing here sorts by it or checks it for
	 * duplicates.
	 */
	private int seqNo;

	/**
	 * Kept as a String rather than a boolean, so the accessor is getIsImage rather than isImage,
	 * and no code here interprets its value.
	 */
	private String isImage;
	/**
	 * albumDate, like gellaryFolderDate, is text with no parsing or format check.
	 */
	private String albumDate;
	private String caption;
	private String albumPhotoUrl;
	/**
	 * Separate from gellaryThumbnailPhotoUrl; setting one never fills the other.
	 */
	private String albumThumnailPhotoUrl;

	public int getGellaryFolderID() {
		return gellaryFolderID;
	}

	public void setGellaryFolderID(int gellaryFolderID) {
		this.gellaryFolderID = gellaryFolderID;
	}

	public String getGellaryFolderName() {
		return gellaryFolderName;
	}

	public void setGellaryFolderName(String gellaryFolderName) {
		this.gellaryFolderName = gellaryFolderName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGellaryFolderDate() {
		return gellaryFolderDate;
	}

	public void setGellaryFolderDate(String gellaryFolderDate) {
		this.gellaryFolderDate = gellaryFolderDate;
	}

	public String getGellaryThumbnailPhotoUrl() {
		return gellaryThumbnailPhotoUrl;
	}

	public void setGellaryThumbnailPhotoUrl(String gellaryThumbnailPhotoUrl) {
		this.gellaryThumbnailPhotoUrl = gellaryThumbnailPhotoUrl;
	}

	public int getPhoneID() {
		return phoneID;
	}

	public void setPhoneID(int phoneID) {
		this.phoneID = phoneID;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	/*ALBUM*/
	public String getIsImage() {
		return isImage;
	}

	public void setIsImage(String isImage) {
		this.isImage = isImage;
	}

	public String getAlbumDate() {
		return albumDate;
	}

	public void setAlbumDate(String albumDate) {
		this.albumDate = albumDate;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getAlbumPhotoUrl() {
		return albumPhotoUrl;
	}

	public void setAlbumPhotoUrl(String albumPhotoUrl) {
		this.albumPhotoUrl = albumPhotoUrl;
	}

	public String getAlbumThumnailPhotoUrl() {
		return albumThumnailPhotoUrl;
	}

	public void setAlbumThumnailPhotoUrl(String albumThumnailPhotoUrl) {
		this.albumThumnailPhotoUrl = albumThumnailPhotoUrl;
	}
}
