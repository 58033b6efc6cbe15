/*
 * Lets a screen take a photo with the camera or pick one from the gallery, then save it as a JPEG
 * and pass it on. A subclass first calls getPermission, which ends in
 * onSucceed(REQUEST_PERMISSION) once camera and storage access are held. It then calls useCamera,
 * selectPhoto or one of their Big forms. These store the crop flag and target size in fields
 * before the picker opens. onActivityResult reads those fields when the result returns, so
 * starting a second pick before the first returns replaces them. The decoded bitmap,
 * square-cropped when asked, is written to the internal cache and handed to onCrop with its path.
 */
package com.dorvelia.fz_tools.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A screen that takes a photo or picks one, crops it to a square (a small one, or a big one for the
 * …Big forms) and hands onCrop the bitmap and the file it was saved to.
 */
public abstract class BasePhotoActivity extends BaseActivity {

    /**
     * Public so a subclass can tell this request apart in onSucceed; the two private codes let
     * onActivityResult tell camera results from gallery results, and the two sizes are the pixel
     * side of the cropped square.
     */
    public static final int REQUEST_PERMISSION = 100;
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_PICK = 1002;
    private static final int SIZE = 300;
    private static final int SIZE_BIG = 800;

    private File mCameraFile;
    private boolean mCrop;
    private int mSize = SIZE;

    /** Asks for the camera and storage; onSucceed follows once they are granted. */
    public void getPermission() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Below API 23 permissions are granted at install, so the check is skipped; otherwise a
        // single missing permission is enough to request both again.
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, REQUEST_PERMISSION);
                    return;
                }
            }
        }
        // Reached only when nothing was missing, so no system dialog is shown and the subclass is
        // told at once.
        onSucceed(REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ShowToast("请允许使用相机和存储");
                return;
            }
        }
        // The request code is passed through unchanged, so an override can tell this request from
        // any other the subclass makes.
        onSucceed(requestCode);
    }

    /**
     * Empty hook; subclasses override it to start the camera or gallery once access is held.
     */
    public void onSucceed(int requestCode) {
    }

    public void useCamera(boolean crop) {
        mCrop = crop;
        mSize = SIZE;
        // The camera writes the full-size image straight into this file, named by the current time
        // in the app's external cache, so onActivityResult reads the file and not the returned
        // intent.
        mCameraFile = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void selectPhoto(boolean crop) {
        mCrop = crop;
        mSize = SIZE;
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), REQUEST_PICK);
    }

    /**
     * mSize is set after useCamera returns because useCamera resets it to SIZE; setting it first
     * would be overwritten. selectPhotoBig relies on the same order.
     */
    public void useCameraBig(boolean crop) {
        useCamera(crop);
        mSize = SIZE_BIG;
    }

    public void selectPhotoBig(boolean crop) {
        selectPhoto(crop);
        mSize = SIZE_BIG;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for any other request are left to the superclass alone.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_PICK)) {
            return;
        }
        try {
            Bitmap bitmap;
            if (requestCode == REQUEST_CAMERA) {
                bitmap = BitmapFactory.decodeFile(mCameraFile.getAbsolutePath());
            } else {
                // The gallery hands back a content Uri, so the image is read through the content
                // resolver.
                InputStream in = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
            // Decoding gives null when the data is not an image the platform can read.
            if (bitmap == null) {
                ShowToast("图片读取失败");
                return;
            }
            if (mCrop) {
                // Cuts the largest centred square: for 1200×900, side is 900 and the offsets are
                // 150 and 0, and the square is then scaled to 300×300 (800×800 for the Big forms).
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
                bitmap = Bitmap.createScaledBitmap(bitmap, mSize, mSize, true);
            }
            // The file is written whether or not the image was cropped; an uncropped photo is
            // saved at its full decoded size.
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            onCrop(bitmap, file.getAbsolutePath());
        } catch (IOException e) {
            ShowToast("图片读取失败");
        }
    }

    /**
     * Empty hook that receives the final bitmap and the absolute path of the saved JPEG.
     */
    protected void onCrop(Bitmap bitmap, String path) {
    }
}
