package com.renravan.renravan.utils.image;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f.a.b_2;
import com.bumptech.glide.f.e;
import com.renravan.renravan.R;
import com.renravan.renravan.base.MyApplication;

/**
 * Shared helpers that load images into an ImageView, using the application context rather than the
 * view's context.
 */
public class GlideUtils {

    /**
     * 设置图片
     */
    public static void showImgInside(ImageView imageView, String url) {
        e options = new e()
                .a(R.drawable.default_banner)
                .b(R.drawable.default_banner);

        c_2.b(MyApplication.getInst())
                .a(url)
                .a(options)
                .a(imageView);
    }

    /**
     * 设置图片圆角
     */
    public static void concerImg(ImageView imageView, int id, String url) {
        e options = new e().a(id).b(id);
        // The request delivers a Bitmap to this target, so the rounding happens in setResource and
        // not in a transform.
        c_2.b(MyApplication.getInst()).c().a(url).a(options).a(new b_2(imageView) {
            //在setResource里去设置drawable到imageView
            @Override
            protected void setResource(Bitmap resource) {
                // Create a new RoundedBitmapDrawable
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(MyApplication.getInst().getResources(), resource);
                // This radius is 15 pixels, not dp, so it looks smaller on dense screens than
                // GlideRoundTransform(15).
                drawable.setCornerRadius(15);
                // The view is captured when the request is made, so it is checked again here
                // before the drawable is set.
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
    }

    public static void concerImg(ImageView imageView, int id) {
        // GlideRoundTransform(15) means 15 dp, converted to pixels by its constructor.
        e options = new e().a(R.drawable.default_list).b(R.drawable.default_list).a(new GlideRoundTransform(15));
        // Any id of zero or less counts as missing, and R.drawable.img_banner is loaded instead.
        if (id <= 0) {
            c_2.b(MyApplication.getInst())
                    .a(R.drawable.img_banner).a(options)
                    .a(imageView);
        } else {
            c_2.b(MyApplication.getInst())
                    .a(id).a(options)
                    .a(imageView);
        }
    }

    /**
     * 设置图片圆形
     */
    public static void circleImg(ImageView imageView, int id, String url) {
        e options = new e().e().a(id).b(id);
        c_2.b(MyApplication.getInst()).c().a(url).a(options).a(new b_2(imageView) {
            //在setResource里去设置drawable到imageView
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(MyApplication.getInst().getResources(), resource);
                // A circular drawable is clipped to a circle whose diameter is the shorter side of
                // the bitmap.
                drawable.setCircular(true);
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
    }

    public static void circleImg(ImageView imageView, int id) {
        // default_pic is always used here, whatever the id argument is.
        e options = new e()
                .e()
                .a(R.drawable.default_pic)
                .b(R.drawable.default_pic);

        c_2.b(MyApplication.getInst())
                .c().a(id)
                .a(options)
                .a(new b_2(imageView) {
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
        // These are the same options and request as showImgInside.
        e options = new e()
                .a(R.drawable.default_banner)
                .b(R.drawable.default_banner);
        c_2.b(MyApplication.getInst())
                .a(url)
                .a(options)
                .a(imageView);
    }
}
