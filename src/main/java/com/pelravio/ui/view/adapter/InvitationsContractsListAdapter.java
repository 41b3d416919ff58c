package com.pelravio.ui.view.adapter;

import android.view.View;

import com.pelravio.model.Invitation;

import java.util.List;

/**
 * The invitations to contracts, one card each with the contract's name; a search
 * narrows them to the names that contain the typed text.
 */
public class InvitationsContractsListAdapter extends ContractsListAdapter<Invitation> {

    public InvitationsContractsListAdapter(List<Invitation> invitations, View.OnClickListener onClickListener) {
        super(invitations, onClickListener);
    }

    @Override
    String contractName(Invitation invitation) {
        return invitation.getContract().getContractName();
    }
}
