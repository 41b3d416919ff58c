/*
 * Holds the single typed view reference, rvBuildings, for the building_list layout, and offers the
 * usual inflate and bind entry points. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and call the overloads that take one, which pass
 * R.layout.building_list to ViewDataBinding.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;

public abstract class BuildingListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBuildings;

  /**
   * BuildingListBindingImpl calls this with the RecyclerView it finds at slot 1 of its bindings
   * array; the other three arguments go straight to ViewDataBinding.
   */
  protected BuildingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBuildings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBuildings = rvBuildings;
  }

  @NonNull
  public static BuildingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.building_list,
   *                   null, false, component)
   */
  @NonNull
  @Deprecated
  public static BuildingListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates detached, with no parent, so no parent layout parameters are applied and the caller
    // must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<BuildingListBinding>inflateInternal(inflater, R.layout.building_list, null, false, component);
  }

  @NonNull
  public static BuildingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.building_list,
   *                   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BuildingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BuildingListBinding>inflateInternal(inflater, R.layout.building_list, root, attachToRoot, component);
  }

  public static BuildingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BuildingListBinding bind(@NonNull View view, Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (BuildingListBinding)bind(component, view, R.layout.building_list);
  }
}
