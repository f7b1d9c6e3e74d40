/*
 * Holds the server's reply for one uploaded image, filled by Gson from the JSON keys named on each
 * field, and passes between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must visit the nine fields in the same order, and that order differs
 * from declaration order. writeValue tags each value with its type, so a null field comes back as
 * null. getImageId gives callers one identifier even when the server sent only some of the id
 * fields.
 */
package agc.com.rest.upload;

import agc.com.utils.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUploadResponse implements Parcelable {
	@SerializedName("id")
	@Expose
	private Long id;

	@SerializedName("imageId")
	@Expose
	private String imageId;

	@SerializedName("name")
	@Expose
	private String name;

	@SerializedName("content")
	@Expose
	private Long content;

	@SerializedName("urlPrefix")
	@Expose
	private String urlPrefix;

	@SerializedName("width")
	@Expose
	private Long width;

	@SerializedName("height")
	@Expose
	private Long height;

	@SerializedName("imageUUID")
	@Expose
	private String imageUUID;

	@SerializedName("extension")
	@Expose
	private String extension;


	public Long getId() {
		return id;
	}

	/**
	 * Picks the first usable identifier: imageId if non-empty, else imageUUID if non-empty, else
	 * id as text. When all three are missing the result is the text "null", since String.valueOf
	 * on a null Long yields that.
	 */
	public String getImageId() {
		if (!StringUtils.isEmpty(imageId)) {
			return imageId;
		}
		if (!StringUtils.isEmpty(imageUUID)) {
			return imageUUID;
		}
		return String.valueOf(id);
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getContent() {
		return content;
	}

	public void setContent(Long content) {
		this.content = content;
	}

	public String getUrlPrefix() {
		return urlPrefix;
	}

	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}

	public Long getWidth() {
		return width;
	}

	public void setWidth(Long width) {
		this.width = width;
	}

	public Long getHeight() {
		return height;
	}

	public void setHeight(Long height) {
		this.height = height;
	}

	public String getImageUUID() {
		return imageUUID;
	}

	public void setImageUUID(String imageUUID) {
		this.imageUUID = imageUUID;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the Parcel layout: createFromParcel reads the same nine values in the same
		// sequence, so adding, removing or moving a field means changing both places.
		dest.writeValue(this.id);
		dest.writeValue(this.name);
		dest.writeValue(this.imageUUID);
		dest.writeValue(this.imageId);
		dest.writeValue(this.extension);
		dest.writeValue(this.content);
		dest.writeValue(this.urlPrefix);
		dest.writeValue(this.width);
		dest.writeValue(this.height);
	}


	public static final Creator<ImageUploadResponse> CREATOR = new Creator<ImageUploadResponse>() {
		@Override
		public ImageUploadResponse createFromParcel(Parcel source) {
			// Built with the implicit no-argument constructor and filled field by field; each cast
			// holds only while this read order matches writeToParcel.
			ImageUploadResponse response = new ImageUploadResponse();
			response.id = (Long) source.readValue(Long.class.getClassLoader());
			response.name = (String)source.readValue(String.class.getClassLoader());
			response.imageUUID = (String)source.readValue(String.class.getClassLoader());
			response.imageId = (String)source.readValue(String.class.getClassLoader());
			response.extension = (String)source.readValue(String.class.getClassLoader());
			response.content = (Long) source.readValue(Long.class.getClassLoader());
			response.urlPrefix = (String)source.readValue(String.class.getClassLoader());
			response.width = (Long) source.readValue(Long.class.getClassLoader());
			response.height = (Long) source.readValue(Long.class.getClassLoader());
			return response;
		}

		@Override
		public ImageUploadResponse[] newArray(int size) {
			return new ImageUploadResponse[size];
		}
	};
}
