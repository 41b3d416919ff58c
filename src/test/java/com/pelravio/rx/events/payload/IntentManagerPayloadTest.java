package com.pelravio.rx.events.payload;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.pelravio.managers.intent.objects.Classification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IntentManagerPayloadTest {

    @Test
    public void pushedExtrasReadAsTheirObject() {
        Bundle extras = new Bundle();
        extras.putString("ReportID", "42");
        extras.putString("Category", "Fire");
        extras.putString("SubCategory", "Smoke");
        extras.putString("ClassificationID", "7");
        IntentManagerPayload payload = new IntentManagerPayload(extras);

        Classification classification = payload.getObject(Classification.class);
        assertEquals("42", classification.getReportId());
        assertEquals("Fire", classification.getCategory());
        assertEquals("Smoke", classification.getSubCategory());
        assertEquals("7", classification.getClassification());
        assertEquals("42", payload.getReportID());
    }
}
