/*
 * Declares the data-binding surface of stories_type_card_item: three typed views plus three
 * bindable variables, a click listener, a position and a StoryModel. Setters are abstract and the
 * getters just return the protected fields, so a concrete subclass must store each value and
 * schedule a rebind. Inflation and binding go through ViewDataBinding's static helpers with the
 * layout ID; the overloads without a component fall back to DataBindingUtil's default component.
 */
package com.jalreria.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.R;
import com.jalreria.android.app.model.onboard.StoryModel;
import com.jalreria.android.app.ui.adapter.StoryTypeClickListener;

public abstract class StoriesTypeCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgCircle;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so subclass setters can assign them directly; each getter returns the value last
   * stored, which may be null.
   */
  @Bindable
  protected StoryTypeClickListener mClickListener;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected StoryModel mStoryModel;

  protected StoriesTypeCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgCircle, ImageView ivType, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgCircle = ivBgCircle;
    this.ivType = ivType;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing class stores the value, marks it dirty and requests a rebind; the getter
   * below only reads the stored field.
   */
  public abstract void setClickListener(@Nullable StoryTypeClickListener clickListener);

  @Nullable
  public StoryTypeClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setStoryModel(@Nullable StoryModel storyModel);

  @Nullable
  public StoryModel getStoryModel() {
    return mStoryModel;
  }

  @NonNull
  public static StoriesTypeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoriesTypeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for it, cast here to
    // this type.
    return ViewDataBinding.<StoriesTypeCardItemBinding>inflateInternal(inflater, R.layout.stories_type_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static StoriesTypeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoriesTypeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoriesTypeCardItemBinding>inflateInternal(inflater, R.layout.stories_type_card_item, null, false, component);
  }

  public static StoriesTypeCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoriesTypeCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoriesTypeCardItemBinding)bind(component, view, R.layout.stories_type_card_item);
  }
}
