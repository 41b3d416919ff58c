package com.pelravio.ui.view.adapter;

import android.view.View;

import com.pelravio.model.Contract;

import java.util.List;

/**
 * The contracts the user is registered to, one card each with the contract's name; a search
 * narrows them to the names that contain the typed text.
 */
public class RegisteredContractsListAdapter extends ContractsListAdapter<Contract> {

    public RegisteredContractsListAdapter(List<Contract> contracts, View.OnClickListener onClickListener) {
        super(contracts, onClickListener);
    }

    @Override
    String contractName(Contract contract) {
        return contract.getContractName();
    }
}
