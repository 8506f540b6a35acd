/*
 * Binds layout_stream_feed_header, whose ConstraintLayout root holds an image view and a title
 * text view. Unlike the other fields, rootViewHeader is not found by id; it is the root itself, so
 * it and getRoot return the same object. bind checks the image first and then the title. If either
 * is absent, it throws with that id's resource name. The inflate overloads only create the view
 * tree and hand it to bind.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutStreamFeedHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;


    @NonNull
    public final AppCompatImageView ivImage;
    /**
     * Same object as rootView, taken in bind by casting the root rather than through an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootViewHeader;
    @NonNull
    public final AppCompatTextView tvTitle;

    private LayoutStreamFeedHeaderBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatImageView ivImage,
                                           @NonNull ConstraintLayout rootViewHeader,
                                           @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;

        this.ivImage = ivImage;
        this.rootViewHeader = rootViewHeader;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it receives the root through
     * addView.
     */
    @NonNull
    public static LayoutStreamFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so that adding the root stays under the caller's attachToParent
        // choice, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_stream_feed_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamFeedHeaderBinding bind(@NonNull View rootView) {
        int id;

        // The root's own id cannot be used for the header: findChildViewById searches only the
        // root's children, so the root is taken by cast instead and can never be the missing view.
        missingId: {
            id = R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // The header container is the root view itself
            ConstraintLayout rootViewHeader = (ConstraintLayout) rootView;

            // If the title lookup fails, id now holds R.id.tv_title, so the error names the title
            // and not the image.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast here and again for rootViewHeader; both casts fail with
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new LayoutStreamFeedHeaderBinding((ConstraintLayout) rootView,

                    ivImage, rootViewHeader, tvTitle
            );
        }

        // Reached only by a break; the id left in id names the missing view, for example a name
        // ending in id/iv_image when the image is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
