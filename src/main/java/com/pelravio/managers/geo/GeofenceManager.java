/*
 * Keeps the app's geofences in a map keyed by fence id and registers them with Play Services
 * geofencing through one shared PendingIntent. The map is first filled from the Realm store by
 * init, which also merges in any legacy SnappyDB copy. getRemoteGeofences then refreshes it from
 * the server at most once a minute, and each refresh flows through prepareGeofences,
 * updateGeofences (delta and persist) and registerGeofences. The isPrepared and isRegistered flags
 * decide when registration runs; failures, a GEOFENCE_NOT_AVAILABLE broadcast or a new preparation
 * clear isRegistered. An inner receiver routes transitions by fence type to handlers, and a
 * separate fixed-id fence can be placed around an external report.
 */
package com.pelravio.managers.geo;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.pelravio.PelraVioApplication;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.SnappyManager;
import com.pelravio.managers.data.UserState;
import com.pelravio.model.Geofences;
import com.pelravio.model.realm.GeoFence;
import com.pelravio.realm.model.GeoFenceDataModel;
import com.pelravio.rest.RestClient;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.rx.events.success.GeofencingEvent;
import com.pelravio.services.GeofenceShiftArrivalIntentService;
import com.pelravio.services.GeofenceTransitionsIntentService;
import com.pelravio.util.LogHelper;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Reports results to subscribers as GeofencingEvent or ErrorEvent, and implements ResultCallback
 * so onResult can clear the registration flag.
 */
public class GeofenceManager extends EventBroadcaster<GeofencingEvent, ErrorEvent> implements ResultCallback<Status> {

	private static final String LOG_TAG = "GeofenceManager";

	/**
	 * Type codes matched against GeoFence.getType() in the receiver's switch; any other type is
	 * only logged.
	 */
	private static final int GEO_FENCE_TYPE_DANGER_ZONE = 1;

	private static final int GEO_FENCE_TYPE_ATTENDANCE = 2;

	private static final int GEO_FENCE_TYPE_SHIFT = 3;

	/**
	 * Minimum gap between server fetches in milliseconds: 1000 * 60 = 60,000, one minute.
	 */
	private static final long REMOTE_CALL_TIMEOUT = 1000 * 60;

	/**
	 * One fixed request id, so adding another report fence replaces the earlier one, and removal
	 * needs no report id.
	 */
	static final String EXTERNAL_REPORT_REQUEST_ID = "external_report_request_id";

	/**
	 * Radius in metres for setCircularRegion.
	 */
	static final int EXTERNAL_REPORT_GEO_FENCE_RADIUS = 250;

	private final UserState mUserState;
	private final GeoFenceDataModel dataModel;

	/**
	 * Live fence set, used to build the registration request and to resolve incoming events;
	 * setGeofences, updateGeofences and loadLocalGeofences change it.
	 */
	private final ArrayMap<String, GeoFence> mGeofences = new ArrayMap<>();

	private GeofencingClient mGeofencingClient;

	/**
	 * Stays null until prepareGeofences has a non-empty map; while null, registerGeofences adds
	 * nothing.
	 */
	private GeofencingRequest mGeofenceRequest;

	private GoogleApiClient mGoogleApiClient;

	/**
	 * Time of the last fetch attempt. It is set before the request, so failed calls also count
	 * toward the throttle.
	 */
	private Date mRemoteFencesCall;

	private PendingIntent mGeofencePendingIntent;

	/**
	 * Ids missing from the latest server list. updateGeofences fills it and registerGeofences
	 * passes it to removeGeofences.
	 */
	private final List<String> fencesToRemove = new ArrayList<>();

	private boolean isInit = false;

	/**
	 * Becomes true once prepareGeofences has run with a non-empty map; no shown code sets it back
	 * to false.
	 */
	private boolean isPrepared = false;

	/**
	 * True after a registration attempt. The add failure listener, onResult errors, the
	 * not-available broadcast and prepareGeofences set it back to false.
	 */
	private boolean isRegistered = false;

	@Inject
	public GeofenceManager(UserState userState, GeoFenceDataModel dataModel) {
		mUserState = userState;
		this.dataModel = dataModel;
	}

