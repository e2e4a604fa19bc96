package com.valberio.valberio.util;

import android.support.design.widget.TextInputLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valberio.valberio.R;

/**
 * Static helpers the binding classes call to put values on views.
 */
public class ViewBinder {

    public static void loadImage(ImageView imageView, String url) {
        // Glide.with ties the request to the lifecycle of the view's context.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Shows the placeholder image until the picture has loaded, and in place of a missing one.
     */
    public static void loadPlaceholderImage(ImageView imageView, String url) {
        // Glide shows the placeholder both while loading and when url is null.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
                .into(imageView);
    }

    /**
     * A null errorText clears the error that is shown.
     */
    public static void setErrorText(TextInputLayout textInputLayout, String errorText) {
        textInputLayout.setError(errorText);
    }
}
