/*
 * Binds the views of the R.layout.layout_card_photo layout to typed final fields, so callers can
 * reach each child without doing their own lookups. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names its id. Only when every
 * lookup succeeds does it call the private constructor, which stores the views. The binding holds
 * no other state, and the root that getRoot returns is the same ConstraintLayout that is exposed
 * as layoutMainPhotoCard.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalreria.android.app.R;

/**
 * Holds references to the card layout's views. Instances come only from bind, because the
 * constructor is private. Every field is final, so a binding stays tied to the one view tree it
 * was built from, and inflating again yields a new object.
 */
public final class LayoutCardPhotoBinding implements ViewBinding {
    /**
     * The top-level view of the bound tree, returned by getRoot. It is the same object as
     * layoutMainPhotoCard, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, this is filled once from a lookup in bind and is never null
     * once a binding exists, because bind throws rather than construct with a missing view. Each
     * declared type must match the view the layout puts under that id. The generic lookup result
     * is cast when it is assigned in bind, so a mismatch surfaces there as a ClassCastException.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrierImage;

    @NonNull
    public final Barrier barrierMove;

    @NonNull
    public final ConstraintLayout clDonationTracker;

    @NonNull
    public final ConstraintLayout clMoveDonationTracker;

    @NonNull
    public final ConstraintLayout clMoveTrackerLyt;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ConstraintLayout clTrackerLyt;

    @NonNull
    public final CardView cvAmountTracker;

    @NonNull
    public final CardView cvMoveTracker;

    @NonNull
    public final FrameLayout flImage;

    @NonNull
    public final FrameLayout flSeekbar;

    @NonNull
    public final FrameLayout flSeekbarMove;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glMiddle;

    @NonNull
    public final Guideline glMoveEnd;

    @NonNull
    public final Guideline glMoveMiddle;

    @NonNull
    public final Group groupEditImage;

    @NonNull
    public final ShapeableImageView ivEditImageButton;

    @NonNull
    public final AppCompatImageView ivEditImageIcon;

    /**
     * Not looked up by id. It is the root itself, and findChildViewById searches only below the
     * view it is given, so it would not find the root there.
     */
    @NonNull
    public final ConstraintLayout layoutMainPhotoCard;

    @NonNull
    public final LinearLayout llParentTracker;

    @NonNull
    public final MaterialTextView mtvFundraisedAmount;

    @NonNull
    public final MaterialTextView mtvFundraisedLabel;

    @NonNull
    public final MaterialTextView mtvFundsGoalAmount;

    @NonNull
    public final MaterialTextView mtvFundsGoalLabel;

    @NonNull
    public final MaterialTextView mtvMoveGoalLabel;

    @NonNull
    public final MaterialTextView mtvMoveTarget;

    @NonNull
    public final MaterialTextView mtvMovedDistance;

    @NonNull
    public final MaterialTextView mtvMovedLabel;

    @NonNull
    public final MaterialTextView mtvRandomText;

    @NonNull
    public final ShapeableImageView profileImg;

    @NonNull
    public final AppCompatImageView profileLoaderIndicator;

    @NonNull
    public final Slider seekbar;

    @NonNull
    public final Slider seekbarMove;

    @NonNull
    public final Space spBottom;

    @NonNull
    public final Space spTop;

    @NonNull
    public final Space space;

    @NonNull
    public final Space spaceMove;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Declared as a plain View, so any view type carrying this id satisfies the lookup.
     */
    @NonNull
    public final View viewProfileImageForeground;

