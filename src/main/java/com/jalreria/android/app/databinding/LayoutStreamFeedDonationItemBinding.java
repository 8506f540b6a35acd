/*
 * Binds layout_stream_feed_donation_item, a LinearLayout root holding a header card, a donation
 * card, a reaction card and a top divider; the three cards are custom view classes from the card
 * package. Both inflate overloads pass the inflated root to bind, which is also the entry point
 * for views inflated elsewhere. bind resolves the four children in order. It either returns a
 * binding with all of them or throws, naming the first one it could not find. Callers then reach
 * each card directly through the public final fields.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.adapter.card.FeedDonationCard;
import com.jalreria.android.app.ui.adapter.card.FeedHeaderCard;
import com.jalreria.android.app.ui.adapter.card.FeedReactionCard;

public final class LayoutStreamFeedDonationItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id card_post_fundraise, which must be a FeedDonationCard in the
     * layout.
     */
    @NonNull
    public final FeedDonationCard cardPostFundraise;
    @NonNull
    public final FeedHeaderCard cardPostHeader;
    @NonNull
    public final FeedReactionCard cardPostReaction;
    /**
     * Declared as a plain View, so any view type carrying this id satisfies the lookup.
     */
    @NonNull
    public final View dividerTopFeedItem;

    private LayoutStreamFeedDonationItemBinding(@NonNull LinearLayout rootView,
                                        @NonNull FeedDonationCard cardPostFundraise,
                                        @NonNull FeedHeaderCard cardPostHeader,
                                        @NonNull FeedReactionCard cardPostReaction,
                                        @NonNull View dividerTopFeedItem) {
        this.rootView = rootView;
        this.cardPostFundraise = cardPostFundraise;
        this.cardPostHeader = cardPostHeader;
        this.cardPostReaction = cardPostReaction;
        this.dividerTopFeedItem = dividerTopFeedItem;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamFeedDonationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, parent may be null; with true, parent must not be null because
     * addView is called on it.
     */
    @NonNull
    public static LayoutStreamFeedDonationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root from the
        // parent's layout params without adding it; the add happens once, below, only when asked.
        View root = inflater.inflate(R.layout.layout_stream_feed_donation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamFeedDonationItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order of the fields. The first null breaks out with id still set to
        // that lookup, and any later lookups are skipped.
        missingId: {
            id = R.id.card_post_fundraise;
            // findChildViewById returns its result unchecked. If a view of another class held this
            // id, the assignment would throw ClassCastException instead of reaching the
            // missing-view message.
            FeedDonationCard cardPostFundraise = ViewBindings.findChildViewById(rootView, id);
            if (cardPostFundraise == null) {
                break missingId;
            }

            id = R.id.card_post_header;
            FeedHeaderCard cardPostHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardPostHeader == null) {
                break missingId;
            }

            id = R.id.card_post_reaction;
            FeedReactionCard cardPostReaction = ViewBindings.findChildViewById(rootView, id);
            if (cardPostReaction == null) {
                break missingId;
            }

            id = R.id.divider_top_feed_item;
            View dividerTopFeedItem = ViewBindings.findChildViewById(rootView, id);
            if (dividerTopFeedItem == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a LinearLayout; any other
            // type fails here with ClassCastException.
            return new LayoutStreamFeedDonationItemBinding((LinearLayout) rootView

                    , cardPostFundraise, cardPostHeader, cardPostReaction, dividerTopFeedItem
            );
        }

        // The message carries the full resource name of the id that was missing, resolved through
        // the root's own Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
