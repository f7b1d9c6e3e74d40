/*
 * Shrinks local images into JPEG copies in the app cache, then sends them to the server as one
 * multipart request. uploadImage starts a ProcessImageBeforeUpload task. Its doInBackground
 * decodes, downsamples, rotates and compresses each path off the main thread. Its onPostExecute
 * turns the resulting files into parts named "files" and enqueues the upload with the caller's
 * callback. The folder from getUploadCacheFolder is shared by the task and clearUploadCache, which
 * empties it.
 */
package agc.com.rest.upload;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rest.RestCallBack;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MediaUploader {
	public static final String MULTIPART_FORM_DATA = "multipart/form-datas";


	/**
	 * A new task is made on every call because an AsyncTask instance can be executed only once;
	 * the callback hears either a missing-file failure or the server's result.
	 */
	public static void uploadImage(List<String> pathFiles, String uploadDomain, RestCallBack<ArrayList<ImageUploadResponse>> callBack) {
		ProcessImageBeforeUpload handler = new ProcessImageBeforeUpload(callBack, uploadDomain);
		handler.execute(pathFiles);

	}

	/**
	 * Returns null when the path no longer exists; the file name sent in the part is the cache
	 * file's md5-based name, not the original's.
	 */
	private static MultipartBody.Part prepareFilePart(String partName, String filePath) {
		File file = new File(filePath);
		if (file.exists()) {
			RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
			return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
		}
		return null;
	}

	public static class ProcessImageBeforeUpload extends AsyncTask<List<String>, Integer, List<String>> {
		/**
		 * MAX_BITMAP_SIZE caps the ARGB_8888 target at 9 MiB (9,437,184 bytes); MAX_IMAGE_WIDTH
		 * caps the width measured after rotation.
		 */
		public static final int MAX_BITMAP_SIZE = 1024 * 1024 * 9;
		public static final int MAX_IMAGE_WIDTH = 1080;
		public static final int MAX_ACCEPT_FILE_SIZE = 1024 * 1024 * 2;
		public static final int COMPRESS_QUALITY = 75;
		public static final String FOLDER_NAME = "beefriend_upload";

		private RestCallBack<ArrayList<ImageUploadResponse>> callBack;
		private String uploadDomain;

		public ProcessImageBeforeUpload(RestCallBack<ArrayList<ImageUploadResponse>> callBack, String uploadDomain) {
			this.callBack = callBack;
			this.uploadDomain = uploadDomain;
		}

		@Override
		protected List<String> doInBackground(List<String>... listImageFiles) {
			ArrayList<String> processedFiles = new ArrayList<>();
			if (listImageFiles != null && listImageFiles.length > 0) {
				// Only the first list argument is processed; paths that fail are dropped, so the
				// result can be shorter than the input and its indices need not line up with it.
				List<String> filePaths = listImageFiles[0];
				for (int i = 0; i < filePaths.size(); i++) {
					String filePath = filePaths.get(i);
					String newPath = processImageBeforeUpload(filePath);
					if (newPath != null) {
						processedFiles.add(newPath);
					}
				}
			}
			return processedFiles;
		}


		/**
		 * Finds the largest power of two that still leaves the decoded image at least reqWidth by
		 * reqHeight; sides are swapped for 90 and 270 so they compare with the rotated target.
		 * Example: a 4000x3000 source with target 1080x810 gives halves of 2000 and 1500; the loop
		 * doubles to 2, then 1500/2 = 750 is below 810, so it stops at 2 and decodes 2000x1500.
		 */
		public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, int orientation) {
			// Raw height and width of image
			int height = options.outHeight;
			int width = options.outWidth;
			if (orientation == 90 || orientation == 270) {
				height = options.outWidth;
				width = options.outHeight;
			}
			int inSampleSize = 1;


			if (height > reqHeight || width > reqWidth) {

				final int halfHeight = height / 2;
				final int halfWidth = width / 2;


				while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
					inSampleSize *= 2;
				}
			}

			return inSampleSize;
		}

		/**
		 * Reads only the bounds first, works out a target size, then decodes once with the
		 * matching sample size and rotates to the EXIF orientation. Sampling only goes in powers
		 * of two and the bitmap is not resized afterwards, so the result can be larger than the
		 * target.
		 */
		private Bitmap loadImage(String uri) {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(uri, bounds);
			int width = bounds.outWidth;
			int height = bounds.outHeight;
			int orientation = 0;
			try {
				ExifInterface exif = new ExifInterface(uri);
				int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				// Only the three plain rotations map to degrees; mirrored or other EXIF values,
				// and any error reading the tags, leave 0.
				orientation = (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : 0);
				orientation = (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation);
				orientation = (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : orientation);
			} catch (Exception err) {
			}
			if (orientation == 90 || orientation == 270) {
				height = bounds.outWidth;
				width = bounds.outHeight;
			}

			int finalWidth = width;
			int finalHeight = height;

			// The width is capped at 1080 and the height follows the aspect ratio, so 4000x3000
			// becomes 1080x810.
			if (width > MAX_IMAGE_WIDTH) {
				int newWidth = MAX_IMAGE_WIDTH;
				int newHeight = newWidth * height / width;
				finalHeight = newHeight;
				finalWidth = newWidth;
			}

			LogUtils.d("TAG_UPLOAD | TAG_CONVERT_IMAGE | Max Width    = " + MAX_IMAGE_WIDTH + "       | " + uri + " | From: " + width + "x" + height + " --> to: " + finalWidth + "x" + finalHeight);

			// ARGB_8888 uses 4 bytes per pixel
			int bitmapSize = finalWidth * finalHeight * 4;
			// A tall image can still exceed the byte cap after the width limit: 1080x3000 needs
			// 12,960,000 bytes, so both sides shrink by the square root of the ratio, about 0.853,
			// to roughly 921x2560.
			if (bitmapSize > MAX_BITMAP_SIZE) {
				double scale = Math.sqrt(MAX_BITMAP_SIZE / (float) bitmapSize);
				finalWidth = (int) (finalWidth * scale);
				finalHeight = (int) (finalHeight * scale);
			}

			LogUtils.d("TAG_UPLOAD | TAG_CONVERT_IMAGE | Max size     = " + MAX_ACCEPT_FILE_SIZE + " KB | " + uri + " | From: " + width + "x" + height + " --> to: " + finalWidth + "x" + finalHeight);

			bounds.inSampleSize = calculateInSampleSize(bounds, finalWidth, finalHeight, orientation);
			LogUtils.d("TAG_UPLOAD | TAG_CONVERT_IMAGE | inSampleSize = " + bounds.inSampleSize + "          | " + uri + " | From: " + width + "x" + height + " --> to: " + width / bounds.inSampleSize + "x" + height / bounds.inSampleSize);

			// Must be cleared before the second decode; otherwise decodeFile would again read only
			// bounds and return no pixels.
			bounds.inJustDecodeBounds = false;
			Bitmap scaled = BitmapFactory.decodeFile(uri, bounds);
			scaled = rotateImage(scaled, orientation);
			return scaled;
		}

		private static Bitmap rotateImage(Bitmap img, int degree) {
			Matrix matrix = new Matrix();
			matrix.postRotate(degree);
			return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
		}


		/**
		 * The output name is the md5 of the input path plus .jpg, so the same source always maps
		 * to the same cache file and reprocessing overwrites it. A null path, a missing input or
		 * any exception during decoding or compressing gives null.
		 */
		private String processImageBeforeUpload(String filePath) {
			if (filePath == null) {
				return null;
			}
			File inputFile = new File(filePath);
			if (!inputFile.exists()) {
				return null;
			}

			String finalFolder = getUploadCacheFolder();
			File folder = new File(finalFolder);
			if (!folder.exists()) {
				folder.mkdirs();
			}

			String fileName = StringUtils.md5(filePath) + ".jpg";
			fileName = finalFolder + "/" + fileName;
			try {
				FileOutputStream out = new FileOutputStream(fileName);
				Bitmap bitmap = null;

				bitmap = loadImage(filePath);
				//compress
				bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);

				out.close();

				bitmap.recycle();
				File outputFile = new File(fileName);
				LogUtils.d("TAG_UPLOAD | TAG_CONVERT_IMAGE | SUCCESS: COMPRESS_QUALITY = " + COMPRESS_QUALITY + " | original = " + (inputFile.length() / 1024L) + " KB --> " + (1.0f * outputFile.length() / 1024f) + " KB | " + filePath + " --> Out = " + fileName);

			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.d("TAG_UPLOAD | TAG_CONVERT_IMAGE | FAIL: " + filePath + " | Err: " + e.toString());
				return null;
			}
			return fileName;
		}


		@Override
		protected void onPostExecute(List<String> processedPathFiles) {
			super.onPostExecute(processedPathFiles);
			MultipartBody.Part[] images = new MultipartBody.Part[processedPathFiles.size()];

			for (int i = 0; i < processedPathFiles.size(); i++) {
				File file = new File(processedPathFiles.get(i));
				LogUtils.d("TAG_UPLOAD | Reduce size --> Upload File = " + processedPathFiles.get(i) + "File size = " + (file.length() / 1024) + " KB");


				if (!file.exists()) {
					callBack.onFailure(null, new Throwable(String.format("File: %s does not exists!", processedPathFiles.get(i))));
					return;
				}
				images[i] = prepareFilePart("files", processedPathFiles.get(i));
			}

			//Upload to server
			GoSellApi.getGeneralService().uploadFiles(images, uploadDomain).enqueue(callBack);

		}
	}



	public static String getUploadCacheFolder() {
		return GoSellApplication.getInstance().getCacheDir() + "/" + ProcessImageBeforeUpload.FOLDER_NAME;
	}

	/**
	 * Deletes only the folder's direct entries and keeps the folder itself; a missing folder is a
	 * no-op.
	 */
	public static void clearUploadCache() {
		File folder = new File(getUploadCacheFolder());
		if (folder.exists() && folder.isDirectory()) {
			String[] children = folder.list();
			for (int i = 0; i < children.length; i++) {
				new File(folder, children[i]).delete();
			}
		}
	}
}
