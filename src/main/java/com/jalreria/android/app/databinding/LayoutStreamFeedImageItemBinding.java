/*
 * Binds layout_stream_feed_image_item, a LinearLayout root whose children include header and
 * reaction cards, a divider, an author-info ConstraintLayout, a user image, a user name, a
 * shared-by text and a post image of type AspectRatioImageViewFeed. Inflation through either
 * inflate overload funnels into bind, which resolves eight children in a fixed order. The first
 * child not found stops the lookups and raises a NullPointerException naming its resource, so bind
 * never returns a partly filled binding. After that, every public field is final and non-null for
 * the life of the binding.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.adapter.card.FeedHeaderCard;
import com.jalreria.android.app.ui.adapter.card.FeedReactionCard;
import com.jalreria.android.app.utils.AspectRatioImageViewFeed;

public final class LayoutStreamFeedImageItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind obtains it by casting the view it was given, so it is the caller's
     * own view object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FeedHeaderCard cardPostHeader;
    @NonNull
    public final FeedReactionCard cardPostReaction;
    /**
     * Resolved on its own like every other field. bind checks only that each id exists under the
     * root, not how the author views are nested inside one another.
     */
    @NonNull
    public final ConstraintLayout cltAuthorInfo;
    /**
     * A plain View type, so whatever widget carries divider_top_feed_item in the layout will
     * satisfy the lookup.
     */
    @NonNull
    public final View dividerTopFeedItem;
    /**
     * Typed as the app's AspectRatioImageViewFeed, so the view with id iv_post must be that class
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final AspectRatioImageViewFeed ivPost;
    @NonNull
    public final AppCompatImageView ivUserImage;
    /**
     * Filled from id mtv_shared_by. Like mtvUserName, it must be a MaterialTextView in the layout.
     */
    @NonNull
    public final MaterialTextView mtvSharedBy;
    @NonNull
    public final MaterialTextView mtvUserName;

    private LayoutStreamFeedImageItemBinding(@NonNull LinearLayout rootView,
                                             @NonNull FeedHeaderCard cardPostHeader,
                                             @NonNull FeedReactionCard cardPostReaction,
                                             @NonNull ConstraintLayout cltAuthorInfo,
                                             @NonNull View dividerTopFeedItem,
                                             @NonNull AspectRatioImageViewFeed ivPost,
                                             @NonNull AppCompatImageView ivUserImage,
                                             @NonNull MaterialTextView mtvSharedBy,
                                             @NonNull MaterialTextView mtvUserName) {
        this.rootView = rootView;
        this.cardPostHeader = cardPostHeader;
        this.cardPostReaction = cardPostReaction;
        this.cltAuthorInfo = cltAuthorInfo;
        this.dividerTopFeedItem = dividerTopFeedItem;
        this.ivPost = ivPost;
        this.ivUserImage = ivUserImage;
        this.mtvSharedBy = mtvSharedBy;
        this.mtvUserName = mtvUserName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamFeedImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach; the root then gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStreamFeedImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The parent is used here only for layout params; attaching is left to the branch below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_stream_feed_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamFeedImageItemBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups below share one pattern: set id, look it up, break on null. Example:
        // if the first four views exist but iv_post does not, id is R.id.iv_post at the break, so
        // the exception names iv_post. The remaining three lookups are then never run.
        missingId: {
            id = R.id.card_post_header;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself.
            FeedHeaderCard cardPostHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardPostHeader == null) {
                break missingId;
            }

            id = R.id.card_post_reaction;
            FeedReactionCard cardPostReaction = ViewBindings.findChildViewById(rootView, id);
            if (cardPostReaction == null) {
                break missingId;
            }

            id = R.id.clt_author_info;
            ConstraintLayout cltAuthorInfo = ViewBindings.findChildViewById(rootView, id);
            if (cltAuthorInfo == null) {
                break missingId;
            }

            id = R.id.divider_top_feed_item;
            View dividerTopFeedItem = ViewBindings.findChildViewById(rootView, id);
            if (dividerTopFeedItem == null) {
                break missingId;
            }

            id = R.id.iv_post;
            // The lookup returns its result unchecked. If a view of a different class had this id,
            // the assignment would throw ClassCastException rather than the missing-view error.
            AspectRatioImageViewFeed ivPost = ViewBindings.findChildViewById(rootView, id);
            if (ivPost == null) {
                break missingId;
            }

            id = R.id.iv_user_image;
            AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.mtv_shared_by;
            MaterialTextView mtvSharedBy = ViewBindings.findChildViewById(rootView, id);
            if (mtvSharedBy == null) {
                break missingId;
            }

            id = R.id.mtv_user_name;
            MaterialTextView mtvUserName = ViewBindings.findChildViewById(rootView, id);
            if (mtvUserName == null) {
                break missingId;
            }

            // The root is cast only after all eight children are found. A layout whose top element
            // is not a LinearLayout therefore fails here, after the lookups have succeeded.
            return new LayoutStreamFeedImageItemBinding((LinearLayout) rootView

                    , cardPostHeader, cardPostReaction, cltAuthorInfo,
                    dividerTopFeedItem, ivPost, ivUserImage, mtvSharedBy,
                    mtvUserName
            );
        }

        // Only a break reaches this line. getResourceName turns the remembered id into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
