/*
 * Holds direct references to the views of the settings layout, taken from an inflated view tree.
 * inflate creates the tree from R.layout.fragment_settings and passes it to bind. bind looks up
 * each required child by id, in field order, and builds the binding only when all eighteen are
 * found. The first id that cannot be found stops the lookups and is reported in a
 * NullPointerException that names the resource. No state or listener is wired here; callers work
 * with the public fields directly.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot.
 */
public final class FragmentSettingsBinding implements ViewBinding {

    /**
     * bind casts the given view to ConstraintLayout, so a root of any other type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The guidelines, like the plain View fields v1 to v5 further down, are required in the same
     * way as the interactive views. Removing any of them from the layout makes bind throw.
     */
    @NonNull
    public final Guideline glHorizontal;

    @NonNull
    public final Guideline glVertical;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    /**
     * The four switches are exposed as they are. This binding neither reads nor sets their checked
     * state, so callers must restore that state and attach their own listeners.
     */
    @NonNull
    public final SwitchMaterial smAllNotification;

    @NonNull
    public final SwitchMaterial smChatNotification;

    @NonNull
    public final SwitchMaterial smOnline;

    @NonNull
    public final SwitchMaterial smUpdateNotification;

    @NonNull
    public final MaterialTextView tvAllNotifications;

    @NonNull
    public final MaterialTextView tvChatNotifications;

    @NonNull
    public final MaterialTextView tvOnline;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final MaterialTextView tvUpdateNotifications;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    @NonNull
    public final View v4;

    @NonNull
    public final View v5;

    /**
     * Private, so instances come only from bind. By that point every argument has been checked for
     * null.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glHorizontal,
                                    @NonNull Guideline glVertical, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
                                    @NonNull SwitchMaterial smAllNotification, @NonNull SwitchMaterial smChatNotification,
                                    @NonNull SwitchMaterial smOnline, @NonNull SwitchMaterial smUpdateNotification,
                                    @NonNull MaterialTextView tvAllNotifications, @NonNull MaterialTextView tvChatNotifications,
                                    @NonNull MaterialTextView tvOnline, @NonNull MaterialTextView tvTitle,
                                    @NonNull MaterialTextView tvUpdateNotifications, @NonNull View v1, @NonNull View v2,
                                    @NonNull View v3, @NonNull View v4, @NonNull View v5) {
        this.rootView = rootView;
        this.glHorizontal = glHorizontal;
        this.glVertical = glVertical;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.smAllNotification = smAllNotification;
        this.smChatNotification = smChatNotification;
        this.smOnline = smOnline;
        this.smUpdateNotification = smUpdateNotification;
        this.tvAllNotifications = tvAllNotifications;
        this.tvChatNotifications = tvChatNotifications;
        this.tvOnline = tvOnline;
        this.tvTitle = tvTitle;
        this.tvUpdateNotifications = tvUpdateNotifications;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing. The root's XML layout params are therefore
        // not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Always inflates detached and adds the view afterward, so the returned root is the
        // layout's own root even when it is attached. A non-null parent is still used to build the
        // root's layout params.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // attachToParent true needs a non-null parent. With null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break it names the missing view.
        int id;
        // Labeled block: any failed lookup breaks out to the throw below and skips the return. The
        // return is reached only when every lookup succeeds.
        missingId:
        {
            id = R.id.gl_horizontal;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, so the views may be nested at any depth.
            Guideline glHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (glHorizontal == null) {
                break missingId;
            }

            id = R.id.gl_vertical;
            Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
            if (glVertical == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.sm_all_notification;
            SwitchMaterial smAllNotification = ViewBindings.findChildViewById(rootView, id);
            if (smAllNotification == null) {
                break missingId;
            }

            id = R.id.sm_chat_notification;
            SwitchMaterial smChatNotification = ViewBindings.findChildViewById(rootView, id);
            if (smChatNotification == null) {
                break missingId;
            }

            id = R.id.sm_online;
            SwitchMaterial smOnline = ViewBindings.findChildViewById(rootView, id);
            if (smOnline == null) {
                break missingId;
            }

            id = R.id.sm_update_notification;
            SwitchMaterial smUpdateNotification = ViewBindings.findChildViewById(rootView, id);
            if (smUpdateNotification == null) {
                break missingId;
            }

            id = R.id.tv_all_notifications;
            MaterialTextView tvAllNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvAllNotifications == null) {
                break missingId;
            }

            id = R.id.tv_chat_notifications;
            MaterialTextView tvChatNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvChatNotifications == null) {
                break missingId;
            }

            id = R.id.tv_online;
            MaterialTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvOnline == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update_notifications;
            MaterialTextView tvUpdateNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateNotifications == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.v5;
            View v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly. Several arguments share a type,
            // so a swap would still compile but bind the wrong view.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, glHorizontal, glVertical, ivBack, ivClose,
                    smAllNotification, smChatNotification, smOnline, smUpdateNotification, tvAllNotifications,
                    tvChatNotifications, tvOnline, tvTitle, tvUpdateNotifications, v1, v2, v3, v4, v5);
        }
        // Example: if iv_close is absent, id still holds R.id.iv_close, and getResourceName
        // returns its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
