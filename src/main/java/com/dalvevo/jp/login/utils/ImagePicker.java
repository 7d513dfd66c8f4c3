/*
 * Lets a fragment pick one gallery image and returns it as a name plus a lowercase hex string of
 * its JPEG bytes. imagePick stores the callback in a shared singleton and starts the picker. The
 * host must forward its activity result to onActivityResult, which loads the bitmap, shrinks it
 * until width plus height is at most 2000, encodes it at quality 80 and calls the stored callback.
 */
package com.dalvevo.jp.login.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.StringUtil;

import java.io.ByteArrayOutputStream;

public class ImagePicker {
	private static final String LOG_TAG = "ImagePicker";

	private static ImagePicker picker;
	
	private ImagePicker() {
		
	}
	
	public static String byte2hex(byte[] bytes) {
		final String HEX = "0123456789abcdef";
		char[] arr = HEX.toCharArray();
		StringBuilder sb = new StringBuilder();

		for (byte b : bytes) {
			// Masking after the shift drops sign extension, so a byte of -1 becomes "ff" instead
			// of giving a negative index.
			sb.append(arr[(b >> 4) & 0x0F]);
			sb.append(arr[b & 0x0F]);
		}

		return sb.toString();
	}
	
	public static ImagePicker getInstance(){
		if (picker == null) {
			picker = new ImagePicker();
		}
		return picker;
	}

	public byte[] bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		return baos.toByteArray();
	}


	private Callback callback;
	public interface Callback{
		public void onSuccess(String name,String imageHex);
	}

	public void imagePick(Fragment fragment, Callback callback) {
		// Only the latest callback is kept; a second imagePick before the result arrives replaces
		// the first.
		this.callback = callback;
		Intent lastImageIntent = new Intent(Intent.ACTION_PICK);
		lastImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		fragment.startActivityForResult(lastImageIntent, 2020);
	}

	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
		// 2020 is the code imagePick uses; 2021 is accepted as well.
		if ((requestCode == 2020 || requestCode == 2021) && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				int w;
				int h;
				Uri uri;
				try {
					uri = data.getData();
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
					if (bitmap == null) {
						return;
					}

					LogUtil.d(LOG_TAG, "压缩前，大小：" + bitmap.getByteCount()/1024 + "K ，宽：" + bitmap.getWidth() + " ，高：" + bitmap.getHeight());
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inPreferredConfig = Bitmap.Config.RGB_565;
					w = bitmap.getWidth();
					h = bitmap.getHeight();
					// Each pass cuts both sides by ten percent, truncated by the int compound
					// assignment: 1500x1000 becomes 1350x900, then 1215x810, then 1093x729, and
					// stops at a sum of 1822.
					while ((w + h) > 2000) {
						w *= 0.9;
						h *= 0.9;
					}

					// Both sides shrink together, so scaling is skipped only when the image was
					// already small enough.
					if (w < bitmap.getWidth() && h < bitmap.getHeight()) {
						bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
					}
					Log.i(LOG_TAG, "压缩后，大小：" + bitmap.getByteCount()/1024 + "K ，宽：" + bitmap.getWidth() + " ，高：" + bitmap.getHeight());
					// The name is derived from the bitmap's toString, not from its pixels.
					String name = StringUtil.getMD5(bitmap.toString());
					LogUtil.d(LOG_TAG, "name:" + name);
					String imageHex = ImagePicker.byte2hex(bitmap2Bytes(bitmap));
					callback.onSuccess(name,imageHex);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
