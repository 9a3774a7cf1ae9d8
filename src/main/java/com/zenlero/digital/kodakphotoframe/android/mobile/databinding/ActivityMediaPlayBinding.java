/*
 * Holds typed references to the views of the activity_media_play layout: three images, a loading
 * ProgressBar, a time SeekBar, three text views and the media surface view wvMedia. inflate builds
 * the layout and passes its root to bind. bind confirms every child exists in alphabetical order
 * of ID name before the private constructor stores them in final fields, so a returned binding has
 * no null members.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.dorrolix.wlmedia.surface.WlSurfaceView;

public final class ActivityMediaPlayBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's
     * root must have that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivX;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final SeekBar seekTime;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDoneTime;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * Typed as the media library's surface view; bind assigns the found view to this type, so a
     * different view under wv_media throws ClassCastException.
     */
    @NonNull
    public final WlSurfaceView wvMedia;

    /**
     * Private, so callers get instances only through bind after every view has been checked.
     */
    private ActivityMediaPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
                                     @NonNull ImageView ivPlay, @NonNull ImageView ivX,
                                     @NonNull ProgressBar pbLoading, @NonNull SeekBar seekTime,
                                     @NonNull TextView tvDelete, @NonNull TextView tvDoneTime,
                                     @NonNull TextView tvTotalTime, @NonNull WlSurfaceView wvMedia) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.ivX = ivX;
        this.pbLoading = pbLoading;
        this.seekTime = seekTime;
        this.tvDelete = tvDelete;
        this.tvDoneTime = tvDoneTime;
        this.tvTotalTime = tvTotalTime;
        this.wvMedia = wvMedia;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no container layout parameters and is attached
     * nowhere.
     */
    @NonNull
    public static ActivityMediaPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so the parent only shapes layout parameters, then adds the view
     * by hand when attachToParent is true; that case needs a non-null parent.
     */
    @NonNull
    public static ActivityMediaPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_media_play, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each step sets id before its lookup, so whichever lookup returns null leaves id naming
     * exactly that view.
     */
    @NonNull
    public static ActivityMediaPlayBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out skips the constructor and jumps to the error path; lookups after the first
        // miss are never made.
        missingId:
        {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_x;
            ImageView ivX = ViewBindings.findChildViewById(rootView, id);
            if (ivX == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.seek_time;
            SeekBar seekTime = ViewBindings.findChildViewById(rootView, id);
            if (seekTime == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_done_time;
            TextView tvDoneTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDoneTime == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // Looked up last because wv_media sorts last: if it alone were missing, all eight
            // earlier lookups would succeed first.
            id = R.id.wv_media;
            WlSurfaceView wvMedia = ViewBindings.findChildViewById(rootView, id);
            if (wvMedia == null) {
                break missingId;
            }

            // The root is cast only after all nine children are found, so a wrong root type
            // surfaces only when every ID is present.
            return new ActivityMediaPlayBinding((ConstraintLayout) rootView, ivImage, ivPlay, ivX,
                    pbLoading, seekTime, tvDelete, tvDoneTime, tvTotalTime, wvMedia);
        }
        // getResourceName turns the int ID into its full name, for example one ending in
        // ":id/seek_time", for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