	/**
	 * Idempotent. It loads stored fences and then creates the client that registerGeofences and
	 * the external-report methods depend on.
	 */
	public void init() {
		if (isInit) {
			return;
		}

		// Get the default local geofences to be used while remote one are not available.
		loadLocalGeofences();

		// Until this runs, the adds guarded by a null check are skipped, but
		// removeGeoFenceAroundExternalReport uses the client directly.
		mGeofencingClient = LocationServices.getGeofencingClient(PelraVioApplication.getAppContext());
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_INCOMING_MUNICIPAL_GEOFENCE_EVENT");
		filter.addAction("GEOFENCE_NOT_AVAILABLE");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Registered as not exported, so broadcasts from other apps do not reach it.
			PelraVioApplication.getAppContext().registerReceiver(new MunicipalGeofenceEventListener(), filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			PelraVioApplication.getAppContext().registerReceiver(new MunicipalGeofenceEventListener(), filter);
		}
		isInit = true;
	}

	/**
	 * Fills the map from Realm, then merges legacy SnappyDB fences. updateGeofences treats the
	 * legacy list like a server list, and the loop below restores Realm fences it dropped.
	 * Example: Realm {A,B} and legacy {B,C}. updateGeofences marks A for removal and leaves {B,C}.
	 * The loop re-adds A and unmarks it, so {A,B,C} is stored.
	 */
	private void loadLocalGeofences() {

		LogHelper.log('i', LOG_TAG, "Loading local geofences");

		// Load from local DB
		List<GeoFence> fences = dataModel.getLocalGeofences();
		// A null list counts as 0 here, and setGeofences then leaves the map unchanged.
		LogHelper.log('i', LOG_TAG, (fences == null ? 0 : fences.size()) + " local geofences found");
		setGeofences(fences);

		try {
			// A read failure throws SnappydbException, which is caught below and leaves the Realm
			// set in place.
			Geofences snappyGeofence = SnappyManager.getData("Geofences", Geofences.class);
			LogHelper.log('i', LOG_TAG, (snappyGeofence == null ? 0 : snappyGeofence.getData().size()) + " local legacy geofences found");
			if (snappyGeofence != null) {
				LogHelper.log('i', LOG_TAG, snappyGeofence.getSize() + " legacy geofences found, migrating to Realm...");
				updateGeofences(snappyGeofence);
				if (fences != null) {
					for (GeoFence fence : fences) {
						if (!mGeofences.containsKey(fence.getId())) {
							// Unmarks the restored fence so registerGeofences does not remove it
							// from Play Services.
							fencesToRemove.remove(fence.getId());
							mGeofences.put(fence.getId(), fence);
						}
					}
					dataModel.writeOrUpdateGeofences(new ArrayList<>(mGeofences.values()));
				}
				// Overwrites the legacy entry with null once the merged set has been written to
				// Realm.
				SnappyManager.setData("Geofences", null);
			}
		} catch (SnappydbException snappyException) {
			LogHelper.log('e', LOG_TAG, "Error reading local geofences");
			PelraVioApplication.LogCrashlyticsException(snappyException);
		}
	}

	/**
	 * Adds a one-off fence to Play Services around the given location and routes it to
	 * GeofenceShiftArrivalIntentService with the report id. The fence is neither kept in
	 * mGeofences nor persisted. location must be non-null because the log line reads it.
	 */
	public void setGeoFenceAroundExternalReport(String reportId, Location location) {
		GeofencingRequest externalReportGeofencingRequest;
		PendingIntent intentForExternalReportGF;

		LogHelper.log('i', LOG_TAG, " ARRIVAL create geoFence for external report");
		LogHelper.log('i', LOG_TAG, String.format(Locale.getDefault(), " ARRIVAL for report %s, lat : %f, lon : %f", reportId, location.getLatitude(), location.getLongitude()));

		// ENTER and DWELL only. DWELL fires after 10000 ms, that is 10 s, inside the 250 m circle.
		Geofence geofence = new Geofence.Builder()
			.setRequestId(EXTERNAL_REPORT_REQUEST_ID)
			.setExpirationDuration(Geofence.NEVER_EXPIRE)
			.setCircularRegion(location.getLatitude(), location.getLongitude(), EXTERNAL_REPORT_GEO_FENCE_RADIUS)
			.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_DWELL)
			.setLoiteringDelay(10000)
			.build();

