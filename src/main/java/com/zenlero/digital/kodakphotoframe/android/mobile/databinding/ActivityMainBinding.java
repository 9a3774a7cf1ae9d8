/*
 * Holds typed references to the views of the activity_main layout: three ConstraintLayouts, four
 * images, a RecyclerView inside a SwipeRefreshLayout search path, and three text views. inflate
 * creates the layout and hands its root to bind, which finds each child by ID in alphabetical
 * order and throws on the first one absent. One field, clParent, is not looked up at all but is
 * the root itself, so it and getRoot() always return the same object. All references are final and
 * set once in the private constructor.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Top-level view of the layout; the same object is also stored in clParent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHomeAdd;

    @NonNull
    public final ConstraintLayout clNoContent;

    /**
     * The root view itself, not a child; bind assigns it by casting rootView, so no ID check
     * guards this field.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView ivDown;

    @NonNull
    public final ImageView ivHomeDef;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final RecyclerView recycleDevices;

    /**
     * Found as a descendant of the root like the other views, not as the root, so the root must
     * stay a ConstraintLayout for the casts in bind to pass.
     */
    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    @NonNull
    public final TextView tvAddHint;

    @NonNull
    public final TextView tvNoBound;

    @NonNull
    public final TextView tvText;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHomeAdd,
                                @NonNull ConstraintLayout clNoContent, @NonNull ConstraintLayout clParent,
                                @NonNull ImageView ivDown, @NonNull ImageView ivHomeDef,
                                @NonNull ImageView ivLogo, @NonNull ImageView ivUser,
                                @NonNull RecyclerView recycleDevices, @NonNull SwipeRefreshLayout srlRefresh,
                                @NonNull TextView tvAddHint, @NonNull TextView tvNoBound,
                                @NonNull TextView tvText) {
        this.rootView = rootView;
        this.clHomeAdd = clHomeAdd;
        this.clNoContent = clNoContent;
        this.clParent = clParent;
        this.ivDown = ivDown;
        this.ivHomeDef = ivHomeDef;
        this.ivLogo = ivLogo;
        this.ivUser = ivUser;
        this.recycleDevices = recycleDevices;
        this.srlRefresh = srlRefresh;
        this.tvAddHint = tvAddHint;
        this.tvNoBound = tvNoBound;
        this.tvText = tvText;
    }

    /**
     * Gives back the ConstraintLayout root, identical to clParent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false so the parent only provides layout parameters; the view is
     * added afterwards only when attachToParent is true, and then parent must not be null.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Resolves eleven children by lookup plus clParent by cast; a lookup that finds a view of
     * another type throws ClassCastException rather than breaking to the error path.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block is the only way to reach the error path, and it
        // skips the constructor entirely.
        missingId:
        {
            id = R.id.cl_home_add;
            ConstraintLayout clHomeAdd = ViewBindings.findChildViewById(rootView, id);
            if (clHomeAdd == null) {
                break missingId;
            }

            id = R.id.cl_no_content;
            ConstraintLayout clNoContent = ViewBindings.findChildViewById(rootView, id);
            if (clNoContent == null) {
                break missingId;
            }

            // No lookup and no update of id here, because the root carries this ID; this cast is
            // also the first place a non-ConstraintLayout root fails, before iv_down is tried.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.iv_down;
            ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.iv_home_def;
            ImageView ivHomeDef = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeDef == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.recycle_devices;
            RecyclerView recycleDevices = ViewBindings.findChildViewById(rootView, id);
            if (recycleDevices == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            id = R.id.tv_add_hint;
            TextView tvAddHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAddHint == null) {
                break missingId;
            }

            id = R.id.tv_no_bound;
            TextView tvNoBound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoBound == null) {
                break missingId;
            }

            // Last required view: if tv_text alone were missing, every earlier lookup would
            // succeed and id would still equal R.id.tv_text at the throw.
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // rootView is cast again for the rootView parameter; the result is the same object
            // already held in clParent.
            return new ActivityMainBinding((ConstraintLayout) rootView, clHomeAdd, clNoContent, clParent,
                    ivDown, ivHomeDef, ivLogo, ivUser, recycleDevices, srlRefresh, tvAddHint, tvNoBound,
                    tvText);
        }
        // Converts the failing int ID into its full resource name, for example ending in
        // ":id/srl_refresh", so the exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
