/*
 * Gives typed, final references to the eleven views of the activity_contracts layout, plus static
 * entry points that create them. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from that layout.
 * The overloads without a component argument fall back to DataBindingUtil.getDefaultComponent. The
 * protected constructor only stores the views it is given, so the subclass decides which inflated
 * view lands in which field.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelravio.R;

/**
 * Binding for activity_contracts: the drawer, the main pager with the contract lists page and
 * the overview page.
 */
public abstract class ActivityContractsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenContractPolyList;

  @NonNull
  public final LinearLayout contractListsTab;

  @NonNull
  public final FrameLayout contractMapTab;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final RecyclerView rvAllContracts;

  @NonNull
  public final RecyclerView rvMyContracts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAllContracts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyContracts;

  @NonNull
  public final TabLayout tabViewContractLists;

  @NonNull
  public final ViewPager vpContractList;

  @NonNull
  public final ViewPager vpContractsMain;

  /**
   * ActivityContractsBindingImpl passes 0 for _localFieldCount since it observes nothing. Each
   * view is stored as given, so the argument order must match the order the subclass passes its
   * casts.
   */
  protected ActivityContractsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOpenContractPolyList, LinearLayout contractListsTab, FrameLayout contractMapTab, DrawerLayout drawer, RecyclerView rvAllContracts, RecyclerView rvMyContracts, SwipeRefreshLayout swipeRefreshAllContracts, SwipeRefreshLayout swipeRefreshMyContracts, TabLayout tabViewContractLists, ViewPager vpContractList, ViewPager vpContractsMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenContractPolyList = btnOpenContractPolyList;
    this.contractListsTab = contractListsTab;
    this.contractMapTab = contractMapTab;
    this.drawer = drawer;
    this.rvAllContracts = rvAllContracts;
    this.rvMyContracts = rvMyContracts;
    this.swipeRefreshAllContracts = swipeRefreshAllContracts;
    this.swipeRefreshMyContracts = swipeRefreshMyContracts;
    this.tabViewContractLists = tabViewContractLists;
    this.vpContractList = vpContractList;
    this.vpContractsMain = vpContractsMain;
  }

  @NonNull
  public static ActivityContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the usual entry point. With attachToRoot true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_contracts and returns the binding created for it. root supplies
    // layout parameters even when attachToRoot is false.
    return ViewDataBinding.<ActivityContractsBinding>inflateInternal(inflater, R.layout.activity_contracts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContractsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContractsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach mean the view gets no parent layout parameters and is not added
    // anywhere, so the caller must attach the binding's root view itself.
    return ViewDataBinding.<ActivityContractsBinding>inflateInternal(inflater, R.layout.activity_contracts, null, false, component);
  }

  public static ActivityContractsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContractsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type, so the view must come from activity_contracts.
    return (ActivityContractsBinding)bind(component, view, R.layout.activity_contracts);
  }
}
