/*
 * Runs the phone-number login and sign-up flow for LoginActivity, plus a Kenya subscription check
 * and payment request. Each network step is registered with restartableFirst under its own integer
 * id, with an observable factory switched to the main thread and success and error callbacks that
 * receive the LoginActivity. The step is then run with start(id). registerCode stores the code
 * that the later registration request reuses. For an existing user, registerCode chains straight
 * into finalizeUserLogin, which is also where a successful registration ends. contractID is shared
 * state: it gates validateCountry, isContractSelected and validateKenyaUser, and it is sent with
 * the short attemptRegistration call.
 */
package com.pelravio.ui.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelravio.R;
import com.pelravio.dagger.components.PresenterComponent;
import com.pelravio.managers.data.DataManager;
import com.pelravio.managers.data.UserManager;
import com.pelravio.rest.RestClient;
import com.pelravio.rest.ServerErrorException;
import com.pelravio.ui.base.BasePresenter;
import com.pelravio.util.LogHelper;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    public static final String LOG_TAG = "LoginPresenter";

    /**
     * Ids pairing each restartableFirst registration with its start call. Each step uses its own
     * value, so starting one step never runs another step's factory.
     */
    private static final int RESTARTABLE_REGISTER_PHONE = 0;
    private static final int RESTARTABLE_REGISTER_CODE = 1;
    private static final int RESTARTABLE_REGISTER_ATTEMPT = 2;
    private static final int RESTARTABLE_FINALIZE_LOGIN = 3;
    private static final int RESTARTABLE_VALIDATE_KENYA_USER_SUB = 4;
    private static final int RESTARTABLE_SEND_BILLING_REQUEST_STK = 5;
    private static final int PHONE_VALID_CODE = 0;

    @Inject
    UserManager mUserManager;

    @Inject
    DataManager mDataManager;

    /**
     * Set by registerCode and read by the registration request, so registerCode must run before
     * attemptRegistration or a null code is sent.
     */
    private String registrationCode;
    /**
     * No method in this class assigns contractID; callers in this package set it. While it is
     * null, validateKenyaUser does nothing, validateCountry rejects "KE" and "MX", and
     * registration sends a null contract.
     */
    String contractID;

    /**
     * Becomes true only when the billing response carries ResponseCode "0"; nothing in this class
     * resets it.
     */
    boolean kenyaBillingRequestInitiated = false;

    @Override
    public void injectPresenter(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    protected void onTakeView(LoginActivity view) {
        super.onTakeView(view);
        // The error-bus subscription is added each time a view is taken, and its callback uses the
        // view passed in here.
        subscribe(view);
    }

    private void subscribe(LoginActivity view) {
        addSubscription(mDataManager.getErrorBus().observeOn(AndroidSchedulers.mainThread()).subscribe(errorEvent -> {
            // code 2: loading the user data failed
            if (errorEvent.getCode() == 2) {
                LogHelper.log('e', LOG_TAG, "Error loading user data, exiting app");
                // Only error code 2 reaches the view; events with any other code are ignored by
                // this subscriber.
                view.errorLoadingData();
            }
        }));
    }

    void registerPhone(String phone, String selectedCountry, String deviceId, String pushToken) {
        // preProcessPhone runs inside the factory, so the phone number is adjusted when the
        // request is built from the captured arguments.
        restartableFirst(
                RESTARTABLE_REGISTER_PHONE,
                () -> mUserManager.registerUserPhone(preProcessPhone(phone, selectedCountry), selectedCountry, deviceId, pushToken)
                .observeOn(AndroidSchedulers.mainThread()),
                (loginActivity, onSuccess) -> {
                    // The success value is a Boolean. False means the server refused the phone,
                    // which the view handles separately from a transport failure.
                    if (onSuccess) {
                        loginActivity.phoneRegistrationRequestSuccess();
                    } else {
                        loginActivity.phoneRegistrationDenied();
                    }
                },
                (loginActivity, error) -> {
                    if (error instanceof ServerErrorException) {
                        ServerErrorException serverError = (ServerErrorException) error;
                        if (serverError.isHttpError()) {
                            String message = serverError.getError();
                            if (message != null) {
                                return;
                            }
                        }
                    }
                    // Errors that are not ServerErrorException, and HTTP errors without a message,
                    // are logged and reported to the view as a failure.
                    LogHelper.log('e', LOG_TAG, "Phone confirmation failed: " + error.getMessage());
                    loginActivity.phoneRegistrationRequestFailure();
                }
        );
        start(RESTARTABLE_REGISTER_PHONE);
    }


    void registerCode(String code) {
        // Stored before the request is built so that attemptRegistration can send the same code
        // later.
        registrationCode = code;
        restartableFirst(
                RESTARTABLE_REGISTER_CODE,
                () -> mUserManager.confirmCode(code).observeOn(AndroidSchedulers.mainThread()),
                (loginActivity, user) -> {
                    // Existing users skip the profile step and go directly to finalizeUserLogin;
                    // new users are sent on to the profile form.
                    if (user.isExistingUser()){
                        finalizeUserLogin();
                    }else {
                        loginActivity.codeRegistrationRequestSuccessNewUser();
                    }
                },
                (loginActivity, error) -> {
                    if (error instanceof ServerErrorException) {
                        ServerErrorException serverError = (ServerErrorException) error;
                        // An HTTP error with a server message is reported as
                        // codeRegistrationRequestError. Every other error falls through to
                        // codeRegistrationRequestFailure.
                        if (serverError.isHttpError()) {
                            String message = serverError.getError();
                            if (message != null) {
                                LogHelper.log('i', LOG_TAG, "Code confirmation returned an error: " + message);
                                loginActivity.codeRegistrationRequestError();
                                return;
                            }
                        }
                    }
                    log('e', "Code confirmation failed: " + error.getMessage());
                    loginActivity.codeRegistrationRequestFailure();
                }
        );
        start(RESTARTABLE_REGISTER_CODE);
    }

    /////////////////////////////////////////////////////////
    ///////////// USER REGISTRATION FLOW STEPS //////////////
    /////////////////////////////////////////////////////////

    private void attemptRegistration(String firstname, String lastname, String gender, String birthdate, String email, String contractID) {
        // A successful registration chains into finalizeUserLogin, so the view hears the final
        // outcome only from that step. HTTP errors with a message map to
        // userRegistrationRequestError; all other errors map to userRegistrationRequestFailure.
        restartableFirst(RESTARTABLE_REGISTER_ATTEMPT,
                () -> mUserManager.attemptRegistration(registrationCode, firstname, lastname, gender, birthdate, email, contractID).
                        observeOn(AndroidSchedulers.mainThread()),
                (loginActivity, response) -> finalizeUserLogin(),
                (loginActivity, error) -> {
                    if (error instanceof ServerErrorException) {
                        ServerErrorException serverError = (ServerErrorException) error;
                        if (serverError.isHttpError()) {
                            String message = serverError.getError();
                            if (message != null) {
                                LogHelper.log('i', LOG_TAG, "User registration returned an error: " + message);
                                loginActivity.userRegistrationRequestError();
                                return;
                            }
                        }
                    }
                    log('e', "User registration failed: " + error.getMessage());
                    loginActivity.userRegistrationRequestFailure();

                }
        );
        start(RESTARTABLE_REGISTER_ATTEMPT);
    }

    void attemptRegistration(String firstname, String email) {
        // Sends null for last name, gender and birthdate, and passes the current contractID, which
        // may itself be null.
        attemptRegistration(firstname, null, null, null, email, this.contractID);
    }

    /////////////////////////////////////////////////////////
    ////////////// END USER REGISTRATION FLOW ///////////////
    /////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////
    //////////// USER ATTRIBUTES ASSIGNATION ///////////////////
    /////////////////////////////////////////////////////////

    /**
     * Prefixes Mexican 10-digit phone numbers with '1' before they are sent to the API.
     *
     * @param phone The phone number as entered by the user.
     * @return The phone number, prefixed with '1' if Mexican 10-digit number.
     */
    String preProcessPhone(String phone, String selectedCountry) {
        // Example with "MX": "5512345678" (10 digits, not starting with 1) becomes "15512345678".
        // "1234567890" and any 11-digit input stay unchanged. A null selectedCountry throws here.
        if (selectedCountry.equals("MX") && phone.length() == 10 && phone.charAt(0) != '1') {
            phone = "1" + phone;
        }
        return phone;
    }

    /**
     * Returns a string resource id for the error, or 0 when the name passes. For example, "" gives
     * nameError, " a " trims to one character and gives nameError_short, and "Al" gives 0.
     */
    int checkNameValidation(String name) {
        if (TextUtils.isEmpty(name))
            return R.string.ProfileActivity_nameError;
        else if (!isNameLengthValid(name)) {
            return R.string.ProfileActivity_nameError_short;
        }
        return 0;
    }

    private boolean isNameValid(String fullName) {
        return fullName.matches("^[A-z\u00c0-\u00ff\\-\\u0590-\\u05FF .']+$");
    }

    boolean validateCountry(String country) {
        // Countries other than "KE" and "MX" always pass. "KE" and "MX" pass only once contractID
        // is set, so "KE" with a null contractID returns false.
        return !(country.equals("KE") || country.equals("MX")) || contractID != null;
    }

    private boolean isNameLengthValid(String fullName) {
        // Counts only after trimming, so a whitespace-only or one-character name fails.
        return fullName.trim().length() > 1;
    }

    void updateUserPhoto(String photoPath) {
        mUserManager.updateUserPhotoPath(photoPath);
    }

    /////////////////////////////////////////////////////////
    /////////////// END ATTRIBUTES ASSIGNATION //////////////
    /////////////////////////////////////////////////////////

    private void finalizeUserLogin() {
        // A false response is reported through the same userRegistrationRequestError as a thrown
        // error, so the view cannot tell the two apart.
        restartableFirst(
                RESTARTABLE_FINALIZE_LOGIN,
                () -> mUserManager.finalizeUserRegistration().
                        observeOn(AndroidSchedulers.mainThread()),
                (loginActivity, response) -> {
                    if (response) {
                        loginActivity.userRegistrationRequestSuccess();
                    } else {
                        loginActivity.userRegistrationRequestError();
                    }
                },
                (loginActivity, error) -> {
                    log('e', error.getMessage());
                    loginActivity.userRegistrationRequestError();
                }
        );
        start(RESTARTABLE_FINALIZE_LOGIN);
    }

    private Observable<Integer> validationForPhoneAndState(String phone, String country) {
        return Observable.defer(() -> {
            if (country == null || country.equals(""))
                return Observable.just(R.string.activityLogin_StateError);
            if (phone == null || phone.equals(""))
                return Observable.just(R.string.activityLogin_phoneEmpty);
            if (country.equals("Israel") && phone.length() != 10)
                return Observable.just(R.string.activityLogin_PhoneError);
            if (country.equals("Brazil") && (phone.length() < 10 || phone.length() > 11))
                return Observable.just(R.string.activityLogin_PhoneErrorBrzil);

            return Observable.just(PHONE_VALID_CODE);
        });
    }

    public boolean isContractSelected() {
        return this.contractID != null;
    }

    public void validateKenyaUser (String name, String phone) {
        // Without a contract this returns silently, and the view receives no callback at all.
        if (this.contractID == null) {
            return;
        }

        // The base address comes from the "pelravio.billing" system property or a built-in
        // default, and the endpoint path is appended. The base must therefore end with '/'.
        String billingUrl = System.getProperty("pelravio.billing", "https://api.billing.example/") + "api/Billing/CustomerSubscriptionValidation";

        restartableFirst(
                RESTARTABLE_VALIDATE_KENYA_USER_SUB,
                () -> RestClient.getAPI().getKenyaCustomerSubscriptionValidation(billingUrl, phone, this.contractID)
                        .observeOn(AndroidSchedulers.mainThread()),
                (loginActivity, response) -> {

                    // New customers and existing customers with an inactive subscription both get
                    // the subscription dialog. Only an active subscription continues to phone
                    // validation, using the msisdn returned by the server.
                    if (response.isNewCustomer()) {
                        loginActivity.launchKenyaSubDialog(response);
                    } else {
                        if (response.isSubscriptionActive()) {
                            loginActivity.checkPhoneFieldsValidation(response.getMsisdn());
                        } else {
                            loginActivity.launchKenyaSubDialog(response);
                        }
                    }
                },
                (loginActivity, error) -> {
                    // Errors are only logged and the activity is not notified, so the view must
                    // not wait for a callback here.
                    log('e', error.getMessage());
                }
        );
        start(RESTARTABLE_VALIDATE_KENYA_USER_SUB);
    }

    public void sendKenyaBillingRequest(String msisdn, int amount, String billReference) {
        // The endpoint is built from the same property and default as the subscription check.
        String billingUrl = System.getProperty("pelravio.billing", "https://api.billing.example/") + "api/Mpesa/LipaNaMpesa";

        restartableFirst(
                RESTARTABLE_SEND_BILLING_REQUEST_STK,
                () -> RestClient.getAPI().sendKenyaBillingRequest(billingUrl, msisdn, amount, billReference)
                        .observeOn(AndroidSchedulers.mainThread()),
                (loginActivity, response) -> {
                    // The response is read as a JSON object, and ResponseCode is compared as a
                    // string, so a numeric 0 also matches "0". Code "500" and any other code show
                    // a message and fall back to mpesaManual. A response without a code only shows
                    // a message.
                    if (response.has("ResponseCode")) {
                        if (response.get("ResponseCode").getAsString().equals("0")) {
                            this.kenyaBillingRequestInitiated = true;
                            loginActivity.showSnackbar("Payment Request Sent.");
                        } else if (response.get("ResponseCode").getAsString().equals("500")) {
                            loginActivity.showSnackbar("Payment request invalid.");
                            loginActivity.mpesaManual();
                        } else {
                            loginActivity.showSnackbar("Payment request failed, please try again.");
                            loginActivity.mpesaManual();
                        }
                    } else {
                        loginActivity.showSnackbar("Payment request failed, please try again.");
                    }
                },
                (loginActivity, error) -> {
                    // As with the subscription check, failures are only logged and the view is not
                    // told.
                    log('e', error.getMessage());
                }
        );
        start(RESTARTABLE_SEND_BILLING_REQUEST_STK);
    }
}
