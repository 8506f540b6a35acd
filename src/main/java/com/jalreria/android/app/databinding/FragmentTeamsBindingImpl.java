/*
 * Concrete binding for the teams layout. A static table gives each of the nineteen views with an
 * ID a slot, and mapBindings fills a twenty-slot array by walking the root. The private
 * constructor then casts each slot to the type the parent constructor expects. The root
 * LinearLayout in slot 0 is kept privately rather than exposed. No variables or observed fields
 * exist, so the dirty-flag methods only report whether a rebind is pending, and executeBindings
 * just clears the flag.
 */
package com.jalreria.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;

public class FragmentTeamsBindingImpl extends FragmentTeamsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. For example, btn_create_team is slot 18,
        // which the constructor casts to AppCompatButton for btnCreateTeam.
        sViewsWithIds.put(R.id.view_header_divider, 1);
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.cl_teams, 3);
        sViewsWithIds.put(R.id.cl_photo, 4);
        sViewsWithIds.put(R.id.cl_user, 5);
        sViewsWithIds.put(R.id.cl_team_members, 6);
        sViewsWithIds.put(R.id.mtv_banner, 7);
        sViewsWithIds.put(R.id.cl_fund, 8);
        sViewsWithIds.put(R.id.cl_physical, 9);
        sViewsWithIds.put(R.id.cl_activity, 10);
        sViewsWithIds.put(R.id.btn_positive, 11);
        sViewsWithIds.put(R.id.mtv_back_to_top, 12);
        sViewsWithIds.put(R.id.btn_share_team_space, 13);
        sViewsWithIds.put(R.id.cl_create, 14);
        sViewsWithIds.put(R.id.iv_title, 15);
        sViewsWithIds.put(R.id.tv_title_teams, 16);
        sViewsWithIds.put(R.id.tv_sub_title, 17);
        sViewsWithIds.put(R.id.btn_create_team, 18);
        sViewsWithIds.put(R.id.btn_search_team, 19);
    }
    /**
     * Holds the root view from slot 0. It is not a public field, so callers reach it through
     * getRoot().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTeamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover the root plus the nineteen mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentTeamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot numbers jump around. The
        // local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (com.jalreria.android.app.ui.teams.TeamActivityCard) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.jalreria.android.app.ui.teams.TeamFundraiserCard) bindings[8]
            , (com.jalreria.android.app.ui.custom.TeamPhotoCard) bindings[4]
            , (com.jalreria.android.app.ui.teams.dashboard.TeamPhysicalCard) bindings[9]
            , (com.jalreria.android.app.ui.teams.TeamMembersInfoCard) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.jalreria.android.app.ui.teams.TeamsInfoCard) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the one pending-rebind state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because the field starts
            // with every bit set and invalidateAll sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
