package com.pelravio.model;

/**
 * The billing service's answer to a subscription check of a phone number (MSISDN).
 */
public class KenyaCustomerSubscriptionValidation {

    private String Msisdn;
    private boolean NewCustomer;
    private boolean SubscriptionActive;

    public String getMsisdn() {
        return Msisdn;
    }

    public boolean isNewCustomer() {
        return NewCustomer;
    }

    public boolean isSubscriptionActive() {
        return SubscriptionActive;
    }
}