		externalReportGeofencingRequest = new GeofencingRequest.Builder().addGeofence(geofence).build();

		Intent intent = new Intent(PelraVioApplication.getAppContext(), GeofenceShiftArrivalIntentService.class);
		intent.putExtra("ReportID", reportId);
		// filterEquals ignores extras, so every report shares this one PendingIntent.
		// FLAG_UPDATE_CURRENT makes the latest ReportID replace the earlier one. It is mutable
		// because the geofencing service fills in the transition data.
		intentForExternalReportGF = PendingIntent.getService(PelraVioApplication.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
		LogHelper.log('i', LOG_TAG, " ARRIVAL Adding GeoFence for " + reportId);
		// Before init the client is null and the request is silently dropped.
		if (mGeofencingClient != null) {
			mGeofencingClient.addGeofences(externalReportGeofencingRequest, intentForExternalReportGF)
				.addOnSuccessListener((v) -> Log.d(LOG_TAG, " ARRIVAL Successfully add geoFencingRequest"))
				.addOnFailureListener((e) -> Log.d(LOG_TAG, " ARRIVAL Failed to add geoFencingRequest"));
		}

	}

	/**
	 * Removes the fence by its fixed id. init must have run, because the client is used without a
	 * null check.
	 */
	public void removeGeoFenceAroundExternalReport() {
		LogHelper.log('i', LOG_TAG, " ARRIVAL removing geofence");
		final ArrayList<String> requestIds = new ArrayList<>();
		requestIds.add(EXTERNAL_REPORT_REQUEST_ID);
		mGeofencingClient.removeGeofences(requestIds);
	}

	/**
	 * Replaces the whole map, so an empty list clears it, while null is logged and leaves the map
	 * as it was. fencesToRemove and the stored copy are not touched.
	 */
	private void setGeofences(List<GeoFence> fences) {
		if (fences == null) {
			LogHelper.log('e', LOG_TAG, "seting geofences failed: geofences == null");
			return;
		}
		mGeofences.clear();
		for (GeoFence fence : fences) {
			mGeofences.put(fence.getId(), fence);
		}
	}

	public void setGoogleApiClient(GoogleApiClient googleApiClient) {
		mGoogleApiClient = googleApiClient;
	}

	/**
	 * Calls registerGeofences only while the fences are prepared and not yet registered, the same
	 * condition that method checks itself.
	 */
	public void googleApiClientConnected() {
		if (!isRegistered && isPrepared) {
			registerGeofences();
		}
	}

