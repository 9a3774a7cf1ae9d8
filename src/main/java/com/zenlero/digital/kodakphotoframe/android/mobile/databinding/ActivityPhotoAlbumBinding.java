/*
 * Holds typed references to the views of the activity_photo_album layout: a return image, a
 * ProgressBar, a RecyclerView, error and title texts and a divider View. inflate builds the layout
 * and passes its root to bind, which finds each child by ID in alphabetical order and throws on
 * the first one absent. The field layoutAlbumSelect is not a child but the root itself, so it and
 * getRoot() always return the same object.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityPhotoAlbumBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot; also stored as layoutAlbumSelect.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivReturn;

    /**
     * The root view itself, assigned in bind by a cast with no lookup, since the root carries this
     * ID.
     */
    @NonNull
    public final ConstraintLayout layoutAlbumSelect;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final RecyclerView recycleAlbumSelect;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    private ActivityPhotoAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReturn,
                                      @NonNull ConstraintLayout layoutAlbumSelect,
                                      @NonNull ProgressBar pbProgress, @NonNull RecyclerView recycleAlbumSelect,
                                      @NonNull TextView tvError, @NonNull TextView tvTitle,
                                      @NonNull View vLine) {
        this.rootView = rootView;
        this.ivReturn = ivReturn;
        this.layoutAlbumSelect = layoutAlbumSelect;
        this.pbProgress = pbProgress;
        this.recycleAlbumSelect = recycleAlbumSelect;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment: the caller must place the returned root in a window or
     * container.
     */
    @NonNull
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only provides layout parameters; the view joins it only when
     * attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_photo_album, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup searches below rootView and must match its declared type; a mismatch throws
     * ClassCastException instead of breaking to the error path.
     */
    @NonNull
    public static ActivityPhotoAlbumBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_return;
            ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivReturn == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout; id still holds
            // R.id.iv_return here, but the error path below is not reached on this failure.
            ConstraintLayout layoutAlbumSelect = (ConstraintLayout) rootView;

            id = R.id.pb_progress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.recycle_album_select;
            RecyclerView recycleAlbumSelect = ViewBindings.findChildViewById(rootView, id);
            if (recycleAlbumSelect == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Plain View type, so whatever view carries v_line is accepted.
            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new ActivityPhotoAlbumBinding((ConstraintLayout) rootView, ivReturn, layoutAlbumSelect,
                    pbProgress, recycleAlbumSelect, tvError, tvTitle, vLine);
        }
        // Converts the failing ID into its full resource name; for example, with no tv_error in
        // the layout, the message would end in ":id/tv_error".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
