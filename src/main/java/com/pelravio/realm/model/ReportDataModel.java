package com.pelravio.realm.model;

/**
 * The report data of the Realm layer. The reports themselves are cached by the ReportManager, so
 * it holds nothing yet.
 */
public class ReportDataModel {
}
