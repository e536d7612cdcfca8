/*
 * Launch PictureSelector screens for choosing or taking one image, with cropping and compression
 * enabled. Both methods deliver their result to the given activity under
 * PictureConfig.CHOOSE_REQUEST, so the activity must handle that request code in its result
 * callback.
 */
package com.renravan.renravan.utils.image;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureUtils {

    /**
     * 打开相册(照片)
     *
     * @param activity activity
     */
    public static void chooseSinglePic(Activity activity) {
        // Single-selection gallery of images in a four-column grid, with preview and the
        // in-gallery camera turned off and crop and compression on.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .enableCrop(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * 打开相机
     * @param activity activity
     */
    public static void openCamera(Activity activity) {
        // Opens the camera directly and crops the photo to a 3:4 aspect ratio before compressing
        // it.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .withAspectRatio(3, 4)
                .sizeMultiplier(0.5f)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
