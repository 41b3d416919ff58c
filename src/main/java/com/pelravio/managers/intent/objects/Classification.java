package com.pelravio.managers.intent.objects;

/**
 * A classification of a report pushed by the call centre: the proposed category and sub-category
 * and the classification's ID.
 */
public class Classification {

    private String ReportID;
    private String Category;
    private String SubCategory;
    private String ClassificationID;

    public String getReportId() {
        return ReportID;
    }

    public String getCategory() {
        return Category;
    }

    public String getSubCategory() {
        return SubCategory;
    }

    public String getClassification() {
        return ClassificationID;
    }
}
