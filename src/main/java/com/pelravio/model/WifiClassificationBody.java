package com.pelravio.model;

/**
 * The Wi-Fi scan of a report sent for classification (app/ws/report/location/classify).
 */
public class WifiClassificationBody {
}
