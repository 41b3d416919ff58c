// Stand-in for Google-Directions-Android's RouteException (the library is not served).
package com.directions.route;

public class RouteException extends Exception {
    public RouteException(String message) {
        super(message);
    }
}
