/*
 * Saves a bitmap as a JPEG into the shared DCIM area, and draws the app icon with up to three text
 * lines onto a new bitmap. Below Android Q saving needs the storage write permission. When it is
 * missing, the public saveImage keeps the activity, name and bitmap in static fields, shows a
 * dialog and requests the permission. The host activity must then forward its result to
 * onRequestPermissionResult, which saves and clears those fields. On Q and above the image goes
 * through MediaStore; below Q it is written as a file and registered.
 */
package com.dalvevo.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.dalvevo.util.dialog.EsdkDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ImageUtil {
    /**
     * Used both when requesting the permission and when matching the result, so the callback saves
     * only for requests made here.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * These three fields carry one pending save from saveImage to onRequestPermissionResult; a
     * second call before the result arrives replaces them.
     */
    private static String tempImageName;
    private static Bitmap tempImage;
    private static Activity tempActivity;

    /**
     * 保存图片
     *
     * @param message       在没有判论权力时提示用户的消息
     * @param positiveText   是的按钮旁边写的文字
     * @param negativeText 不是按钮旁边的文字
     * @param pic           所需保存的图片bitmap
     * @param imagePath     保存的图片名字
     */
    public static boolean saveImage(final Activity activity, String message, String positiveText, String negativeText, String imagePath, Bitmap pic) {
        // Returns true only if the image was saved during this call. False covers bad input, no
        // message to ask with, and the case where the dialog is shown and saving is left to the
        // permission callback.
        if (pic == null || activity == null) {
            return false;
        }
        tempActivity = activity;
        tempImage = pic;
        if (TextUtils.isEmpty(imagePath)) {
            // With no name given, the name is the current time in GMT+08 in the pattern
            // yyyy-MM-dd_HH:mm:ss, followed by .jpg.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            tempImageName = df.format(new Date(System.currentTimeMillis())) + ".jpg";
        } else {
            tempImageName = imagePath;
        }
        boolean hasPermission = (ActivityCompat.checkSelfPermission(tempActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        // From Q on, the save goes through MediaStore, which needs no write permission, so the
        // permission state is ignored there.
        boolean hasQPermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);

        //如果有权限,则保存
        if (hasPermission || hasQPermission) {
            Boolean result = saveImage(tempActivity, tempImageName, tempImage);
            tempActivity = null;
            tempImageName = null;
            tempImage = null;
            return result;
        }

        // With no message the user is never asked; false is returned and the fields set above stay
        // in place.
        if (TextUtils.isEmpty(message)) {
            return false;
        }

        if (TextUtils.isEmpty(positiveText)) {
            positiveText = "Sure";
        }
        if (TextUtils.isEmpty(negativeText)) {
            negativeText = "Cancel";
        }

        // Only the positive button requests the permission; the negative one does nothing, so the
        // pending save stays until a later call.
        DialogUtil.getAlertDialog(tempActivity, message, positiveText, negativeText, new EsdkDialog.AlertDialogListener() {
            @Override
            public void onPositive() {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
            }

            @Override
            public void onNegative() {

            }
        }).show();

        return false;
    }

    /**
     * 权限回调
     */
    public static void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denied grant ends the call before the fields are cleared. An empty array passes this
        // loop.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return;
            }
        }
        // Results for other request codes skip the save but still clear the pending fields.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            saveImage(tempActivity, tempImageName, tempImage);
        }
        tempActivity = null;
        tempImageName = null;
        tempImage = null;
    }

    /**
     * 保存图片，并会自动在系统相册中刷图
     *
     * @param activity  context
     * @param imageName 保存的图片名字
     * @param bitmap    图片bitmap文件
     * @return 保存成功与否
     */
    private static boolean saveImage(Activity activity, String imageName, Bitmap bitmap) {
        //创建路径
        String storePath;
        String brand = Build.BRAND;
        // Two specific brand values store under DCIM/Camera, and every other device stores
        // directly under DCIM.
        if (brand.equals("Xiaomi")) {
            // 小米手机
            storePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + imageName;
        } else if (brand.equalsIgnoreCase("Huawei")) {
            // 华为手机
            storePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + imageName;
        } else {
            // 其他手机
            storePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + imageName;
        }

        // From Q on, the image is handed to MediaStore, and the path built above goes unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveSignImage(activity, imageName, bitmap);
        }
        File file = new File(storePath);
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            // Written as JPEG at quality 90. Only after a successful compress is the file's
            // absolute path inserted into MediaStore's external images table.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }

        } catch (FileNotFoundException e) {
            LogUtil.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage());
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            LogUtil.e("IOException", "IOException:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        // 最后通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + storePath)));
        return true;
    }

    private static boolean saveSignImage(Context context, String imageName, Bitmap bitmap) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);

            // On Q and above, RELATIVE_PATH places the image under DCIM; below Q, DATA is set to
            // the public Pictures directory path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //保存的路径
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            } else {
                //路径
                String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
                //保存的路径
                values.put(MediaStore.Images.Media.DATA, savePath);
            }

            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            // insert creates the MediaStore row and returns its content Uri; null means no row was
            // made, and the bitmap isn't written.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            // The bitmap is written as JPEG at quality 90 through a stream opened on that Uri; any
            // exception returns false.
            OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 将应用图标和三行文字绘制到 bitmap
     *
     * @param context context
     * @param fontSize size of text
     * @param fontColor color of text
     */
    public static Bitmap userNameAndPasswordAsBitmap(Context context,String line_1, String line_2, String line_3, float fontSize, int fontColor) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(fontColor);
        textPaint.setTextAlign(Paint.Align.LEFT);

        //icon
        PackageManager pm = context.getPackageManager();
        Bitmap docScanLogo = null;
        try {
            // A package name that can't be found is caught and leaves the icon null, which selects
            // the fixed 300 by 400 layout.
            docScanLogo = drawableToBitmap(pm.getApplicationInfo(PackageUtil.getPackageName(context), 0).loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //bitmap size
        int width = 300;
        int height = 400;

        // Without an icon, the midpoint is (150, 200), so text starts at x 0 and the first
        // baseline sits at y 240.
        Point logoPoint = new Point(150, 133);
        if (docScanLogo != null) {
            // The canvas is twice the icon's width and three times its height. For a 96 by 96 icon
            // it is 192 by 288, with logoPoint (48, 48) and midpoint (96, 144). The icon is drawn
            // at (48, 48), centred horizontally, and text starts at x 48.
            width = docScanLogo.getWidth() * 2;
            height = docScanLogo.getHeight() * 3;
            logoPoint = new Point(docScanLogo.getWidth() / 2, docScanLogo.getHeight() / 2);
        }

        Point bitmapMid = new Point(width / 2, height / 2);

        Matrix mLogoMatrix = new Matrix();
        mLogoMatrix.postTranslate(bitmapMid.x - logoPoint.x, logoPoint.y);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE); //default background color
        Canvas canvas = new Canvas(bitmap);

        if (docScanLogo != null) {
            canvas.drawBitmap(docScanLogo, mLogoMatrix, null);
        }

        Rect line1Rect = new Rect();
        // An empty line is skipped and its Rect keeps zero height, so the lines after it add no
        // height for it.
        if(!TextUtils.isEmpty(line_1)){
            textPaint.getTextBounds(line_1, 0, line_1.length(), line1Rect);
            canvas.drawText(line_1, bitmapMid.x - logoPoint.x, bitmapMid.y + 40, textPaint);
        }

        //username
        Rect line2Rect = new Rect();
        if(!TextUtils.isEmpty(line_2)){
            textPaint.getTextBounds(line_2, 0, line_2.length(), line2Rect);
            // Each baseline is the midpoint y plus the heights of the earlier lines plus 40, 60 or
            // 80. For a 20-pixel first line, the second sits at midpoint y plus 80.
            canvas.drawText(line_2, bitmapMid.x - logoPoint.x, bitmapMid.y + line1Rect.height() + 60, textPaint);
        }

        //password
        Rect line3Rect = new Rect();
        if(!TextUtils.isEmpty(line_3)){
            textPaint.getTextBounds(line_3, 0, line_3.length(), line3Rect);
            canvas.drawText(line_3, bitmapMid.x - logoPoint.x, bitmapMid.y + line1Rect.height() + line2Rect.height() + 80, textPaint);
        }

        return bitmap;
    }

    /**
     * A BitmapDrawable that holds a bitmap returns that bitmap directly; any other drawable is
     * rendered onto a new ARGB_8888 bitmap of its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables without an intrinsic size, such as a plain colour, report -1, so a 1 by 1
        // bitmap is used instead.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
