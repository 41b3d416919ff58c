package com.pelravio.util;

import com.pelravio.model.Report;
import com.pelravio.model.realm.Contact;

import java.util.List;
import java.util.Locale;

/**
 * Texts the user's emergency contacts through the phone's own SMS service: a new or updated
 * report with its place, a report's link, or that the user is OK.
 */
public class SmsManager {

    private static final String LOG_TAG = "SmsManager";

    public static void sendSMSMessage(List<Contact> contacts, Report report, boolean isUpdate) {
        String text = String.format(Locale.US, "%s: %s (%.6f, %.6f)",
                isUpdate ? "My emergency report was updated" : "I have reported an emergency",
                report.getAddress() == null ? "" : report.getAddress(), report.getLocationX(), report.getLocationY());
        send(contacts, text);
    }

    public static void sendLinkSMS(List<Contact> contacts, String link) {
        send(contacts, "Follow my emergency report: " + link);
    }

    public void sendSMSImOkNew(List<Contact> contacts) {
        send(contacts, "I'm OK.");
    }

    @SuppressWarnings("deprecation")
    private static void send(List<Contact> contacts, String text) {
        android.telephony.SmsManager sms = android.telephony.SmsManager.getDefault();
        for (Contact contact : contacts) {
            LogHelper.log('i', LOG_TAG, "Sending SMS to " + contact.getPhone());
            sms.sendMultipartTextMessage(contact.getPhone(), null, sms.divideMessage(text), null, null);
        }
    }
}
