/*
 * Holds typed references to the eleven views of the activity_login layout: two buttons, the
 * user-name and password fields, two images and five text views, under a NestedScrollView root.
 * inflate builds the layout and delegates to bind. bind checks that each view exists before the
 * private constructor stores them all in final fields, so every field is set once and never
 * reassigned. The layout must keep every listed ID and its view type; removing or retyping one
 * makes bind throw instead of returning a binding with a null field.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Root of the layout, typed as NestedScrollView because bind casts the passed root to that
     * class without checking it first.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnRegistered;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final ImageView ivAcceptSelect;

    @NonNull
    public final ImageView ivLoginIcon;

    @NonNull
    public final TextView tvAcceptText;

    @NonNull
    public final TextView tvForgetPass;

    @NonNull
    public final TextView tvLoginTitle;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final TextView tvUser;

    /**
     * Private so that instances only come from bind, which has already confirmed every argument is
     * non-null.
     */
    private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull Button btnLogin,
                                 @NonNull Button btnRegistered, @NonNull EditText etPassword,
                                 @NonNull EditText etUserName, @NonNull ImageView ivAcceptSelect,
                                 @NonNull ImageView ivLoginIcon, @NonNull TextView tvAcceptText,
                                 @NonNull TextView tvForgetPass, @NonNull TextView tvLoginTitle,
                                 @NonNull TextView tvPassword, @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnRegistered = btnRegistered;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.ivAcceptSelect = ivAcceptSelect;
        this.ivLoginIcon = ivLoginIcon;
        this.tvAcceptText = tvAcceptText;
        this.tvForgetPass = tvForgetPass;
        this.tvLoginTitle = tvLoginTitle;
        this.tvPassword = tvPassword;
        this.tvUser = tvUser;
    }

    /**
     * Returns the narrower NestedScrollView type in place of View, so callers can use scroll
     * methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the returned root has no container
     * layout parameters yet.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout parameters during inflation; the view joins it
     * through addView, and only when attachToParent is true, which then requires a non-null
     * parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Finds the views in alphabetical order of their ID names, from btn_login to tv_user, and
     * stops at the first one missing.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the error path after it can still read the failing
        // ID.
        int id;
        missingId:
        {
            // Every step first records the ID in id and then looks it up, so a break always leaves
            // id naming the view that was not found.
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_registered;
            Button btnRegistered = ViewBindings.findChildViewById(rootView, id);
            if (btnRegistered == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_user_name;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.iv_accept_select;
            ImageView ivAcceptSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivAcceptSelect == null) {
                break missingId;
            }

            id = R.id.iv_login_icon;
            ImageView ivLoginIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginIcon == null) {
                break missingId;
            }

            id = R.id.tv_accept_text;
            TextView tvAcceptText = ViewBindings.findChildViewById(rootView, id);
            if (tvAcceptText == null) {
                break missingId;
            }

            id = R.id.tv_forget_pass;
            TextView tvForgetPass = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPass == null) {
                break missingId;
            }

            id = R.id.tv_login_title;
            TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTitle == null) {
                break missingId;
            }

            id = R.id.tv_password;
            TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvPassword == null) {
                break missingId;
            }

            // Last lookup: if only tv_user were missing, all ten earlier lookups would succeed and
            // the exception would name tv_user.
            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            // The cast runs only after every child is found, so a wrong root type is reported only
            // when all IDs are present.
            return new ActivityLoginBinding((NestedScrollView) rootView, btnLogin, btnRegistered,
                    etPassword, etUserName, ivAcceptSelect, ivLoginIcon, tvAcceptText, tvForgetPass,
                    tvLoginTitle, tvPassword, tvUser);
        }
        // getResourceName yields a name such as "package:id/tv_user", which makes the error
        // message readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
