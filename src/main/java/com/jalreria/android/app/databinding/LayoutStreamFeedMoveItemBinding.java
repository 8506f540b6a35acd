/*
 * Binds layout_stream_feed_move_item, a LinearLayout root with a header card, a move card, a
 * reaction card and a top divider; the cards are the app's own view classes. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves the four children in a
 * fixed order and either returns a complete binding or throws, naming the first missing id.
 * Callers then reach each card through its public final field.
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
import com.jalreria.android.app.ui.adapter.card.FeedHeaderCard;
import com.jalreria.android.app.ui.adapter.card.FeedMoveCard;
import com.jalreria.android.app.ui.adapter.card.FeedReactionCard;

public final class LayoutStreamFeedMoveItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FeedHeaderCard cardPostHeader;
    /**
     * Found under id card_post_move, and must be a FeedMoveCard in the layout for the assignment
     * in bind to succeed.
     */
    @NonNull
    public final FeedMoveCard cardPostMove;
    @NonNull
    public final FeedReactionCard cardPostReaction;
    /**
     * Plain View type, so any widget with this id passes the lookup.
     */
    @NonNull
    public final View dividerTopFeedItem;

    private LayoutStreamFeedMoveItemBinding(@NonNull LinearLayout rootView,
                                        @NonNull FeedHeaderCard cardPostHeader,
                                        @NonNull FeedMoveCard cardPostMove,
                                        @NonNull FeedReactionCard cardPostReaction,
                                        @NonNull View dividerTopFeedItem) {
        this.rootView = rootView;
        this.cardPostHeader = cardPostHeader;
        this.cardPostMove = cardPostMove;
        this.cardPostReaction = cardPostReaction;
        this.dividerTopFeedItem = dividerTopFeedItem;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamFeedMoveItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent-derived layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static LayoutStreamFeedMoveItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating with attach false and adding by hand keeps one path, with bind always run on
        // the root view itself.
        View root = inflater.inflate(R.layout.layout_stream_feed_move_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamFeedMoveItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the field order. The first null breaks out with id still naming it, and
        // the remaining lookups never run.
        missingId: {
            id = R.id.card_post_header;
            FeedHeaderCard cardPostHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardPostHeader == null) {
                break missingId;
            }

            id = R.id.card_post_move;
            // findChildViewById returns an unchecked result, so a view of another class under this
            // id would throw ClassCastException on assignment, not the missing-view error.
            FeedMoveCard cardPostMove = ViewBindings.findChildViewById(rootView, id);
            if (cardPostMove == null) {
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

            // The root is cast only after all four children are found, and it fails with
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new LayoutStreamFeedMoveItemBinding((LinearLayout) rootView

                    , cardPostHeader, cardPostMove, cardPostReaction, dividerTopFeedItem
            );
        }

        // Reached only by a break. Example: with the header found but card_post_move absent, the
        // message ends in id/card_post_move.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
