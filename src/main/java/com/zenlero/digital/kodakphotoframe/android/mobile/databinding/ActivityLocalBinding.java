/*
 * Holds typed references to the views of the activity_local layout: a ConstraintLayout, a search
 * EditText, a return image, a RecyclerView, a SidebarView, two TextViews and a plain divider View.
 * Callers either call inflate, which builds the layout and passes its root to bind, or call bind
 * on a root they already have. bind resolves every child by ID and only then calls the private
 * constructor, so a binding is never built half-filled.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.SidebarView;

public final class ActivityLocalBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind casts the given root to
     * ConstraintLayout, so a layout with any other root type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAuto;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final RecyclerView recycleLocal;

    @NonNull
    public final SidebarView sidebarView;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    private ActivityLocalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAuto,
                                 @NonNull EditText etSearch, @NonNull ImageView ivReturn,
                                 @NonNull RecyclerView recycleLocal, @NonNull SidebarView sidebarView,
                                 @NonNull TextView tvDefault, @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.clAuto = clAuto;
        this.etSearch = etSearch;
        this.ivReturn = ivReturn;
        this.recycleLocal = recycleLocal;
        this.sidebarView = sidebarView;
        this.tvDefault = tvDefault;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no layout parameters from a container and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityLocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets the parent supply layout parameters without adding
     * the view; the view is added by hand only when asked, and attachToParent true with a null
     * parent fails at addView.
     */
    @NonNull
    public static ActivityLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_local, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup searches below rootView and is assigned to its declared type, so a view of
     * another type under a matching ID fails with ClassCastException instead of returning null.
     */
    @NonNull
    public static ActivityLocalBinding bind(@NonNull View rootView) {
        // Always holds the ID most recently tried, so after a break it names the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this block, skips the constructor and falls through to the
        // error path; since IDs are tried in alphabetical order, the first missing one is reported
        // even if several are absent.
        missingId:
        {
            id = R.id.cl_auto;
            ConstraintLayout clAuto = ViewBindings.findChildViewById(rootView, id);
            if (clAuto == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_return;
            ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivReturn == null) {
                break missingId;
            }

            id = R.id.recycle_local;
            RecyclerView recycleLocal = ViewBindings.findChildViewById(rootView, id);
            if (recycleLocal == null) {
                break missingId;
            }

            id = R.id.sidebar_view;
            SidebarView sidebarView = ViewBindings.findChildViewById(rootView, id);
            if (sidebarView == null) {
                break missingId;
            }

            id = R.id.tv_default;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Declared as plain View, so any view type carrying this ID is accepted.
            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new ActivityLocalBinding((ConstraintLayout) rootView, clAuto, etSearch, ivReturn,
                    recycleLocal, sidebarView, tvDefault, tvTitle, vLine);
        }
        // Turns the int ID back into its full resource name; for example, if tv_title were absent,
        // id would equal R.id.tv_title here and the message would end in ":id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
