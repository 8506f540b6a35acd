/*
 * Binds layout_stream_feed_moofficial_item, a LinearLayout root holding header and reaction cards,
 * a nested LinearLayout named container, a top divider and two text views, tvText and tvMore. Both
 * inflate overloads create the tree and pass it to bind, which callers may also use directly on an
 * inflated view. bind resolves the six children in a fixed order and either returns a binding with
 * all six or throws, naming the first one it did not find. The public fields are final, so a
 * binding always refers to the one tree it was created for.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.adapter.card.FeedHeaderCard;
import com.jalreria.android.app.ui.adapter.card.FeedReactionCard;

public final class LayoutStreamFeedMoofficialItemBinding implements ViewBinding {

    /**
     * The outer LinearLayout returned by getRoot, distinct from the container field below.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FeedHeaderCard cardPostHeader;
    @NonNull
    public final FeedReactionCard cardPostReaction;
    /**
     * An inner LinearLayout found by id container. It must be a LinearLayout for the assignment in
     * bind to hold, and it is a different object from rootView.
     */
    @NonNull
    public final LinearLayout container;
    /**
     * Typed as plain View, so any widget type with this id passes the lookup.
     */
    @NonNull
    public final View dividerTopFeedItem;
    /**
     * Filled from id tv_more. Like tvText, it only needs to be some TextView subclass in the
     * layout.
     */
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvText;

    private LayoutStreamFeedMoofficialItemBinding(@NonNull LinearLayout rootView,
                                                  @NonNull FeedHeaderCard cardPostHeader,
                                                  @NonNull FeedReactionCard cardPostReaction,
                                                  @NonNull LinearLayout container,
                                                  @NonNull View dividerTopFeedItem,
                                                  @NonNull TextView tvMore,
                                                  @NonNull TextView tvText) {
        this.rootView = rootView;
        this.cardPostHeader = cardPostHeader;
        this.cardPostReaction = cardPostReaction;
        this.container = container;
        this.dividerTopFeedItem = dividerTopFeedItem;
        this.tvMore = tvMore;
        this.tvText = tvText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamFeedMoofficialItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root keeps no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStreamFeedMoofficialItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // attachToRoot stays false and attaching happens below. Passing attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_stream_feed_moofficial_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamFeedMoofficialItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump straight to the throw, with id holding
        // the view that failed.
        missingId: {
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

            // If more than one view under the root carried this id, findChildViewById would return
            // the first match it reaches while walking the root's children in order.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.divider_top_feed_item;
            View dividerTopFeedItem = ViewBindings.findChildViewById(rootView, id);
            if (dividerTopFeedItem == null) {
                break missingId;
            }

            // If tv_more is absent after the first four lookups pass, id holds R.id.tv_more and
            // tv_text is never looked up.
            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other type throws
            // ClassCastException here.
            return new LayoutStreamFeedMoofficialItemBinding((LinearLayout) rootView

                    , cardPostHeader, cardPostReaction, container,
                    dividerTopFeedItem, tvMore, tvText
            );
        }

        // The message holds the full resource name of the missing id, for example one ending in
        // id/container when only the header and reaction cards were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
