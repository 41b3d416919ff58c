package com.pelravio;

/**
 * Ids of the data-binding variables and of the models' bindable properties, numbered in
 * alphabetical order. The checked-in binding classes hard-code these values.
 */
public class BR {
  public static final int _all = 0;

  public static final int active = 32;

  public static final int addedTime = 33;

  public static final int audio = 34;

  public static final int category = 35;

  public static final int city = 36;

  public static final int contractDisplay = 37;

  public static final int emergencyCatID = 52;

  public static final int emergencySubCatID = 54;

  public static final int municipalEvent = 55;

  public static final int notification = 56;

  public static final int participant = 57;

  public static final int publicContract = 58;

  public static final int report = 88;

  public static final int reportStatusID = 96;

  public static final int reporter = 97;

  public static final int room = 98;

  public static final int training = 105;

  public static final int user = 112;
}