	/**
	 * Runs once per preparation. It removes stale ids, adds the whole prepared request, then marks
	 * the fences registered.
	 */
	public void registerGeofences() {
		if (isPrepared && !isRegistered) {

			// Unregister geofences that are no longer on the server
			if (!fencesToRemove.isEmpty() && mGeofencingClient != null) {
				// The removal result is not observed, and the list is not cleared here, so the
				// same ids are sent again until updateGeofences clears them.
				mGeofencingClient.removeGeofences(fencesToRemove);
			}

			// Nothing is added without fine location permission or with an empty request, yet
			// isRegistered still becomes true below. A retry then needs prepareGeofences, a failed
			// add or a GEOFENCE_NOT_AVAILABLE broadcast.
			if (mGeofenceRequest != null && mGeofenceRequest.getGeofences().size() > 0 && EasyPermissions.hasPermissions(PelraVioApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
				// Register the created geofences to Google's Geofencing services with a pending intent
				if (mGeofencingClient != null) {
					// Uses the request and PendingIntent built together in prepareGeofences.
					mGeofencingClient
						.addGeofences(mGeofenceRequest, mGeofencePendingIntent)
						.addOnSuccessListener((v) -> Log.d(LOG_TAG, "Successfully add geofencingRequest"))
						.addOnFailureListener((e) -> {
							Log.d(LOG_TAG, "Failed to add geofencingRequest");
							isRegistered = false;
						});
				}
			}
			// Set right after the asynchronous add is issued. The failure listener runs later on
			// the main thread and can switch it back to false.
			isRegistered = true;
		}
	}

	/**
	 * Throttled on the last attempt. Example: a fetch at t=0 runs, a call at t=30 s does nothing,
	 * and a call at t=61 s fetches again. A call at exactly 60,000 ms is still skipped because the
	 * check uses <=.
	 */
	public void getRemoteGeofences() {
		// Check call frequency
		Date now = new Date();
		if (mRemoteFencesCall != null && now.getTime() - mRemoteFencesCall.getTime() <= REMOTE_CALL_TIMEOUT) {
			// The timeout for server call hasn't expired yet, so don't send another request
		} else {
			mRemoteFencesCall = now;
			LogHelper.log('i', LOG_TAG, "Retrieving remote geofences...");
			RestClient.getAPI().getGeofences(mUserState.getUserReporterID(), mUserState.getUserLoginToken())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(geofences -> {
						LogHelper.log('i', LOG_TAG, "Remote geofences received");
						LocalHelper localHelper = new LocalHelper(PelraVioApplication.getAppContext());
						// The server response is cached through LocalHelper before the fences are
						// prepared.
						localHelper.setGeofences(geofences);
						prepareGeofences(geofences);
					},
					throwable -> {
						LogHelper.log('e', LOG_TAG, "Error retrieving remote geofences: " + throwable.getMessage());
						// With null, the delta is skipped and the current map (for example stored
						// fences) is still prepared and registered.
						prepareGeofences(null);
						PelraVioApplication.LogCrashlyticsException(throwable);
					});
		}
	}

	/**
	 * Applies the server delta when data is present. If the map is non-empty, it rebuilds the
	 * request from every fence, clears isRegistered and registers again. With an empty map the
	 * earlier request and flags stay unchanged.
	 */
	private void prepareGeofences(Geofences remoteGeofences) {
		LogHelper.log('i', LOG_TAG, "Preparing geofences...");

		if (remoteGeofences != null && remoteGeofences.getData() != null) {
			updateGeofences(remoteGeofences);
		}

		if (!mGeofences.isEmpty()) {
			List<Geofence> geofenceList = new ArrayList<>();

			// Read all geofence as google fence objects
			for (GeoFence geofence : mGeofences.values()) {
				// Every fence reports ENTER, EXIT and DWELL and never expires. The 100 ms
				// loitering delay makes DWELL follow entry almost at once.
				geofenceList.add(new Geofence.Builder()
					.setRequestId(geofence.getId())
					.setExpirationDuration(Geofence.NEVER_EXPIRE)
					.setCircularRegion(geofence.getLatitude(), geofence.getLongitude(), geofence.getRadius())
					.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)
					.setLoiteringDelay(100)
					.build());
			}

			// Create a geofence-registration request
			if (!geofenceList.isEmpty()) {
				// INITIAL_TRIGGER_ENTER makes a device already inside a fence get an ENTER at
				// registration.
				mGeofenceRequest = new GeofencingRequest.Builder()
					.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
					.addGeofences(geofenceList)
					.build();
				LogHelper.log('i', LOG_TAG, geofenceList.size() + " geofence requests created.");

				// Pending Intent for all notifications
				Intent intent = new Intent(PelraVioApplication.getAppContext(), GeofenceTransitionsIntentService.class);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					// The same component and request code 0 give one shared PendingIntent that
					// FLAG_UPDATE_CURRENT refreshes. It is mutable so Play Services can add the
					// transition data.
					mGeofencePendingIntent = PendingIntent.getService(PelraVioApplication.getAppContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
				} else {
					mGeofencePendingIntent = PendingIntent.getService(PelraVioApplication.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				}

			}
			isPrepared = true;
			// Clearing the flag before the call forces the new set to be pushed even if an earlier
			// registration succeeded.
			isRegistered = false;
			registerGeofences();
		}
	}

	/**
	 * Indexes the server list by id, so a later duplicate id wins. Ids missing remotely are marked
	 * and dropped, new ids are built, and existing fences are synced in place. Example: local
	 * {A,B} and remote {B,C} give removed=1 (A), added=1 (C), and B synced. getData() must be
	 * non-null.
	 */
	private void updateGeofences(Geofences remoteGeofences) {
		LogHelper.log('i', LOG_TAG, "Checking remote geofences");

		// Read all remote
		ArrayMap<String, Geofences.Geofence> remoteFences = new ArrayMap<>();
		for (Geofences.Geofence fence : remoteGeofences.getData()) {
			remoteFences.put(fence.getGeofenceID(), fence);
		}

		// Remove unused
		fencesToRemove.clear();
		if (!mGeofences.isEmpty()) {

			LogHelper.log('i', LOG_TAG, "Local geofences found, checking delta...");
			int removed = 0, added = 0, synchronizedFences = 0;

			for (String fenceID : mGeofences.keySet()) {
				if (!remoteFences.containsKey(fenceID)) {
					LogHelper.log('i', LOG_TAG, "Unused local geofence found: " + fenceID);
					removed++;
					fencesToRemove.add(fenceID);
				}
			}

			if (!fencesToRemove.isEmpty()) {
				// Remove only unused
				LogHelper.log('i', LOG_TAG, "Removing " + fencesToRemove.size() + " local geofences");
				// Drops the stale keys before the add loop, so a remote id is never both removed
				// and kept.
				mGeofences.removeAll(fencesToRemove);
			}

			// Build geofences
			for (String geofenceID : remoteFences.keySet()) {
				if (!mGeofences.containsKey(geofenceID)) {
					LogHelper.log('i', LOG_TAG, "New geofence found with ID: " + geofenceID);
					added++;
					mGeofences.put(geofenceID, new GeoFence.Builder().buildFromRemoteModel(remoteFences.get(geofenceID)).build());
				} else {
					// Update the local one
					if (mGeofences.get(geofenceID).syncWithRemoteModel(remoteFences.get(geofenceID))) {
						synchronizedFences++;
					}
				}
			}
			LogHelper.log('i', LOG_TAG, "Updaing local geofences: " + added + " new fences added, " + removed + " fences removed, " + synchronizedFences + " fences updated");
		} else {
			LogHelper.log('i', LOG_TAG, "No local geofences found, saving " + remoteGeofences.getSize() + " remotes as local...");
			// Save all locally
			for (Geofences.Geofence geofence : remoteGeofences.getData()) {
				mGeofences.put(geofence.getGeofenceID(), new GeoFence.Builder().buildFromRemoteModel(geofence).build());
			}
		}

		// Single point for all updates
		dataModel.writeOrUpdateGeofences(new ArrayList<>(mGeofences.values()));
	}

	@Override
	public void onResult(Status status) {
		LogHelper.log('i', LOG_TAG, "On geofence registration result: " + GeofenceStatusCodes.getStatusCodeString(status.getStatusCode()));
		if (status.getStatusCode() != GeofenceStatusCodes.SUCCESS) {
			isRegistered = false;
		}

	}

	/**
	 * Reads the GEOFENCE_ID string and the GEOFENCE_EVENT int, which defaults to 0. Ids are
	 * resolved against the live map, so a fence dropped by the last delta is logged as unknown.
	 */
	private class MunicipalGeofenceEventListener extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			int geofenceEvent = intent.getIntExtra("GEOFENCE_EVENT", 0);
			String geofenceID = intent.getStringExtra("GEOFENCE_ID");

			if (geofenceID != null) {
				GeoFence geofence = mGeofences.get(geofenceID);
				if (geofence != null) {
					// Handle geofence event
					LogHelper.log('i', LOG_TAG, "Event of type " + geofence.getType() + " received in geofence " + geofenceID);
					// Each handler gets the raw transition code; the shift handler also gets the
					// fence itself.
					switch (geofence.getType()) {
						case GEO_FENCE_TYPE_DANGER_ZONE:
							handleDangerZoneGeofenceEvent(geofenceEvent, geofenceID);
							break;
						case GEO_FENCE_TYPE_SHIFT:
							handleShiftGeofenceEvent(geofence, geofenceEvent);
							break;
						case GEO_FENCE_TYPE_ATTENDANCE:
							handleAttendanceGeofenceEvent(geofenceEvent);
							break;
						default:
							LogHelper.log('e', LOG_TAG, "Unknown geofence: " + geofence.getType());
							break;
					}
				} else {
					LogHelper.log('e', LOG_TAG, "No geofence found. Unknown GeofenceID triggered ");
				}
			} else if (geofenceEvent == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
				// Geofences are not available, so reset the flag to allow registering them again
				isRegistered = false;
				LogHelper.log('i', LOG_TAG, "Geofences not available, removing registration flag");
			} else {
				LogHelper.log('e', LOG_TAG, "Unknown GeofenceID extra passed.......");
			}
		}
	}

	/**
	 * Send report events to the server.
	 *
	 * @param geofenceEvent event from geofence
	 * @param geofenceId    fence id
	 */
	private void handleDangerZoneGeofenceEvent(int geofenceEvent, String geofenceId) {
		// Report the status to the service
		RestClient.getAPI().reportDangerZoneGeofenceTrigger(mUserState.getUserReporterID(), mUserState.getUserLoginToken(), geofenceId, geofenceEvent == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceEvent == Geofence.GEOFENCE_TRANSITION_DWELL)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(safeSubscribe(
				s -> LogHelper.log('i', LOG_TAG, "Danger zone geofence " + geofenceId + " event " + GeofenceTransitionsIntentService.getGeofenceTrigger(geofenceEvent) + " was successfully reported."),
				new ErrorEvent(-2)));
	}

	/**
	 * Reacts only to EXIT and DWELL and ignores ENTER. It broadcasts GeofencingEvent(6000) only
	 * for a teacher whose municipal attendance is not yet set.
	 */
	private void handleAttendanceGeofenceEvent(int geofenceEvent) {
		if (geofenceEvent == Geofence.GEOFENCE_TRANSITION_EXIT || geofenceEvent == Geofence.GEOFENCE_TRANSITION_DWELL) {
			LogHelper.log('i', LOG_TAG, "Municipal attendance geofence triggered with event: " + geofenceEvent);
			if (mUserState.isUserTeacher() && !mUserState.getUserMunicipalAttendance()) {
				// Teacher without municipal attendance yet: attendance can be checked.
				broadcastEvent(new GeofencingEvent(6000));
			}
		}
	}

	/**
	 * Checks the transition against the user's municipal attendance flag. DWELL while already on
	 * shift returns early, and EXIT while off shift is logged.
	 */
	private void handleShiftGeofenceEvent(GeoFence geofence, int geofenceEvent) {
		// Dwelling in the shift geofence is treated as entering it
		if (geofenceEvent == Geofence.GEOFENCE_TRANSITION_DWELL) {
			LogHelper.log('i', LOG_TAG, "Shift geofence triggered with event - enter");
			if (mUserState.getUserMunicipalAttendance()) {
				LogHelper.log('e', LOG_TAG, "Shift geofence triggered with event enter but user is already in shift");
				return;
			}
		} else if (geofenceEvent == Geofence.GEOFENCE_TRANSITION_EXIT) {
			// The logged value is convertGeofenceEventCode's boolean, which is false on this
			// branch.
			LogHelper.log('i', LOG_TAG, "Shift geofence triggered with event: " + convertGeofenceEventCode(geofenceEvent));
			if (!mUserState.getUserMunicipalAttendance()) {
				LogHelper.log('e', LOG_TAG, "Shift geofence triggered with event exit but user is already off shift");
			}
		}
	}


	/**
	 * True only for DWELL, the event this class treats as entering a shift fence.
	 */
	private boolean convertGeofenceEventCode(int geofenceEvent) {
		return geofenceEvent == Geofence.GEOFENCE_TRANSITION_DWELL;
	}
}
