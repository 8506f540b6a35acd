/*
 * Declares the abstract binding for the fragment_set_physical layout. It holds public final
 * references to the layout's views, a bindable SetPhysicalTargetViewModel slot, and static
 * factories that either inflate the layout or wrap an already inflated view. The view references
 * are fixed once, in the constructor, which the concrete binding calls after mapping the layout
 * into slots. The view model field is read through a getter and written only through the abstract
 * setter. The concrete binding implements that setter: it stores the value, marks itself dirty and
 * requests a rebind.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.TextInputSpinner;
import com.jalreria.android.app.ui.mospace.SetPhysicalTargetViewModel;

public abstract class FragmentSetPhysicalBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCustom;

    @NonNull
    public final AppCompatButton btnNegative;

    @NonNull
    public final AppCompatButton btnPositive;

    @NonNull
    public final ChipGroup chipActivity;

    @NonNull
    public final ChipGroup chipDate;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout flDistance;

    @NonNull
    public final HorizontalScrollView horSv;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final Slider seekbar;

    @NonNull
    public final TextInputSpinner tisMetrics;

    @NonNull
    public final AppCompatEditText tvCurrentDis;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvStart;

    @NonNull
    public final AppCompatTextView tvTitle;

    @Bindable
    protected SetPhysicalTargetViewModel mSetPhysicalViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * must arrive in the order declared here; the subclass takes them from its slot array.
     */
    protected FragmentSetPhysicalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppCompatButton btnCustom, AppCompatButton btnNegative, AppCompatButton btnPositive,
                                         ChipGroup chipActivity, ChipGroup chipDate, ConstraintLayout clBottom,
                                         ConstraintLayout flDistance, HorizontalScrollView horSv, NestedScrollView nsv,
                                         Slider seekbar, TextInputSpinner tisMetrics, AppCompatEditText tvCurrentDis,
                                         AppCompatTextView tvDesc, AppCompatTextView tvStart, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCustom = btnCustom;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.chipActivity = chipActivity;
        this.chipDate = chipDate;
        this.clBottom = clBottom;
        this.flDistance = flDistance;
        this.horSv = horSv;
        this.nsv = nsv;
        this.seekbar = seekbar;
        this.tisMetrics = tisMetrics;
        this.tvCurrentDis = tvCurrentDis;
        this.tvDesc = tvDesc;
        this.tvStart = tvStart;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind. Null is accepted.
     */
    public abstract void setSetPhysicalViewModel(@Nullable SetPhysicalTargetViewModel setPhysicalViewModel);

    @Nullable
    public SetPhysicalTargetViewModel getSetPhysicalViewModel() {
        return mSetPhysicalViewModel;
    }

    @NonNull
    public static FragmentSetPhysicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Falls back to DataBindingUtil's process-wide default component, which is null unless one
        // was set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetPhysicalBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable Object component) {
        // Inflates R.layout.fragment_set_physical and builds its binding. The layout is added to
        // root only when attachToRoot is true.
        return ViewDataBinding.<FragmentSetPhysicalBinding>inflateInternal(inflater,
                R.layout.fragment_set_physical,
                root, attachToRoot,
                component);
    }

    @NonNull
    public static FragmentSetPhysicalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetPhysicalBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<FragmentSetPhysicalBinding>inflateInternal(inflater,
                R.layout.fragment_set_physical, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_set_physical instead of inflating a new one.
     */
    public static FragmentSetPhysicalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetPhysicalBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding type.
        return (FragmentSetPhysicalBinding)bind(component, view, R.layout.fragment_set_physical);
    }
}
