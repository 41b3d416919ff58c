/*
 * The flow is a three-page pager advanced by server callbacks. The phone button leads to the
 * presenter's registerPhone, and its success shows the code page. An accepted code for a new user
 * shows the profile page, and a successful registration hands over to the splash and finishes. The
 * presenter answers through the package-private Success, Error and Failure methods, each of which
 * hides the spinner or changes page. The contract dialog stores its id on the presenter and then
 * reruns the action that needed it, and the Kenyan dialog is built from a subscription validation
 * response.
 */
package com.pelravio.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.pelravio.R;
import com.pelravio.databinding.MpesaManualDialogBinding;
import com.pelravio.databinding.SubKenyaDialogBinding;
import com.pelravio.model.KenyaCustomerSubscriptionValidation;
import com.pelravio.ui.JobServiceSporadicIntentServiceNew;
import com.pelravio.ui.base.BaseActivity;
import com.pelravio.ui.splash.SplashActivity;
import com.pelravio.util.ImagePickerUtil;
import com.pelravio.util.Tools;

import java.io.File;
import java.util.Locale;

import nucleus.factory.RequiresPresenter;

/**
 * Signs the user in: the phone number (the country is the SIM's, else the device's), the SMS code,
 * and for a new user the profile (name, photo, email and, in Kenya and Mexico, the contract). A
 * Kenyan number needs an active subscription before a code is sent. On success the app's first
 * screen opens, as from the splash.
 */
