/*
 * Draws and tracks everything this app places on one GoogleMap: the user's own position marker, a
 * single report marker with an accuracy circle, rebuilt sets of report, patrol and POI markers,
 * participant markers, a temporary marker with a custom info window, and area polygons. A setupMap
 * variant must run first, since it stores the map that almost every other method uses. Each
 * variant returns an Observable that, once subscribed, configures the map and installs click
 * listeners that push taps to the subscriber. The update methods keep two maps per marker kind,
 * entity id to Marker and Marker id to entity id, and the patrol-map click listener relies on the
 * second one to say which entity was tapped.
 */
package com.pelravio.managers.geo;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.firebase.database.ValueEventListener;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.pelravio.Constants;
import com.pelravio.R;
import com.pelravio.PelraVioApplication;
import com.pelravio.geogson.model.positions.AreaPositions;
import com.pelravio.geogson.model.positions.LinearPositions;
import com.pelravio.geogson.model.positions.SinglePosition;
import com.pelravio.local.LocalHelper;
import com.pelravio.model.POI;
import com.pelravio.model.Participant;
import com.pelravio.model.PatrolReportIndicator;
import com.pelravio.model.PolygonWrapper;
import com.pelravio.realm.RealmManager;
import com.pelravio.ui.view.listener.OnInfoWindowElemTouchListener;
import com.pelravio.ui.view.widget.MapWrapperLayout;
import com.pelravio.util.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MarkersManager {

    /**
     * Kind of marker the patrol-map click listener reports, sent together with the entity id
     * inside a PatrolReportIndicator.
     */
    public enum MarkerType{
        PATROL,
        REPORT,
        POI
    }

    private static final String LOG_TAG = "MarkersManagerNew";
    /**
     * Used when centering on the user, the report marker or a chosen report; WIDE_MAP_ZOOM is used
     * only for polygons.
     */
    private static final float DEFAULT_MAP_ZOOM = 16.8f;
    private static final float WIDE_MAP_ZOOM = 12f;
    private GoogleMap mMap;
    /**
     * Recreated on every updateUserMarker call and tagged "MARKER_REPORT_FLAG", which is the tag
     * the setupMap click listener reacts to.
     */
    private Marker mUserMarker;
    /**
     * The single marker carrying a custom info window; removed when a new one opens, and in the
     * setupMap variant also on any marker tap, map tap or long press.
     */
    private Marker mTempMarkerWithInfo;

    /**
     * Set only by the three-argument setupMap; called when a tapped marker is in
     * mParticipantMarkersList.
     */
    private ParticipantCallBack mParticipantCallBack;
    /**
     * Participant markers from addPatrolsInReportMarkers; list membership is how the click
     * listener recognises them.
     */
    private ArrayList<Marker> mParticipantMarkersList = new ArrayList<>();

    /**
     * Report id to marker, rebuilt in full by updateReportMarkers and read by zoomOnChosenReport.
     */
    private HashMap<String, Marker> mReportsMarkers;
    private HashMap<String, MarkerItem> mReportsItems;

    private HashMap<String, Marker> mPatrolsMarkers = new HashMap<>();

    private HashMap<String, Marker> mPOIMarkers = new HashMap<>();

    /**
     * Reverse lookup, Marker id to POI place id, filled in step with mPOIMarkers so a tap can be
     * turned back into a place id.
     */
    private HashMap<String, String> mPOIMarkersIds = new HashMap<>();

    /**
     * Reverse lookup, Marker id to patrol id, kept in step with mPatrolsMarkers.
     */
    private HashMap<String, String> mPatrolsMarkerIds = new HashMap<>();

    /**
     * Reverse lookup, Marker id to report id, kept in step with mReportsMarkers.
     */
    private HashMap<String, String> mReportMarkerIds = new HashMap<>();

    private HashMap<String, MarkerItem> mPatrolsItems;
    /**
     * The single report marker, replaced together with its accuracy circle in updateReportMarker.
     */
    private Marker mReportMarker;
    private Circle circle;
    private MapWrapperLayout mMapWrapper;
    private Context mContext;
    private HashMap<String, ValueEventListener> mAiderLocationsListeners = new HashMap<String, ValueEventListener>();
    private HashMap<String, String> mAiderLocationsReferences = new HashMap<String, String>();

    /**
     * The context comes from the application and is used to inflate POI marker views and resolve
     * resources; no map is attached until a setupMap call.
     */
    public MarkersManager() {
        mReportsMarkers = new HashMap<>();
        mReportsItems = new HashMap<>();
        mPatrolsItems = new HashMap<>();
        mContext = PelraVioApplication.getAppContext();
    }

    public Observable<Pair<LatLng, String>> setupMap(GoogleMap googleMap) {
        return setupMap(googleMap, null);
    }

    /**
     * A null wrapper skips wrapper setup, but custom info windows call mMapWrapper in
     * getInfoContents, so opening one needs a wrapper.
     */
    public Observable<Pair<LatLng, String>> setupMap(GoogleMap googleMap, MapWrapperLayout mapWrapper) {
        mMap = googleMap;
        mMapWrapper = mapWrapper;
        return setupMap();
    }

    /**
     * The only overload that sets the participant callback, which the marker click listener needs
     * once participant markers exist.
     */
    public Observable<Pair<LatLng, String>> setupMap(GoogleMap googleMap, MapWrapperLayout mapWrapper, ParticipantCallBack participantCallBack) {
        mMap = googleMap;
        mMapWrapper = mapWrapper;
        mParticipantCallBack = participantCallBack;
        return setupMap();
    }

    /**
     * Patrol-map setup: taps are reported as typed entity ids rather than as positions.
     */
    public Observable<PatrolReportIndicator> setupMapWithPatrols(GoogleMap googleMap, MapWrapperLayout mapWrapper) {
        mMap = googleMap;
        mMapWrapper = mapWrapper;
        return setupMapWithPatrols();
    }

    private Observable<PatrolReportIndicator> setupMapWithPatrols() {

        // Observable.create defers all work until subscription; each subscription sets the
        // listener again, replacing the previous one, and the stream never completes.
        return Observable.create(subscriber -> {
            mMap.getUiSettings().setMapToolbarEnabled(false);
            if (EasyPermissions.hasPermissions(PelraVioApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                mMap.setMyLocationEnabled(false);
            }

            if (mMapWrapper != null) {
                // 59 dp is turned into pixels for the wrapper; on a density-3 screen that is 59 *
                // 3 + 0.5 = 177.5, truncated to 177.
                mMapWrapper.init(mMap, getPixelsFromDp(mContext, 59f));
            }

            // The tap zooms to the marker at 15 and waits for the animation to end before
            // reporting; if the animation is cancelled, nothing is emitted.
            GoogleMap.OnMarkerClickListener markerClickListener = marker -> {
                // Animate the beloved marker
                CameraUpdate center =
                        CameraUpdateFactory.newLatLngZoom(marker.getPosition(),
                                15f);

                mMap.animateCamera(center, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        // Checked in the order patrol, report, POI; a marker whose id is in none
                        // of the reverse maps, such as the user marker, emits nothing.
                        if (mPatrolsMarkerIds.containsKey(marker.getId())) {
                            /* ================================ */
                            /* ===== If PATROL MARKER HIT ===== */
                            /* ================================ */
                            subscriber.onNext(new PatrolReportIndicator(MarkerType.PATROL, mPatrolsMarkerIds.get(marker.getId())));
                        } else if (mReportMarkerIds.containsKey(marker.getId())) {
                            /* ================================ */
                            /* ===== If REPORT MARKER HIT ===== */
                            /* ================================ */
                            subscriber.onNext(new PatrolReportIndicator(MarkerType.REPORT, mReportMarkerIds.get(marker.getId())));
                        } else if (mPOIMarkersIds.containsKey(marker.getId())) {
                            /* ============================= */
                            /* ===== If POI MARKER HIT ===== */
                            /* ============================= */
                            subscriber.onNext(new PatrolReportIndicator(MarkerType.POI, mPOIMarkersIds.get(marker.getId())));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // We return true to indicate that we have consumed the event and that we do not
                // wish for the default behavior to occur (which is for the camera to move such
                // that the marker is centered and for the marker's info window to open, if it
                // has one).
                return true;
            };
            mMap.setOnMarkerClickListener(markerClickListener);
        });
    }

    private Observable<Pair<LatLng, String>> setupMap() {

        // Report-map setup: emits a position plus a tag string for own-marker taps and long
        // presses.
        return Observable.create(subscriber -> {
            mMap.getUiSettings().setMapToolbarEnabled(false);
            if (EasyPermissions.hasPermissions(PelraVioApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                mMap.setMyLocationEnabled(false);
            }

            if (mMapWrapper != null) {
                mMapWrapper.init(mMap, getPixelsFromDp(mContext, 59f));
            }

            GoogleMap.OnMarkerClickListener markerClickListener = marker -> {
                // Any marker tap first dismisses the temporary info-window marker.
                if (mTempMarkerWithInfo != null){
                    mTempMarkerWithInfo.remove();
                }
                // Pans to the marker at the current zoom, unlike the patrol variant, which also
                // zooms to 15.
                mMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                // Participant taps go to the callback; they can still emit below if the marker's
                // tag happens to be the flag string.
                if (mParticipantMarkersList.contains(marker))
                    mParticipantCallBack.OnParticipantMarkerClick(marker);

                // Only updateUserMarker sets this tag here, so tapping the user's own marker emits
                // its position with "MARKER_REPORT_FLAG".
                if (marker.getTag() != null) {
                    if (marker.getTag().toString().equals("MARKER_REPORT_FLAG")) {
                        subscriber.onNext(Pair.create(marker.getPosition(), "MARKER_REPORT_FLAG"));
                    }
                }
                // We return true to indicate that we have consumed the event and that we do not
                // wish for the default behavior to occur (which is for the camera to move such
                // that the marker is centered and for the marker's info window to open, if it
                // has one).
                return true;
            };
            mMap.setOnMarkerClickListener(markerClickListener);

            /***
             * Listener for when the map is long-clicked
             */
            final GoogleMap.OnMapLongClickListener mapLongClickListener = latLng -> {
                if (mTempMarkerWithInfo != null){
                    mTempMarkerWithInfo.remove();
                }
                // The long-pressed point is emitted only while someone is still subscribed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(Pair.create(latLng, "MARKER_REPORT_CHANGE_DIRECTION_TAG"));
                }

            };
            mMap.setOnMapLongClickListener(mapLongClickListener);

            /***
             * Listener for when the map is clicked
             */
            final GoogleMap.OnMapClickListener mapClickListener = latLng -> {
                // A plain map tap only dismisses the temporary marker and emits nothing.
                if (mTempMarkerWithInfo != null){
                    mTempMarkerWithInfo.remove();
                }
            };
            mMap.setOnMapClickListener(mapClickListener);
        });
    }

    public void centerMapOnUser() {
        if (mMap != null && mUserMarker != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mUserMarker.getPosition(), DEFAULT_MAP_ZOOM));
        }
    }

    public void changeMapZoom() {
        if (mMap != null) {
            // Moves the zoom by 0.01, for example from 16.8 to 16.81, which starts a camera
            // animation with almost no visible change.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(mMap.getCameraPosition().zoom + .01f));
        }
    }

    public void centerMapOnReport() {
        if (mMap != null && mReportMarker != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mReportMarker.getPosition(), DEFAULT_MAP_ZOOM));
        }
    }

    public void centerMapOnPolygon(PolygonWrapper polygonWrapper) {
        if (mMap != null && polygonWrapper != null) {
            // Both coordinates come from the first perimeter point, read through two fresh
            // iterators, so the camera centers on that vertex at zoom 12 rather than on the middle
            // of the area.
            double lng = polygonWrapper.getArea().perimeter().points().iterator().next().lon();
            double lat = polygonWrapper.getArea().perimeter().points().iterator().next().lat();
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), WIDE_MAP_ZOOM));
        }
    }

    public void zoomOnChosenReport(String reportID) {
        // Does nothing when the report id has no marker in the current set.
        if (mMap != null && mReportsMarkers.get(reportID) != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mReportsMarkers.get(reportID).getPosition(), DEFAULT_MAP_ZOOM));
        }
    }

    public void setMapType(int mapType) {
        // Does not check mMap, so a setupMap call must come first.
        mMap.setMapType(mapType);
    }

    public void updateUserMarker(Location location, boolean centerMap, boolean emergencyFlag) {
        if (mMap != null && location != null) {
            if (mUserMarker != null) {
                // The marker is removed and added again instead of moved, which also drops its
                // previous icon.
                mUserMarker.remove();
            }
            mUserMarker = mMap.addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())));
            // The tag lets the setupMap click listener emit a report-flag event for this marker.
            mUserMarker.setTag("MARKER_REPORT_FLAG");
            if (emergencyFlag) {
                // The red icon marks the emergency state, and the normal map mark is used
                // otherwise.
                mUserMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_general_red));
            } else {
                mUserMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.main_map_mark));
            }
            if (centerMap) {
                centerMapOnUser();
            }
        }
    }

    public void updateMapBearing(Location location) {
        if (mMap != null && location != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder(mMap.getCameraPosition())
                    .bearing(location.getBearing()).build();
            // Location.getBearing gives 0 when there is no bearing, so a heading of 0 never
            // rotates the map, though it is still logged.
            if (location.getBearing() != 0) {
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
            LogHelper.log('i', LOG_TAG, "Map Bearing Updated: " + location.getBearing());
        }
    }

    public void updateReportMarker(Location location) {
        if (mMap != null && location != null) {
            // The old marker and circle are both removed first, so at most one report marker and
            // one circle stay on the map.
            if (mReportMarker != null)
                mReportMarker.remove();

            if (circle != null) {
                circle.remove();
            }

            mReportMarker = mMap.addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())));
            mReportMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.report_map_event));

            CircleOptions circleOptions = new CircleOptions()
                    .center(new LatLng(location.getLatitude(), location.getLongitude()))
                    .radius((location.getAccuracy() > 0) ? location.getAccuracy() : 5)
                    .strokeWidth(1)
                    .strokeColor(Color.GRAY)
                    .fillColor((location.getAccuracy() > 20) ? Color.argb(128, 255, 0, 0) : Color.argb(128, 0, 255, 0));

            circle = mMap.addCircle(circleOptions);

            LogHelper.log('i', LOG_TAG, "Report map marker updated.");
        }
    }

    public boolean updateReportMarkers(HashMap<String, Location> reportsLocations, HashMap<String, String> reportsCategoryID) {
        if (mMap != null && reportsLocations != null) {
            // Old markers are removed from the map before the maps are cleared; clearing alone
            // would leave them drawn with no handle to remove them.
            for (String reportID : mReportsMarkers.keySet()) {
                mReportsMarkers.get(reportID).remove();
            }
            mReportsMarkers.clear();
            mReportMarkerIds.clear();
            // Every report is redrawn each call, and a location map that is empty but not null
            // leaves no report markers.
            for (String reportID : reportsLocations.keySet()) {
                Marker marker = mMap.addMarker(new MarkerOptions().position(new LatLng(reportsLocations.get(reportID).getLatitude(), reportsLocations.get(reportID).getLongitude())));
                // The icon comes from the report's category through loadCatPicByID.
                marker.setIcon(BitmapDescriptorFactory.fromResource(loadCatPicByID(reportsCategoryID.get(reportID))));
                mReportsMarkers.put(reportID, marker);
                // The reverse entry is what lets a tap on this marker be reported as this report
                // id.
                mReportMarkerIds.put(marker.getId(), reportID);
                LogHelper.log('i', LOG_TAG, "Report map marker updated.");
            }

            // True means the markers were rebuilt, and false means the map or the location map was
            // missing and nothing changed.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks up the category picture name in the global Realm data and turns it into a drawable id.
     */
    public static int loadCatPicByID(String catID) {
        String catPicString = RealmManager.getGlobalData().getCategoryPicByID(catID);
        return getImagePicID(PelraVioApplication.getAppContext(), catPicString);
    }

    private static int getImagePicID(Context c, String imageName) {
        // A null name and a name with no matching drawable (getIdentifier returns 0) both fall
        // back to button_cat_7.
        if (imageName == null) {
            return R.drawable.button_cat_7;
        }
        int resId = c.getResources().getIdentifier(imageName, "drawable", c.getPackageName());
        return (resId == 0) ? R.drawable.button_cat_7 : resId;
    }

    /**
     * Same rebuild pattern as reports: remove all old markers, clear both maps, then add one
     * marker per patrol location.
     */
    public boolean updatePatrolMarkers(HashMap<String, Location> patrolsLocations, HashMap<String, Integer> patrolsRoles) {
        if (mMap != null && patrolsLocations != null) {
            for (String iden : mPatrolsMarkers.keySet()) {
                mPatrolsMarkers.get(iden).remove();
            }
            mPatrolsMarkers.clear();
            mPatrolsMarkerIds.clear();
            for (String iden : patrolsLocations.keySet()) {
                Marker marker = mMap.addMarker(new MarkerOptions().position(new LatLng(patrolsLocations.get(iden).getLatitude(), patrolsLocations.get(iden).getLongitude())));
                RealmManager.getGlobalData().getRolesAsync().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(roles -> {
                            Log.d("MarkersManagerNew", roles.toString());
                        });

                // Icon chosen by the patrol's role through getImagePicIdByRole.
                marker.setIcon(BitmapDescriptorFactory.fromResource(getImagePicIdByRole(patrolsRoles.get(iden))));

                mPatrolsMarkers.put(iden, marker);
                // Reverse entry used by the patrol-map click listener to emit MarkerType.PATROL
                // with this id.
                mPatrolsMarkerIds.put(marker.getId(), iden);

                LogHelper.log('i', LOG_TAG, "Patrol map marker updated.");
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps a role number to a marker drawable; 2 and 8 share the police icon, and any other value,
     * for example 3, gets map_general_red.
     */
    public static int getImagePicIdByRole(Integer role) {
        int resId;
        switch (role) {
            case 1:
                resId = R.drawable.map_teacher;
                break;
            case 2:
                resId = R.drawable.map_police;
                break;
            case 4:
                resId = R.drawable.map_employee;
                break;
            case 5:
                resId = R.drawable.map_technician;
                break;
            case 6:
                resId = R.drawable.map_firetruck;
                break;
            case 7:
                resId = R.drawable.map_firefighter;
                break;
            case 8:
                resId = R.drawable.map_police;
                break;
            case 9:
                resId = R.drawable.map_observer;
                break;
            default:
                resId = R.drawable.map_general_red;
                break;
        }

        return resId;
    }

    public boolean updatePOIMarkers(HashMap<String, Location> poiLocations) {
        if (mMap != null && poiLocations != null) {

            // Removes each old POI marker, skipping null keys and values.
            for (String poiPlaceID : mPOIMarkers.keySet()) {
                if (poiPlaceID != null && mPOIMarkers != null && mPOIMarkers.get(poiPlaceID) != null) {
                    mPOIMarkers.get(poiPlaceID).remove();

                }
            }
            mPOIMarkers.clear();
            mPOIMarkersIds.clear();

            // The POI list is read again on each call, and every location is matched by a linear
            // search through it.
            ArrayList<POI> pois = new LocalHelper(mContext).getPOIList();

            for (String poiPlaceID : poiLocations.keySet()) {
                POI temPOI = null;

                for (POI poi : pois) {
                    // Matched by place id; a location with no entry in the local list gets no
                    // marker.
                    if (poi.getPlaceID().equals(poiPlaceID)) {
                        temPOI = poi;
                        break;
                    }
                }
                if (temPOI != null) {
                    // The place type id is parsed as an integer and mapped to an icon; -1 means no
                    // icon, and that POI is skipped.
                    int markerIcon = Constants.Companion.getMarkerIcon(Integer.parseInt(temPOI.getPlaceTypeID()));
                    if (markerIcon != -1) {
                        BitmapDescriptor customMarkerIcon = createCustomMarker(markerIcon);
                        Marker marker = mMap.addMarker(new MarkerOptions()
                                .position(new LatLng(poiLocations.get(poiPlaceID).getLatitude(), poiLocations.get(poiPlaceID).getLongitude()))
                                .icon(customMarkerIcon));

                        // Only POIs that got a marker enter both maps, so a skipped POI cannot be
                        // tapped or opened.
                        mPOIMarkers.put(poiPlaceID, marker);
                        mPOIMarkersIds.put(marker.getId(), poiPlaceID);

                        LogHelper.log('i', LOG_TAG, "POI map marker updated.");
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the POI marker image by inflating item_marker_poi, tinting the icon white and the
     * background red_recording, then drawing the view into a bitmap.
     */
    private BitmapDescriptor createCustomMarker(int iconResource) {
        // Inflate the custom marker layout
        View marker = LayoutInflater.from(mContext).inflate(R.layout.item_marker_poi, null);

        // Set the icon on the marker image view
        ImageView iconImageView = marker.findViewById(R.id.customIcon);
        iconImageView.setImageResource(iconResource);
        iconImageView.setColorFilter(ContextCompat.getColor(mContext, android.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

        ImageView backgroundImageView = marker.findViewById(R.id.customBackground);
        backgroundImageView.setColorFilter(ContextCompat.getColor(mContext, R.color.red_recording), android.graphics.PorterDuff.Mode.SRC_IN);

        // Measure and layout the inflated view
        marker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the view its natural size, and layout must run before
        // draw so the children have positions; the bitmap takes that measured size.
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());

        // Create a bitmap from the inflated view
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        // Convert the bitmap to a BitmapDescriptor
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Replaces any earlier temporary marker, installs the adapter, adds the marker at latLng,
     * hands it to each listener, then opens its window.
     */
    public void openCustomMarkerWithCustomWindow(LatLng latLng, ViewGroup infoWindow, ArrayList<OnInfoWindowElemTouchListener> listenerArrayList) {
        if (mMap != null) {
            if (mTempMarkerWithInfo != null) {
                mTempMarkerWithInfo.remove();
            }
            // The adapter must be installed before showInfoWindow, which asks it for the window
            // content.
            setCustomInfoWindowAdapter(infoWindow);
            MarkerOptions marker = new MarkerOptions().position(latLng);
            mTempMarkerWithInfo = mMap.addMarker(marker);
            if (listenerArrayList != null) {
                for (OnInfoWindowElemTouchListener listener : listenerArrayList) {
                    listener.setMarker(mTempMarkerWithInfo);
                }
            }
            // Opening the window sends the map to getInfoContents, which registers this marker and
            // view with the wrapper.
            mTempMarkerWithInfo.showInfoWindow();
        }
    }

    /**
     * Uses the existing patrol marker for this id, so updatePatrolMarkers must already have added
     * it.
     */
    public void openPatrolMarkerWithCustomWindow(String iden, ViewGroup infoWindow, OnInfoWindowElemTouchListener listener, OnInfoWindowElemTouchListener listener2) {
        if (mMap != null) {
            Marker marker = mPatrolsMarkers.get(iden);
            setCustomInfoWindowAdapter(infoWindow);
            listener.setMarker(marker);
            listener2.setMarker(marker);
            marker.showInfoWindow();
        }
    }

    /**
     * Same as the patrol version but for POI markers; the window opens only if the id has a
     * marker.
     */
    public void openPOIMarkerWithCustomWindow(String iden, ViewGroup infoWindow, OnInfoWindowElemTouchListener listener, OnInfoWindowElemTouchListener listener2, OnInfoWindowElemTouchListener listener3, OnInfoWindowElemTouchListener listener4 ) {
        if (mMap != null) {
            Marker marker = mPOIMarkers.get(iden);
            setCustomInfoWindowAdapter(infoWindow);
            listener.setMarker(marker);
            listener2.setMarker(marker);
            listener3.setMarker(marker);
            listener4.setMarker(marker);
            if (marker != null){
                marker.showInfoWindow();
            }
        }
    }

    public void closeCustomMarkerWithCustomWindow() {
        if (mTempMarkerWithInfo == null) {
            return;
        } else {
            // The field keeps pointing at the removed marker, and later remove calls in this class
            // go to that same object.
            mTempMarkerWithInfo.hideInfoWindow();
            mTempMarkerWithInfo.remove();
        }
    }

    /**
     * Returning null from getInfoWindow keeps the map's default frame and asks getInfoContents for
     * the inner view; the same infoWindow view is returned for any marker.
     */
    private void setCustomInfoWindowAdapter(final ViewGroup infoWindow) {
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                mMapWrapper.setMarkerWithInfoWindow(marker, infoWindow);
                return infoWindow;
            }
        });
    }

    /**
     * GoogleMap.clear wipes every marker, circle and polygon first, so the areas replace
     * everything drawn; mMap must already be set.
     */
    public void addAreas(List<PolygonWrapper> polygonWrappers) {
        clearMap();
        for (PolygonWrapper polygonWrapper : polygonWrappers) {
            mMap.addPolygon(createPolygon(polygonWrapper));
        }
        LogHelper.log('i', LOG_TAG, "iiii");
    }

    private PolygonOptions createPolygon(PolygonWrapper polygonWrapper) {
        PolygonOptions temp = new PolygonOptions();
        AreaPositions areaPositions = polygonWrapper.getArea().positions();
        // The points of every ring are added to one outline in order, so inner rings become part
        // of the outer border rather than holes.
        for (LinearPositions linearPositions : areaPositions.children()) {
            for (SinglePosition singlePosition : linearPositions.children()) {
                temp.add(new LatLng(singlePosition.lat(), singlePosition.lon()));
            }
        }
        // ARGB values: opaque blue stroke, and a light blue fill with alpha 0x33, about 20
        // percent.
        temp.strokeColor(0xFF0000FF);
        temp.fillColor(0x3366ACE0);
        temp.strokeWidth(4);
        return temp;
    }

    public void clearMap() {
        mMap.clear();
    }

    public static int getPixelsFromDp(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, which becomes 27.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Replaces all participant markers; only entries whose showInMap is true get a marker, with a
     * role icon and the reporter id as tag.
     */
    public void addPatrolsInReportMarkers(HashMap<String, Participant> patrolsInReport) {
        clearPatrolsInReportMarkers();
        for (Map.Entry<String, Participant> entry : patrolsInReport.entrySet()) {
            // The null check comes first so a missing showInMap flag counts as hidden instead of
            // failing on unboxing.
            if (entry.getValue().getShowInMap() != null && entry.getValue().getShowInMap()) {
                Marker marker = mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(entry.getValue().getLat(), entry.getValue().getLng()))
                        .icon(BitmapDescriptorFactory.fromResource(getImagePicIdByRole(entry.getValue().getRole()))));

                marker.setTag(entry.getValue().getReporterID());

                // Adding to the list is what sends taps on this marker to the participant
                // callback.
                mParticipantMarkersList.add(marker);
                System.out.println("MarkersManagerNew  " + entry.getKey() + "/" + entry.getValue());
            }
        }
    }

    private void clearPatrolsInReportMarkers() {
        // Removes from the map before emptying the list, so no participant marker stays drawn
        // without a handle.
        for (Marker marker : mParticipantMarkersList) {
            marker.remove();
        }
        mParticipantMarkersList.clear();
    }

    /**
     * Clears all POI markers from the map.
     * Call this method to remove all POI markers and reset the POI-related data structures.
     */
    public void clearPOIMarkers() {
        // Check if mMap and mPOIMarkers are not null to avoid exceptions
        if (mMap != null && mPOIMarkers != null) {
            // Remove each POI marker from the map
            for (Marker marker : mPOIMarkers.values()) {
                marker.remove();
            }

            // Clear the HashMaps that store POI marker data
            mPOIMarkers.clear();
            mPOIMarkersIds.clear();
            LogHelper.log('i', LOG_TAG, "All POI markers cleared.");
        }
    }

    /**
     * Receives the tapped participant marker, whose tag holds the participant's reporter id.
     */
    public interface ParticipantCallBack {
        void OnParticipantMarkerClick(Marker markerIn);
    }


    /**
     * Cluster item with a fixed position, title and snippet and a replaceable icon, used by
     * ClusterRenderer.
     */
    private class MarkerItem implements ClusterItem {

        private final LatLng mPosition;
        private final String mTitle;
        private final String mSnippet;
        private BitmapDescriptor icon;

        MarkerItem(double lat, double lng, String title, String snippet, BitmapDescriptor icon) {
            mPosition = new LatLng(lat, lng);
            mTitle = title;
            mSnippet = snippet;
            this.icon = icon;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        @Override
        public String getSnippet() {
            return mSnippet;
        }

        public BitmapDescriptor getIcon() {
            return icon;
        }

        public void setIcon(BitmapDescriptor icon) {
            this.icon = icon;
        }
    }

    /**
     * The constructor registers this renderer with the given ClusterManager, so creating it is
     * enough to take effect.
     */
    public class ClusterRenderer extends DefaultClusterRenderer<MarkerItem> {
        public ClusterRenderer(Context c, GoogleMap map, ClusterManager<MarkerItem> cm) {
            super(c, map, cm);
            cm.setRenderer(this);
        }

        @Override
        protected void onBeforeClusterItemRendered(final MarkerItem item, final MarkerOptions markerOptions) {
            // Items without an icon keep the default marker image; every item is shown as visible.
            if (item.getIcon() != null) {

                markerOptions.icon(item.getIcon());
            }
            markerOptions.visible(true);
        }
    }

    public GoogleMap getmMap(){
        return mMap;
    }
}
