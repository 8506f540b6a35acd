/*
 * Declares the abstract binding for the fragment_set_teams_physical layout. It holds final
 * references to the layout's views, including a headline text input and a metrics spinner, plus a
 * bindable SetTeamPhysicalTargetViewModel slot and static factories that inflate or wrap the
 * layout. The constructor fixes the view references once. The view model field is read through a
 * getter and written only through the abstract setter that a concrete binding implements. Each
 * factory that takes no component uses DataBindingUtil's default one.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreria.android.app.R;
import com.jalreria.android.app.ui.custom.TextInputSpinner;
import com.jalreria.android.app.ui.teams.SetTeamPhysicalTargetViewModel;

public abstract class FragmentSetTeamsPhysicalBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCustom;

    @NonNull
    public final AppCompatButton btnNegative;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout flDistance;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final Slider seekbar;

    @NonNull
    public final TextInputEditText tieHeadline;

    @NonNull
    public final TextInputLayout tilHeadline;

    @NonNull
    public final TextInputSpinner tisMetrics;

    @NonNull
    public final AppCompatEditText tvCurrentDis;

    @NonNull
    public final AppCompatTextView tvTitle;

    @Bindable
    protected SetTeamPhysicalTargetViewModel mSetTeamsPhysicalViewModel;

    /**
     * Views must be passed in the declared order. _localFieldCount is the number of observable
     * fields the concrete binding watches.
     */
    protected FragmentSetTeamsPhysicalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              AppCompatButton btnCustom, AppCompatButton btnNegative,
                                              ConstraintLayout clBottom, ConstraintLayout flDistance,
                                              NestedScrollView nsv, Slider seekbar,
                                              TextInputEditText tieHeadline, TextInputLayout tilHeadline,
                                              TextInputSpinner tisMetrics, AppCompatEditText tvCurrentDis,
                                              AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCustom = btnCustom;
        this.btnNegative = btnNegative;
        this.clBottom = clBottom;
        this.flDistance = flDistance;
        this.nsv = nsv;
        this.seekbar = seekbar;
        this.tieHeadline = tieHeadline;
        this.tilHeadline = tilHeadline;
        this.tisMetrics = tisMetrics;
        this.tvCurrentDis = tvCurrentDis;
        this.tvTitle = tvTitle;
    }

    /**
     * This is the only path that writes mSetTeamsPhysicalViewModel. Null is accepted.
     */
    public abstract void setSetTeamsPhysicalViewModel(
            @Nullable SetTeamPhysicalTargetViewModel setTeamsPhysicalViewModel);

    @Nullable
    public SetTeamPhysicalTargetViewModel getSetTeamsPhysicalViewModel() {
        return mSetTeamsPhysicalViewModel;
    }

    @NonNull
    public static FragmentSetTeamsPhysicalBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is attached to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetTeamsPhysicalBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_set_teams_physical and returns its binding. The component may
        // be null.
        return ViewDataBinding.<FragmentSetTeamsPhysicalBinding>inflateInternal(inflater,
                R.layout.fragment_set_teams_physical, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSetTeamsPhysicalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetTeamsPhysicalBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<FragmentSetTeamsPhysicalBinding>inflateInternal(inflater,
                R.layout.fragment_set_teams_physical, null, false, component);
    }

    public static FragmentSetTeamsPhysicalBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetTeamsPhysicalBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // The cast requires the layout id to map to this binding class.
        return (FragmentSetTeamsPhysicalBinding) bind(component, view,
                R.layout.fragment_set_teams_physical);
    }
}
