/*
 * Binds layout_stream_feed_move_card, a ConstraintLayout root holding a container, a background
 * image view and three text views for category label, duration and moved value. The inflate
 * overloads produce the tree and hand it to bind. bind resolves the five children in order and
 * throws with the resource name of the first one that is absent. A returned binding therefore
 * always has every field filled, and getRoot gives back the exact view that was bound.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutStreamFeedMoveCardBinding implements ViewBinding {

    /**
     * Set from a cast of the view passed to bind, so it is that same object.
     */
    @NonNull
    private final ConstraintLayout rootView;


    /**
     * Uses the id name container_donation, as the donation card layout does. The lookup runs only
     * under this binding's own root, so the shared name does not mix views between the two
     * layouts.
     */
    @NonNull
    public final ConstraintLayout containerDonation;
    /**
     * Declared as ImageView, so any ImageView subclass carrying image_bg satisfies the assignment
     * in bind.
     */
    @NonNull
    public final ImageView imageBg;
    @NonNull
    public final TextView tvCategoryLabel;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvMoved;

    private LayoutStreamFeedMoveCardBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ConstraintLayout containerDonation,
                                                @NonNull ImageView imageBg,
                                                @NonNull TextView tvCategoryLabel,
                                                @NonNull TextView tvDuration,
                                                @NonNull TextView tvMoved) {
        this.rootView = rootView;

        this.containerDonation = containerDonation;
        this.imageBg = imageBg;
        this.tvCategoryLabel = tvCategoryLabel;
        this.tvDuration = tvDuration;
        this.tvMoved = tvMoved;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamFeedMoveCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStreamFeedMoveCardBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false so that attaching follows attachToParent only; parent, when given,
        // still shapes the root's layout params.
        View root = inflater.inflate(R.layout.layout_stream_feed_move_card, parent, false);
        // A true flag with a null parent throws at addView, because only this branch dereferences
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamFeedMoveCardBinding bind(@NonNull View rootView) {
        int id;

        // Each lookup sets id before searching, so a break leaves id on the failed view. Example:
        // if image_bg is missing, id is R.id.image_bg and the three text-view lookups are skipped.
        missingId: {
            id = R.id.container_donation;
            ConstraintLayout containerDonation = ViewBindings.findChildViewById(rootView, id);
            if (containerDonation == null) {
                break missingId;
            }

            id = R.id.image_bg;
            ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
            if (imageBg == null) {
                break missingId;
            }

            id = R.id.tv_category_label;
            TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryLabel == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_moved;
            TextView tvMoved = ViewBindings.findChildViewById(rootView, id);
            if (tvMoved == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout at the top of the layout and fails with
            // ClassCastException otherwise.
            return new LayoutStreamFeedMoveCardBinding((ConstraintLayout) rootView,

                    containerDonation, imageBg, tvCategoryLabel, tvDuration, tvMoved
            );
        }

        // Only a break reaches this line; the message is built from the remembered id's full
        // resource name through the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
