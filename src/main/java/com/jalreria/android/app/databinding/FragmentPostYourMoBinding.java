/*
 * Declares the typed data-binding contract for the fragment_post_your_mo layout: the view
 * references a concrete subclass fills in, and one bindable PostToYourMoViewModel variable.
 * Callers get an instance through the static inflate or bind factories, which route through
 * ViewDataBinding to the layout's binding class. They then hand the view model to setPostViewModel
 * so the subclass can push it into the views. The model is kept in mPostViewModel and read back by
 * getPostViewModel, while the abstract setter leaves change tracking and rebinding to the
 * implementation.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.donations.PostToYourMoViewModel;

public abstract class FragmentPostYourMoBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatButton btnNegative;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clPreview;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final AppCompatImageView ivPreview;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final TextInputEditText tieHeadline;

    @NonNull
    public final TextInputLayout tilHeadline;

    @NonNull
    public final AppCompatTextView tvHeadlineLimit;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final SurfaceView videoView;



    /**
     * Written only by the subclass setter; marked bindable so property-change notifications for it
     * can reach observers of this binding.
     */
    @Bindable
    protected PostToYourMoViewModel mPostViewModel;

    /**
     * Receives the views the subclass has already located; _localFieldCount tells the base class
     * how many observable fields it must keep listeners for.
     */
    protected FragmentPostYourMoBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatButton btnNegative,
            ConstraintLayout clBottom,
            ConstraintLayout clPreview,
            ConstraintLayout clView,
            AppCompatImageView ivPreview,
            NestedScrollView nsv,
            TextInputEditText tieHeadline,
            TextInputLayout tilHeadline,
            AppCompatTextView tvHeadlineLimit,
            AppCompatTextView tvTitle,
            SurfaceView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
         this.btnNegative=btnNegative;
        this.clBottom=clBottom;
        this.clPreview=clPreview;
        this.clView=clView;
        this.ivPreview=ivPreview;
        this.nsv=nsv;
        this.tieHeadline=tieHeadline;
        this.tilHeadline=tilHeadline;
        this.tvHeadlineLimit=tvHeadlineLimit;
        this.tvTitle=tvTitle;
        this.videoView=videoView;
    }

    /**
     * Left abstract so the concrete binding, which owns the dirty flags, stores the model and
     * schedules the view refresh; null is accepted.
     */
    public abstract void setPostViewModel(@Nullable PostToYourMoViewModel viewmodel);


    @Nullable
    public PostToYourMoViewModel getPostViewModel() {
        return mPostViewModel;
    }

    @NonNull
    public static FragmentPostYourMoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so it is the path to prefer over the
        // deprecated overload that takes an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostYourMoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class registered for
        // R.layout.fragment_post_your_mo; attachToRoot is forwarded unchanged.
        return (FragmentPostYourMoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_your_mo, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPostYourMoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no parent layout params
        // until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostYourMoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPostYourMoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_your_mo, null, false, component);
    }

    public static FragmentPostYourMoBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from fragment_post_your_mo, such as a fragment's root view;
        // delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostYourMoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is passed so the base lookup can match the view to this layout's binding
        // class.
        return (FragmentPostYourMoBinding)bind(component, view, R.layout.fragment_post_your_mo);
    }
}
