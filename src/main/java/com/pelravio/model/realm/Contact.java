package com.pelravio.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An emergency contact of the user, who gets the report SMS.
 */
public class Contact extends RealmObject {

    @PrimaryKey
    private String Phone;
    private String Name;

    public Contact() {
    }

    public Contact(String phone, String name) {
        Phone = phone;
        Name = name;
    }

    public String getPhone() {
        return Phone;
    }
}
