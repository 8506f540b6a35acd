/*
 * Holds typed references to the views of the layout_stream_feed_donation_card layout: a
 * ConstraintLayout root, a donation container and three text views. Callers get a binding in one
 * of two ways: through either inflate method, which both end in bind, or by calling bind on a view
 * they inflated themselves. bind looks up each required child by id in a fixed order and throws as
 * soon as one is absent, so a returned binding has every field set. All fields are final and are
 * assigned once in the private constructor, which ties each binding to the one view tree it was
 * built from.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;

public final class LayoutStreamFeedDonationCardBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so this is that same object.
     */
    @NonNull
    private final ConstraintLayout rootView;


    @NonNull
    public final ConstraintLayout containerDonation;
    @NonNull
    public final TextView tvDonatedBy;
    @NonNull
    public final TextView tvDonation;
    @NonNull
    public final TextView tvDonationLabel;

    private LayoutStreamFeedDonationCardBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout containerDonation,
                                           @NonNull TextView tvDonatedBy,
                                           @NonNull TextView tvDonation,
                                           @NonNull TextView tvDonationLabel) {
        this.rootView = rootView;

        this.containerDonation = containerDonation;
        this.tvDonatedBy = tvDonatedBy;
        this.tvDonation = tvDonation;
        this.tvDonationLabel = tvDonationLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamFeedDonationCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so LayoutInflater has nothing to build the root's layout_*
        // params against and drops them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStreamFeedDonationCardBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done by hand below. If attachToParent is true, parent must be non-null
        // because it is dereferenced.
        View root = inflater.inflate(R.layout.layout_stream_feed_donation_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamFeedDonationCardBinding bind(@NonNull View rootView) {
        int id;

        // Each lookup first stores its id in id, so when a break leaves this block, id still holds
        // the view that was missing and the throw below can report it.
        missingId: {
            id = R.id.container_donation;
            ConstraintLayout containerDonation = ViewBindings.findChildViewById(rootView, id);
            if (containerDonation == null) {
                break missingId;
            }

            id = R.id.tv_donated_by;
            TextView tvDonatedBy = ViewBindings.findChildViewById(rootView, id);
            if (tvDonatedBy == null) {
                break missingId;
            }

            id = R.id.tv_donation;
            TextView tvDonation = ViewBindings.findChildViewById(rootView, id);
            if (tvDonation == null) {
                break missingId;
            }

            id = R.id.tv_donation_label;
            TextView tvDonationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDonationLabel == null) {
                break missingId;
            }

            return new LayoutStreamFeedDonationCardBinding((ConstraintLayout) rootView,

                    containerDonation, tvDonatedBy, tvDonation, tvDonationLabel
            );
        }

        // Reached only through a break. Example: if container_donation is found but tv_donated_by
        // is not, id still equals R.id.tv_donated_by and the message ends in id/tv_donated_by.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