@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter> {

    /**
     * Also passed to the image picker as its tag.
     */
    private static final String LOG_TAG = "LoginActivity";
    private static final int REQ_CODE_PICK_PHOTO = 300;
    /**
     * Indexes into PAGES: 0 is the phone page, 1 the code page and 2 the profile page.
     */
    private static final int PAGE_CODE = 1;
    private static final int PAGE_PROFILE = 2;
    /** The pager's pages, in order: the included layouts. */
    private static final int[] PAGES = {R.id.login_phone, R.id.login_password, R.id.login_profile_must};

    TextView sendCodeBtn;
    ProgressBar progressBar;

    private ViewPager mPager;
    private EditText mPhone;
    private EditText mCode;
    private EditText mName;
    private TextInputLayout mNameLayout;
    /**
     * Upper-case ISO country from detectCountry; "KE" turns on the Kenyan subscription path.
     */
    private String mSelectedCountry;
    /**
     * The last number a code was requested for, reused by resendCode; null until the first
     * request.
     */
    private String mRegisteredPhone;
    /**
     * Local path of the picked profile photo, uploaded only after registration succeeds.
     */
    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPager = findViewById(R.id.pager);
        mPhone = findViewById(R.id.et_phone);
        mCode = findViewById(R.id.et_sms_code);
        mName = findViewById(R.id.et_login_user_name);
        mNameLayout = findViewById(R.id.input_layout_user_name);
        // The pages are views already inside the pager's layout. instantiateItem looks them up by
        // id instead of inflating them, and isViewFromObject compares by identity because the
        // object returned is the view itself.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return container.findViewById(PAGES[position]);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pages stay in the pager.
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        progressBar.setVisibility(View.GONE);
        // Stays disabled until phoneNumberChanged sees a non-blank number.
        sendCodeBtn.setEnabled(false);
        mSelectedCountry = detectCountry();
    }

    @Override
    public int defineLayoutId() {
        return R.layout.activity_login;
    }

    private String detectCountry() {
        // The SIM country wins; with no SIM country, the country of the device locale is used.
        // Upper-casing with Locale.US keeps the result independent of the user's locale, so "ke"
        // becomes "KE".
        String country = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.US);
    }

    private void showPage(int page) {
        // Every page change also hides the spinner left by the request that caused it.
        progressBar.setVisibility(View.GONE);
        mPager.setCurrentItem(page);
    }

    /////////////////////////////////////////////////////////
    ////////////////////// PHONE PAGE ///////////////////////
    /////////////////////////////////////////////////////////

    void sendSmsButton() {
        String phone = mPhone.getText().toString().trim();
        // An empty Kenyan number also takes this branch, so the empty-field error shows instead of
        // the contract dialog.
        if (!"KE".equals(mSelectedCountry) || phone.isEmpty()) {
            checkPhoneFieldsValidation(phone);
        } else if (getPresenter().isContractSelected()) {
            // The code is requested once the billing service finds an active subscription.
            progressBar.setVisibility(View.VISIBLE);
            getPresenter().validateKenyaUser(mName.getText().toString(), phone);
        } else {
            // Without a contract id, the dialog asks for one and then reruns this method, which
            // now takes the validation branch. Cancelling, or entering an empty id, leaves the
            // page as it was.
            chooseContract(this::sendSmsButton);
        }
    }

    void sendWhatsappButton() {
        // Takes exactly the SMS path.
        sendSmsButton();
    }

    void checkPhoneFieldsValidation(String phone) {
        if (TextUtils.isEmpty(phone)) {
            progressBar.setVisibility(View.GONE);
            mPhone.setError(getString(R.string.activityLogin_phoneEmpty));
            return;
        }
        // Saved before the request so that resendCode can repeat it. A resend before any request
        // passes null, which TextUtils.isEmpty treats as empty, so the error shows.
        mRegisteredPhone = phone;
        progressBar.setVisibility(View.VISIBLE);
        // The Android ID and the push token are sent along with the number and the country.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        getPresenter().registerPhone(phone, mSelectedCountry, deviceId, mUserManager.getPushNotificationToken());
    }

    boolean handlePhoneImeOptionGo(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            sendSmsButton();
            return true;
        }
        return false;
    }

    void phoneNumberChanged() {
        // Whitespace-only input keeps the button disabled.
        sendCodeBtn.setEnabled(mPhone.getText().toString().trim().length() > 0);
    }

    void openSupport() {
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.login_support_subject));
        startActivity(Intent.createChooser(email, getString(R.string.login_support)));
    }

    void phoneRegistrationRequestSuccess() {
        mCode.setText("");
        // The code field is emptied so that no earlier code remains; showPage also hides the
        // spinner.
        showPage(PAGE_CODE);
    }

    void phoneRegistrationDenied() {
        progressBar.setVisibility(View.GONE);
        showSnackbar(R.string.login_phone_denied);
    }

    void phoneRegistrationRequestFailure() {
        progressBar.setVisibility(View.GONE);
        showSnackbar(R.string.login_request_failed);
    }

    /////////////////////////////////////////////////////////
    /////////////////////// CODE PAGE ///////////////////////
    /////////////////////////////////////////////////////////

    void confirmRegisration(View view) {
        String code = mCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            mCode.setError(getString(R.string.login_code_empty));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The spinner stays on until the presenter calls one of the code callbacks.
        getPresenter().registerCode(code);
    }

    boolean handleCodeImeOptionGo(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            confirmRegisration(mCode);
            return true;
        }
        return false;
    }

    void passwordNumberChanged() {
        // Typing clears the error set for an empty or rejected code.
        mCode.setError(null);
    }

    void resendCode(View view) {
        checkPhoneFieldsValidation(mRegisteredPhone);
    }

    void codeRegistrationRequestSuccessNewUser() {
        showPage(PAGE_PROFILE);
    }

    void codeRegistrationRequestError() {
        progressBar.setVisibility(View.GONE);
        mCode.setError(getString(R.string.login_code_error));
    }

    void codeRegistrationRequestFailure() {
        progressBar.setVisibility(View.GONE);
        showSnackbar(R.string.login_request_failed);
    }

    /////////////////////////////////////////////////////////
    ///////////////////// PROFILE PAGE //////////////////////
    /////////////////////////////////////////////////////////

    void addUserPhoto(View view) {
        startActivityForResult(ImagePickerUtil.getPickImageIntent(this, LOG_TAG, ImagePickerUtil.PICKER_TYPE.GALLERY),
                REQ_CODE_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_PICK_PHOTO && resultCode == RESULT_OK) {
            // An empty default marks "no path"; in that case the earlier photo and its preview
            // stay.
            String photoPath = ImagePickerUtil.optIntentImageFilePath(getApplicationContext(), data, "");
            if (!TextUtils.isEmpty(photoPath)) {
                // Stored with the user once registered.
                mPhotoPath = photoPath;
                ((ImageView) findViewById(R.id.iv_profile_image)).setImageURI(Uri.fromFile(new File(photoPath)));
            }
        }
    }

    void clickNextProfileRegistration(View view) {
        String name = mName.getText().toString();
        // The presenter returns 0 for a valid name and otherwise a string resource id for the
        // error text.
        int nameError = getPresenter().checkNameValidation(name);
        if (nameError != 0) {
            mNameLayout.setError(getString(nameError));
            return;
        }
        mNameLayout.setError(null);
        // When validateCountry is false, the contract dialog opens, and this click is replayed
        // once a non-empty id is entered.
        if (!getPresenter().validateCountry(mSelectedCountry)) {
            chooseContract(() -> clickNextProfileRegistration(view));
            return;
        }
        String email = ((EditText) findViewById(R.id.et_email)).getText().toString().trim();
        progressBar.setVisibility(View.VISIBLE);
        // A blank email is sent as null, and the name is trimmed only here, after validation ran
        // on the raw text.
        getPresenter().attemptRegistration(name.trim(), TextUtils.isEmpty(email) ? null : email);
    }

    /** Asks for the contract (Kenya and Mexico), then goes on. */
    private void chooseContract(Runnable then) {
        EditText contract = new EditText(this);
        contract.setId(android.R.id.edit);
        contract.setHint(R.string.login_contract_hint);
        // Numeric keyboard only; the id is kept as trimmed text.
        contract.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this)
                .setTitle(R.string.login_contract_title)
                .setView(contract)
                .setPositiveButton(R.string.Accept, (dialog, which) -> {
                    String contractId = contract.getText().toString().trim();
                    // An empty entry closes the dialog without running the continuation.
                    if (!contractId.isEmpty()) {
                        getPresenter().contractID = contractId;
                        then.run();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    void userRegistrationRequestSuccess() {
        if (mPhotoPath != null) {
            // The photo upload is requested before this screen finishes.
            getPresenter().updateUserPhoto(mPhotoPath);
        }
        // The splash loads the new user's data and session settings and opens the app's first screen.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    void userRegistrationRequestError() {
        progressBar.setVisibility(View.GONE);
        showSnackbar(R.string.login_registration_error);
    }

    void userRegistrationRequestFailure() {
        progressBar.setVisibility(View.GONE);
        showSnackbar(R.string.login_request_failed);
    }

    /////////////////////////////////////////////////////////
    ////////////////// KENYA SUBSCRIPTION ///////////////////
    /////////////////////////////////////////////////////////

    void launchKenyaSubDialog(KenyaCustomerSubscriptionValidation response) {
        progressBar.setVisibility(View.GONE);
        // The county and billing-cycle spinners come from array resources. The subtitle switches
        // to the pending-payment text once the presenter has started a billing request.
        SubKenyaDialogBinding sub = SubKenyaDialogBinding.inflate(getLayoutInflater());
        sub.chosenReportTime.setText(response.getMsisdn());
        sub.subTitle.setText(getPresenter().kenyaBillingRequestInitiated
                ? R.string.kenya_sub_payment_pending : R.string.kenya_sub_message);
        sub.chosenLocation.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.kenya_counties)));
        sub.floorNumberSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.kenya_billing_cycles)));
        new AlertDialog.Builder(this)
                .setView(sub.getRoot())
                .setPositiveButton(R.string.kenya_sub_pay, (dialog, which) -> getPresenter().sendKenyaBillingRequest(
                        response.getMsisdn(), sub.floorNumberSpinner.getSelectedItemPosition() + 1,
                        sub.chosenLocation.getSelectedItem().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    void mpesaManual() {
        MpesaManualDialogBinding manual = MpesaManualDialogBinding.inflate(getLayoutInflater());
        // The manual-payment text is formatted with the trimmed number from the phone page.
        manual.txtMessage.setText(getString(R.string.mpesa_manual_message, mPhone.getText().toString().trim()));
        new AlertDialog.Builder(this)
                .setTitle(R.string.mpesa_manual_title)
                .setView(manual.getRoot())
                .setPositiveButton(R.string.Accept, null)
                .show();
    }

    void errorLoadingData() {
        // As on the splash: accept shuts the app down, cancel stays.
        Tools.generateGenericDialogue(false, getString(R.string.error), getString(R.string.data_error_message),
                getString(R.string.Accept), getString(R.string.cancel),
                v -> startService(new Intent(this, JobServiceSporadicIntentServiceNew.class).setAction(JobServiceSporadicIntentServiceNew.ACTION_SHUT_DOWN)),
                v -> {
                })
                .show(getSupportFragmentManager(), "error-dialogue");
    }
}
