/*
 * Serves one banner page: createView builds a centre-cropped ImageView and UpdateUI passes that
 * page's url to GlideUtils.showImg.
 */
package com.renravan.renravan.utils.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * A banner page: one image loaded from its url.
 */
public class BannerViewImageHolder implements Holder<String> {

    /**
     * Set only in createView, so UpdateUI needs createView first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        GlideUtils.showImg(imageView, data);
    }
}
