/*
 * Declares the typed view fields and two bindable values for R.layout.contract_details_tab_new: a
 * ContractOverViewDisplay and a public-contract flag. The getters read the protected fields
 * directly. The setters are abstract, so the concrete binding can store each value, mark it dirty
 * and notify listeners. Instances come only from the static inflate and bind helpers, which hand
 * the layout to ViewDataBinding and cast the result to this type.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;
import com.pelravio.model.display.ContractOverViewDisplay;

/**
 * Binding for contract_details_tab_new, the contract sheet: its categories, areas and the sign in
 * button.
 */
public abstract class ContractDetailsTabNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView areasList;

  @NonNull
  public final ImageView contractCategoriesIv;

  @NonNull
  public final Button signInSignOutBtn;

  /**
   * Holds the last contract passed to setContractDisplay. It is null until then, and null is also
   * accepted as a value.
   */
  @Bindable
  protected ContractOverViewDisplay mContractDisplay;

  /**
   * False until setPublicContract is called, since that is Java's default for a boolean field.
   */
  @Bindable
  protected boolean mPublicContract;

  /**
   * Only the views with ids are passed in; both bindable values start unset and are filled through
   * the setters.
   */
  protected ContractDetailsTabNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView areasList, ImageView contractCategoriesIv, Button signInSignOutBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areasList = areasList;
    this.contractCategoriesIv = contractCategoriesIv;
    this.signInSignOutBtn = signInSignOutBtn;
  }

  /**
   * Implementations must store the value in mContractDisplay, because getContractDisplay only
   * returns that field.
   */
  public abstract void setContractDisplay(@Nullable ContractOverViewDisplay contractDisplay);

  @Nullable
  public ContractOverViewDisplay getContractDisplay() {
    return mContractDisplay;
  }

  public abstract void setPublicContract(boolean publicContract);

  /**
   * Returns the stored flag with no check, so it reads false before any setter call.
   */
  public boolean getPublicContract() {
    return mPublicContract;
  }

  @NonNull
  public static ContractDetailsTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractDetailsTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false it comes back
    // detached, and root, if given, only supplies layout parameters.
    return ViewDataBinding.<ContractDetailsTabNewBinding>inflateInternal(inflater, R.layout.contract_details_tab_new, root, attachToRoot, component);
  }

  @NonNull
  public static ContractDetailsTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractDetailsTabNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the views get no layout parameters from a container.
    return ViewDataBinding.<ContractDetailsTabNewBinding>inflateInternal(inflater, R.layout.contract_details_tab_new, null, false, component);
  }

  public static ContractDetailsTabNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContractDetailsTabNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from contract_details_tab_new, and casts the result to this
    // binding type.
    return (ContractDetailsTabNewBinding)bind(component, view, R.layout.contract_details_tab_new);
  }
}