    /**
     * Private, so bind is the only way to create a binding. It performs no checks of its own and
     * relies on bind to have rejected missing views. The parameter order must match the argument
     * order of the return in bind: many arguments share a type, so swapping two of them would
     * still compile and silently bind the wrong view.
     */
    private LayoutCardPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull Barrier barrierImage, @NonNull Barrier barrierMove,
            @NonNull ConstraintLayout clDonationTracker,
            @NonNull ConstraintLayout clMoveDonationTracker,
            @NonNull ConstraintLayout clMoveTrackerLyt, @NonNull ConstraintLayout clTitle,
            @NonNull ConstraintLayout clTrackerLyt, @NonNull CardView cvAmountTracker,
            @NonNull CardView cvMoveTracker, @NonNull FrameLayout flImage,
            @NonNull FrameLayout flSeekbar, @NonNull FrameLayout flSeekbarMove,
            @NonNull Guideline glEnd, @NonNull Guideline glMiddle, @NonNull Guideline glMoveEnd,
            @NonNull Guideline glMoveMiddle, @NonNull Group groupEditImage,
            @NonNull ShapeableImageView ivEditImageButton, @NonNull AppCompatImageView ivEditImageIcon,
            @NonNull ConstraintLayout layoutMainPhotoCard, @NonNull LinearLayout llParentTracker,
            @NonNull MaterialTextView mtvFundraisedAmount, @NonNull MaterialTextView mtvFundraisedLabel,
            @NonNull MaterialTextView mtvFundsGoalAmount, @NonNull MaterialTextView mtvFundsGoalLabel,
            @NonNull MaterialTextView mtvMoveGoalLabel, @NonNull MaterialTextView mtvMoveTarget,
            @NonNull MaterialTextView mtvMovedDistance, @NonNull MaterialTextView mtvMovedLabel,
            @NonNull MaterialTextView mtvRandomText, @NonNull ShapeableImageView profileImg,
            @NonNull AppCompatImageView profileLoaderIndicator, @NonNull Slider seekbar,
            @NonNull Slider seekbarMove, @NonNull Space spBottom, @NonNull Space spTop,
            @NonNull Space space, @NonNull Space spaceMove, @NonNull AppCompatTextView tvInfo,
            @NonNull AppCompatTextView tvTitle, @NonNull View viewProfileImageForeground) {
        // Plain reference assignments; the views are not copied or checked here.
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrierImage = barrierImage;
        this.barrierMove = barrierMove;
        this.clDonationTracker = clDonationTracker;
        this.clMoveDonationTracker = clMoveDonationTracker;
        this.clMoveTrackerLyt = clMoveTrackerLyt;
        this.clTitle = clTitle;
        this.clTrackerLyt = clTrackerLyt;
        this.cvAmountTracker = cvAmountTracker;
        this.cvMoveTracker = cvMoveTracker;
        this.flImage = flImage;
        this.flSeekbar = flSeekbar;
        this.flSeekbarMove = flSeekbarMove;
        this.glEnd = glEnd;
        this.glMiddle = glMiddle;
        this.glMoveEnd = glMoveEnd;
        this.glMoveMiddle = glMoveMiddle;
        this.groupEditImage = groupEditImage;
        this.ivEditImageButton = ivEditImageButton;
        this.ivEditImageIcon = ivEditImageIcon;
        this.layoutMainPhotoCard = layoutMainPhotoCard;
        this.llParentTracker = llParentTracker;
        this.mtvFundraisedAmount = mtvFundraisedAmount;
        this.mtvFundraisedLabel = mtvFundraisedLabel;
        this.mtvFundsGoalAmount = mtvFundsGoalAmount;
        this.mtvFundsGoalLabel = mtvFundsGoalLabel;
        this.mtvMoveGoalLabel = mtvMoveGoalLabel;
        this.mtvMoveTarget = mtvMoveTarget;
        this.mtvMovedDistance = mtvMovedDistance;
        this.mtvMovedLabel = mtvMovedLabel;
        this.mtvRandomText = mtvRandomText;
        this.profileImg = profileImg;
        this.profileLoaderIndicator = profileLoaderIndicator;
        this.seekbar = seekbar;
        this.seekbarMove = seekbarMove;
        this.spBottom = spBottom;
        this.spTop = spTop;
        this.space = space;
        this.spaceMove = spaceMove;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
        this.viewProfileImageForeground = viewProfileImageForeground;
    }

    /**
     * Returns the root held since construction, with no lookup; callers can reach the same
     * ConstraintLayout as layoutMainPhotoCard.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates to the three-argument overload with a null parent and false, so no container
     * supplies layout parameters for the root and nothing is attached.
     */
    @NonNull
    public static LayoutCardPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // With attachToParent false, the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call throws a NullPointerException.
     */
    @NonNull
    public static LayoutCardPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters from that container.
        // Passing false for attachToRoot makes inflate return the inflated layout itself rather
        // than parent, which bind needs as its root. Attaching is then done separately below.
        View root = inflater.inflate(R.layout.layout_card_photo, parent, false);
        // Attaching happens before bind, so if bind then throws for a missing view, the root
        // already sits in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated card root, never parent, so its lookups search the card's own
        // children.
        return bind(root);
    }

    /**
     * Works on any inflated tree, not only one from inflate, but rootView has to fit. If it is not
     * a ViewGroup, the first lookup returns null and the message names barrier. If it is a
     * ViewGroup but not a ConstraintLayout, the cast for layoutMainPhotoCard throws a
     * ClassCastException once the lookups before it have passed.
     */
    @NonNull
    public static LayoutCardPhotoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, the break leaves it set to
        // that view's id, which the code after the block reports.
        int id;
        // A labeled block used as a single failure exit: any missing view breaks out to the throw
        // below. The block otherwise ends in the return, so control never falls through past it.
        // The label shares the name missingId with the String declared after the block, which Java
        // allows because labels and variables live in separate namespaces.
        missingId: {
            id = R.id.barrier;
            // Lookups run in the order written and stop at the first null, so only one missing id
            // is ever reported. For example, with both seekbar and tv_title absent, the message
            // names seekbar, because it is checked earlier.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrier_image;
            Barrier barrierImage = ViewBindings.findChildViewById(rootView, id);
            if (barrierImage == null) {
                break missingId;
            }

            id = R.id.barrier_move;
            Barrier barrierMove = ViewBindings.findChildViewById(rootView, id);
            if (barrierMove == null) {
                break missingId;
            }

            id = R.id.cl_donation_tracker;
            ConstraintLayout clDonationTracker = ViewBindings.findChildViewById(rootView, id);
            if (clDonationTracker == null) {
                break missingId;
            }

            id = R.id.cl_move_donation_tracker;
            ConstraintLayout clMoveDonationTracker = ViewBindings.findChildViewById(rootView, id);
            if (clMoveDonationTracker == null) {
                break missingId;
            }

            id = R.id.cl_move_tracker_lyt;
            ConstraintLayout clMoveTrackerLyt = ViewBindings.findChildViewById(rootView, id);
            if (clMoveTrackerLyt == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.cl_tracker_lyt;
            ConstraintLayout clTrackerLyt = ViewBindings.findChildViewById(rootView, id);
            if (clTrackerLyt == null) {
                break missingId;
            }

            id = R.id.cv_amount_tracker;
            CardView cvAmountTracker = ViewBindings.findChildViewById(rootView, id);
            if (cvAmountTracker == null) {
                break missingId;
            }

            id = R.id.cv_move_tracker;
            CardView cvMoveTracker = ViewBindings.findChildViewById(rootView, id);
            if (cvMoveTracker == null) {
                break missingId;
            }

            id = R.id.fl_image;
            FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
            if (flImage == null) {
                break missingId;
            }

            id = R.id.fl_seekbar;
            FrameLayout flSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (flSeekbar == null) {
                break missingId;
            }

            id = R.id.fl_seekbar_move;
            FrameLayout flSeekbarMove = ViewBindings.findChildViewById(rootView, id);
            if (flSeekbarMove == null) {
                break missingId;
            }

            id = R.id.gl_end;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.gl_middle;
            Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
            if (glMiddle == null) {
                break missingId;
            }

            id = R.id.gl_move_end;
            Guideline glMoveEnd = ViewBindings.findChildViewById(rootView, id);
            if (glMoveEnd == null) {
                break missingId;
            }

            id = R.id.gl_move_middle;
            Guideline glMoveMiddle = ViewBindings.findChildViewById(rootView, id);
            if (glMoveMiddle == null) {
                break missingId;
            }

            id = R.id.group_edit_image;
            Group groupEditImage = ViewBindings.findChildViewById(rootView, id);
            if (groupEditImage == null) {
                break missingId;
            }

            id = R.id.iv_edit_image_button;
            ShapeableImageView ivEditImageButton = ViewBindings.findChildViewById(rootView, id);
            if (ivEditImageButton == null) {
                break missingId;
            }

            id = R.id.iv_edit_image_icon;
            AppCompatImageView ivEditImageIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEditImageIcon == null) {
                break missingId;
            }

            // The root is reused here instead of looked up, since findChildViewById skips the root
            // itself. This cast and the one at the return act on the same object.
            ConstraintLayout layoutMainPhotoCard = (ConstraintLayout) rootView;

            id = R.id.ll_parent_tracker;
            LinearLayout llParentTracker = ViewBindings.findChildViewById(rootView, id);
            if (llParentTracker == null) {
                break missingId;
            }

            id = R.id.mtv_fundraised_amount;
            MaterialTextView mtvFundraisedAmount = ViewBindings.findChildViewById(rootView, id);
            if (mtvFundraisedAmount == null) {
                break missingId;
            }

            id = R.id.mtv_fundraised_label;
            MaterialTextView mtvFundraisedLabel = ViewBindings.findChildViewById(rootView, id);
            if (mtvFundraisedLabel == null) {
                break missingId;
            }

            id = R.id.mtv_funds_goal_amount;
            MaterialTextView mtvFundsGoalAmount = ViewBindings.findChildViewById(rootView, id);
            if (mtvFundsGoalAmount == null) {
                break missingId;
            }

            id = R.id.mtv_funds_goal_label;
            MaterialTextView mtvFundsGoalLabel = ViewBindings.findChildViewById(rootView, id);
            if (mtvFundsGoalLabel == null) {
                break missingId;
            }

            id = R.id.mtv_move_goal_label;
            MaterialTextView mtvMoveGoalLabel = ViewBindings.findChildViewById(rootView, id);
            if (mtvMoveGoalLabel == null) {
                break missingId;
            }

            id = R.id.mtv_move_target;
            MaterialTextView mtvMoveTarget = ViewBindings.findChildViewById(rootView, id);
            if (mtvMoveTarget == null) {
                break missingId;
            }

            id = R.id.mtv_moved_distance;
            MaterialTextView mtvMovedDistance = ViewBindings.findChildViewById(rootView, id);
            if (mtvMovedDistance == null) {
                break missingId;
            }

            id = R.id.mtv_moved_label;
            MaterialTextView mtvMovedLabel = ViewBindings.findChildViewById(rootView, id);
            if (mtvMovedLabel == null) {
                break missingId;
            }

            id = R.id.mtv_random_text;
            MaterialTextView mtvRandomText = ViewBindings.findChildViewById(rootView, id);
            if (mtvRandomText == null) {
                break missingId;
            }

            id = R.id.profile_img;
            ShapeableImageView profileImg = ViewBindings.findChildViewById(rootView, id);
            if (profileImg == null) {
                break missingId;
            }

            id = R.id.profile_loader_indicator;
            AppCompatImageView profileLoaderIndicator = ViewBindings.findChildViewById(rootView, id);
            if (profileLoaderIndicator == null) {
                break missingId;
            }

            id = R.id.seekbar;
            Slider seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.seekbar_move;
            Slider seekbarMove = ViewBindings.findChildViewById(rootView, id);
            if (seekbarMove == null) {
                break missingId;
            }

            id = R.id.sp_bottom;
            Space spBottom = ViewBindings.findChildViewById(rootView, id);
            if (spBottom == null) {
                break missingId;
            }

            id = R.id.sp_top;
            Space spTop = ViewBindings.findChildViewById(rootView, id);
            if (spTop == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.space_move;
            Space spaceMove = ViewBindings.findChildViewById(rootView, id);
            if (spaceMove == null) {
                break missingId;
            }

            id = R.id.tv_info;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_profile_image_foreground;
            View viewProfileImageForeground = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileImageForeground == null) {
                break missingId;
            }

            // Reached only when all lookups have found their views. rootView and
            // layoutMainPhotoCard are passed as the same object.
            return new LayoutCardPhotoBinding((ConstraintLayout) rootView, barrier, barrierImage,
                    barrierMove, clDonationTracker, clMoveDonationTracker, clMoveTrackerLyt,
                    clTitle, clTrackerLyt, cvAmountTracker, cvMoveTracker, flImage, flSeekbar,
                    flSeekbarMove, glEnd, glMiddle, glMoveEnd, glMoveMiddle, groupEditImage,
                    ivEditImageButton, ivEditImageIcon, layoutMainPhotoCard, llParentTracker,
                    mtvFundraisedAmount, mtvFundraisedLabel, mtvFundsGoalAmount, mtvFundsGoalLabel,
                    mtvMoveGoalLabel, mtvMoveTarget, mtvMovedDistance, mtvMovedLabel, mtvRandomText,
                    profileImg, profileLoaderIndicator, seekbar, seekbarMove, spBottom, spTop,
                    space, spaceMove, tvInfo, tvTitle, viewProfileImageForeground);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/name form for the message, for example com.jalreria.android.app:id/seekbar
        // when the slider is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException here signals a layout that lacks a view this binding requires,
        // not a null argument. The message is the fixed text followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
