/*
 * Static helpers that load images into an ImageView through Glide, each setting placeholder and
 * error drawables. Requests use the application instance from MyApplication.getInst(), so they are
 * not bound to an activity's lifecycle. URL-based rounded and circular loads decode to a Bitmap
 * and wrap it in a RoundedBitmapDrawable inside a BitmapImageViewTarget's setResource. The rounded
 * resource-id overload instead applies GlideRoundTransform to the load.
 */
package com.renravan.renravan.utils.image;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.renravan.renravan.R;
import com.renravan.renravan.base.MyApplication;

public class GlideUtils {

    /**
     * 设置图片
     */
    public static void showImgInside(ImageView imageView, String url) {
        // Uses the same options and request as showImg below.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_banner)
                .error(R.drawable.default_banner);

        Glide.with(MyApplication.getInst())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 设置图片圆角
     */
    public static void concerImg(ImageView imageView, int id, String url) {
        // The caller's drawable id serves as both the placeholder and the error image.
        RequestOptions options = new RequestOptions().placeholder(id).error(id);
        // asBitmap makes Glide hand setResource a raw Bitmap, which is needed to build the
        // RoundedBitmapDrawable.
        Glide.with(MyApplication.getInst()).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(imageView) {
            //在setResource里去设置drawable到imageView
            @Override
            protected void setResource(Bitmap resource) {
                // Create a new RoundedBitmapDrawable
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(MyApplication.getInst().getResources(), resource);
                // The radius here is 15 raw pixels, unlike GlideRoundTransform(15) in the overload
                // below, which scales by screen density.
                drawable.setCornerRadius(15);
                // Guards the view before setting the drawable.
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
    }

    public static void concerImg(ImageView imageView, int id) {
        // Corners are rounded by GlideRoundTransform at 15 dp, with default_list shown while
        // loading or on failure.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_list).error(R.drawable.default_list).transform(new GlideRoundTransform(15));
        // A zero or negative id falls back to the img_banner resource instead of loading the given
        // id.
        if (id <= 0) {
            Glide.with(MyApplication.getInst())
                    .load(R.drawable.img_banner).apply(options)
                    .into(imageView);
        } else {
            Glide.with(MyApplication.getInst())
                    .load(id).apply(options)
                    .into(imageView);
        }
    }

    /**
     * 设置图片圆形
     */
    public static void circleImg(ImageView imageView, int id, String url) {
        // centerCrop runs before setCircular, so the circle is cut from an image already cropped
        // to the view's shape.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(id).error(id);
        Glide.with(MyApplication.getInst()).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(imageView) {
            //在setResource里去设置drawable到imageView
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(MyApplication.getInst().getResources(), resource);
                drawable.setCircular(true);
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
    }

    /**
     * Loads a drawable resource id as a circle; unlike the rounded overload, the id is loaded as
     * given with no fallback.
     */
    public static void circleImg(ImageView imageView, int id) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic);

        Glide.with(MyApplication.getInst())
                .asBitmap().load(id)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(MyApplication.getInst().getResources(), resource);
                        drawable.setCircular(true);
                        if (imageView != null) {
                            imageView.setImageDrawable(drawable);
                        }
                    }
                });
    }

    /**
     * 设置图片
     */
    public static void showImg(ImageView imageView, String url) {
        // Plain load with default_banner as placeholder and error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_banner)
                .error(R.drawable.default_banner);
        Glide.with(MyApplication.getInst())
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
