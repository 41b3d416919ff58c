package com.pelravio.managers.muni;

import android.os.Looper;

import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireGeo;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserDataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.SessionManager;
import com.pelravio.model.Contract;
import com.pelravio.model.Invitation;
import com.pelravio.realm.RealmManager;
import com.pelravio.realm.model.UserDataModel;
import com.pelravio.rest.RestClient;
import com.pelravio.rest.ServerErrorException;
import com.pelravio.util.SmsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import server.PelravioServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user's contracts against the replacement server: the lists, signing in through an
 * invitation or to a public contract, and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class MunicipalDataManagerTest {

    private static final String PHONE = "0547654321";

    private PelravioServer server;
    private MunicipalDataManager municipal;

    @Before
    public void setUp() throws Throwable {
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        UserManager userManager = new UserManager(new UserDataManager(new UserDataModel()), new AttendanceManager(), new SessionManager(),
                new DataManager(new RealmManager()), new FireAuth(), new FireBase(new FireGeo()), new ConnectivityManager(), new SmsManager());
        await(userManager.registerUserPhone(PHONE, "IL", "device", "push"));
        String code = server.getCode(PHONE);
        await(userManager.confirmCode(code));
        await(userManager.attemptRegistration(code, "Noa", null, null, null, "noa@example.com", null));
        await(userManager.finalizeUserRegistration());
        // contracts use neither the location nor the storage
        municipal = new MunicipalDataManager(null, userManager, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> T await(Observable<T> observable) throws Throwable {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(result::set, error::set);
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (error.get() != null) throw error.get();
        return result.get();
    }

    private List<String> registered() throws Throwable {
        List<String> ids = new ArrayList<>();
        for (Contract contract : await(municipal.getRegisteredContracts())) ids.add(contract.getContractID());
        return ids;
    }

    @Test
    public void signingInThroughAnInvitationOrToAPublicContractAndOut() throws Throwable {
        assertTrue(registered().isEmpty());
        Contract privateContract = null;
        Contract publicContract = null;
        for (Invitation invitation : await(municipal.getInvitations())) {
            invitation.getContract().setContractInvitationId(invitation.getContractInvitationID());
            if (invitation.isPublicContract()) publicContract = invitation.getContract();
            else privateContract = invitation.getContract();
        }

        await(municipal.confirmContract(privateContract)).close();
        assertEquals(java.util.Collections.singletonList(privateContract.getContractID()), registered());

        // a public contract needs no invitation
        publicContract.setContractInvitationId(null);
        await(municipal.confirmContract(publicContract)).close();
        assertEquals(2, registered().size());

        await(municipal.removeContract(privateContract)).close();
        assertEquals(java.util.Collections.singletonList(publicContract.getContractID()), registered());
    }

    @Test
    public void aPrivateContractWithoutItsInvitationIsRefused() throws Throwable {
        Contract privateContract = null;
        for (Invitation invitation : await(municipal.getInvitations())) {
            if (!invitation.isPublicContract()) privateContract = invitation.getContract();
        }
        try {
            await(municipal.confirmContract(privateContract));
            fail();
        } catch (ServerErrorException e) {
            assertTrue(e.isHttpError());
        }
        assertTrue(registered().isEmpty());
    }
}
