/*
 * Thin wrappers over Glide that load a URL into an ImageView, showing one image while loading and
 * another on failure. The variants add a circle crop, or a centre crop with rounded corners.
 */
package com.zenlero.digital.kodakphotoframe.android.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenlero.digital.kodakphotoframe.android.base.R;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Uses the default image both while loading and on error.
        loadImage(context, url, R.drawable.default_image, R.drawable.default_image, imageView);
    }

    public static void loadImage(Context context, String url, int placeholderRes, int errorRes, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, int placeholderRes, int errorRes, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public static void loadRoundCircleImage(Context context, String url, ImageView imageView, int radius, int placeholderRes) {
        // Centre crop runs before rounding, so the corners are cut from the already cropped image;
        // radius is in pixels, and the placeholder also serves as the error image.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }
}
