/*
 * Binds ContractsActivity's annotated fields to views found in a source view and wires the areas
 * button to showAreasClick. The one-argument constructor uses the window's decor view as the
 * source. unbind clears every bound field, removes the click listener and refuses a second call.
 */
package com.pelravio.ui.contracts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelravio.R;
import com.pelravio.ui.base.BaseNavigationActivity_ViewBinding;

public class ContractsActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private ContractsActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View view7f090102;

  public ContractsActivity_ViewBinding(ContractsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractsActivity_ViewBinding(final ContractsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
    // names the field in that error.
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.vp_contracts_main, "field 'mainPager'", ViewPager.class);
    target.listsPager = Utils.findRequiredViewAsType(source, R.id.vp_contract_list, "field 'listsPager'", ViewPager.class);
    target.listsTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_view_contract_lists, "field 'listsTabLayout'", TabLayout.class);
    target.mMyContractsList = Utils.findRequiredViewAsType(source, R.id.rv_my_contracts, "field 'mMyContractsList'", RecyclerView.class);
    target.swipeRefreshRegisteredContracts = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_my_contracts, "field 'swipeRefreshRegisteredContracts'", SwipeRefreshLayout.class);
    target.mAllContractsList = Utils.findRequiredViewAsType(source, R.id.rv_all_contracts, "field 'mAllContractsList'", RecyclerView.class);
    target.swipeRefreshInviationsContracts = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_all_contracts, "field 'swipeRefreshInviationsContracts'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open_contract_poly_list, "method 'showAreasClick'");
    view7f090102 = view;
    // A debouncing listener drops a rapid repeat click, so one tap opens only one bottom sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAreasClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContractsActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainPager = null;
    target.listsPager = null;
    target.listsTabLayout = null;
    target.mMyContractsList = null;
    target.swipeRefreshRegisteredContracts = null;
    target.mAllContractsList = null;
    target.swipeRefreshInviationsContracts = null;

    view7f090102.setOnClickListener(null);
    view7f090102 = null;

    // The base class unbinds only after this class has cleared its own fields.
    super.unbind();
  }
}
