/*
 * Carries one report between the app and the server and backs its data-binding views: a few
 * setters call notifyPropertyChanged so bound layouts refresh, boxed fields stay null until set,
 * and getters turn null into 0 or false. Location comes in two forms: the single current position
 * built by getLocation, and the history list that addReportLocation appends to and
 * getLastReportLocation reads from its end. A transient counter rides along for local use only.
 */
package com.pelravio.model;

import android.location.Location;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.pelravio.BR;
import com.pelravio.model.realm.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A report as the server sends and takes it. Field names are the JSON (and form) names, so
 * Converter.pojoToMap sends them unchanged; null fields are left out of a request. X holds the
 * latitude and Y the longitude.
 */
public class Report extends BaseObservable implements Serializable {

    /**
     * Compared in isGeneralCategory against EmergencyCatID; a report counts as general only when
     * its category ID is exactly this string.
     */
    private static final String GENERAL_CAT_ID = "7";

    private String ReporterID;
    private String loginToken;
    private String ReportID;
    private String ReportStatusID;
    private String EmergencyCatID;
    private String EmergencySubCatID;
    /**
     * Boxed so an unset position stays null; getLocationX and getLocationY read null as 0.
     */
    private Double LocationX;
    private Double LocationY;
    private String LocationSource;
    private Long LocationTime;
    private Float LocationAccuracy;
    private Date AddedTime;
    private Long AddedTimeMilliseconds;
    private Long UpdatedTimeMilliseconds;
    private Long ManualAddedTime;
    /**
     * Primitive, so it can't be null and starts false; the flags below are boxed and their getters
     * read null as false, except isArrival.
     */
    private boolean Training;
    private Boolean Active;
    private Boolean Arrival;
    private Boolean Accepted;
    private Boolean Rejected;
    private String Address;
    private String PlaceName;
    private String Description;
    private String Link;
    private String Name;
    private String PhoneNumber;
    private String Source;
    private Double Distance;
    private User Reporter;
    private ArrayList<ReportAudio> ReportAudios;
    private ArrayList<ReportImage> ReportImages;
    private ArrayList<ReportLocation> ReportLocations;
    private List<Participant> Participants;
    private List<QuickDispatch> QuickDispatches;
    public List<Meta> ReportMetaDataItems;
    // Counts the automatic location updates of a new report; local only, never sent.
    private transient int autoInitialLocationUpdateCounter;

    /**
     * Leaves every field null, false or 0; the boxed ones stay that way until a setter runs.
     */
    public Report() {
    }

    public String getReporterID() {
        return ReporterID;
    }

    public void setReporterID(String reporterID) {
        ReporterID = reporterID;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getReportID() {
        return ReportID;
    }

    public void setReportID(String reportID) {
        ReportID = reportID;
    }

    @Bindable
    public String getReportStatusID() {
        return ReportStatusID;
    }

    /**
     * Calls notifyPropertyChanged so views bound to getReportStatusID refresh; the category,
     * sub-category, added time and active setters follow the same pattern, while the other setters
     * change their value silently.
     */
    public void setReportStatusID(String reportStatusID) {
        ReportStatusID = reportStatusID;
        notifyPropertyChanged(BR.reportStatusID);
    }

    @Bindable
    public String getEmergencyCatID() {
        return EmergencyCatID;
    }

    public void setEmergencyCatID(String emergencyCatID) {
        EmergencyCatID = emergencyCatID;
        notifyPropertyChanged(BR.emergencyCatID);
    }

    @Bindable
    public String getEmergencySubCatID() {
        return EmergencySubCatID;
    }

    public void setEmergencySubCatID(String emergencySubCatID) {
        EmergencySubCatID = emergencySubCatID;
        notifyPropertyChanged(BR.emergencySubCatID);
    }

    /**
     * Calls equals on the constant, so a null category yields false instead of throwing; for
     * example EmergencyCatID "7" gives true and "07" gives false.
     */
    public boolean isGeneralCategory() {
        return GENERAL_CAT_ID.equals(EmergencyCatID);
    }

    /**
     * An unset latitude reads as 0, so through this getter a report with no position can't be told
     * from one at latitude 0.
     */
    public double getLocationX() {
        return LocationX == null ? 0 : LocationX;
    }

    public void setLocationX(double locationX) {
        LocationX = locationX;
    }

    public double getLocationY() {
        return LocationY == null ? 0 : LocationY;
    }

    public void setLocationY(double locationY) {
        LocationY = locationY;
    }

    public void setLocationSource(String locationSource) {
        LocationSource = locationSource;
    }

    public void setLocationTime(long locationTime) {
        LocationTime = locationTime;
    }

    public void setLocationAccuracy(float locationAccuracy) {
        LocationAccuracy = locationAccuracy;
    }

    /**
     * The report's position as a Location: latitude X, longitude Y, with the source, time and
     * accuracy when they are known.
     */
    public Location getLocation() {
        // A null source is replaced by the empty provider name.
        Location location = new Location(LocationSource == null ? "" : LocationSource);
        location.setLatitude(getLocationX());
        location.setLongitude(getLocationY());
        // Time and accuracy are set only when known, so an unset one keeps the Location default;
        // latitude and longitude are always set, as 0 when unset.
        if (LocationTime != null) {
            location.setTime(LocationTime);
        }
        if (LocationAccuracy != null) {
            location.setAccuracy(LocationAccuracy);
        }
        return location;
    }

    @Bindable
    public Date getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(Date addedTime) {
        AddedTime = addedTime;
        notifyPropertyChanged(BR.addedTime);
    }

    /**
     * Null reads as 0; getManualAddedTime does the same.
     */
    public long getAddedTimeMilliseconds() {
        return AddedTimeMilliseconds == null ? 0 : AddedTimeMilliseconds;
    }

    public void setAddedTimeMilliseconds(long addedTimeMilliseconds) {
        AddedTimeMilliseconds = addedTimeMilliseconds;
    }

    public void setUpdatedTimeMilliseconds(Long updatedTimeMilliseconds) {
        UpdatedTimeMilliseconds = updatedTimeMilliseconds;
    }

    public long getManualAddedTime() {
        return ManualAddedTime == null ? 0 : ManualAddedTime;
    }

    public void setManualAddedTime(long manualAddedTime) {
        ManualAddedTime = manualAddedTime;
    }

    public boolean getTraining() {
        return Training;
    }

    public void setTraining(boolean training) {
        Training = training;
    }

    @Bindable
    public boolean getActive() {
        // Null and false both give false, so a bound view can't tell a report sent without Active
        // from an inactive one.
        return Active != null && Active;
    }

    public void setActive(boolean active) {
        Active = active;
        notifyPropertyChanged(BR.active);
    }

    /**
     * Null while the server has not said whether the assigned user arrived.
     */
    public Boolean isArrival() {
        return Arrival;
    }

    /**
     * Null reads as false, so an unanswered report gives false here and in isRejected alike.
     */
    public boolean isAccepted() {
        return Accepted != null && Accepted;
    }

    public void setAccepted(boolean accepted) {
        Accepted = accepted;
    }

    public boolean isRejected() {
        return Rejected != null && Rejected;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPlaceName() {
        return PlaceName;
    }

    public void setPlaceName(String placeName) {
        PlaceName = placeName;
    }

    public String getDescription() {
        return Description;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getSource() {
        return Source;
    }

    public Double getDistance() {
        return Distance;
    }

    public void setDistance(Double distance) {
        Distance = distance;
    }

    public User getReporter() {
        return Reporter;
    }

    public void setReporter(User reporter) {
        Reporter = reporter;
    }

    public ArrayList<ReportAudio> getReportAudios() {
        return ReportAudios;
    }

    public void setReportAudios(ArrayList<ReportAudio> reportAudios) {
        ReportAudios = reportAudios;
    }

    public ArrayList<ReportImage> getReportImages() {
        return ReportImages;
    }

    public void setReportImages(ArrayList<ReportImage> reportImages) {
        ReportImages = reportImages;
    }

    public void setReportLocations(ArrayList<ReportLocation> reportLocations) {
        ReportLocations = reportLocations;
    }

    /**
     * Creates the list on first use, so a report with no history keeps it null and leaves it out;
     * each new sample goes at the end, which is where getLastReportLocation reads.
     */
    public void addReportLocation(ReportLocation reportLocation) {
        if (ReportLocations == null) {
            ReportLocations = new ArrayList<>();
        }
        ReportLocations.add(reportLocation);
    }

    /**
     * The newest of the report's locations, or null when it has none.
     */
    public ReportLocation getLastReportLocation() {
        // For example, with three samples it returns the one at index 2; a null or empty list
        // gives null, never an exception.
        return ReportLocations == null || ReportLocations.isEmpty() ? null : ReportLocations.get(ReportLocations.size() - 1);
    }

    public List<Participant> getParticipants() {
        return Participants;
    }

    public List<QuickDispatch> getQuickDispatches() {
        return QuickDispatches;
    }

    public void setReportMetaDataItems(List<Meta> reportMetaDataItems) {
        ReportMetaDataItems = reportMetaDataItems;
    }

    /**
     * Being transient, the counter is skipped by Java serialization and comes back as 0 after a
     * report is deserialized.
     */
    public int getAutoInitialLocationUpdateCounter() {
        return autoInitialLocationUpdateCounter;
    }

    public void setAutoInitialLocationUpdateCounter(int autoInitialLocationUpdateCounter) {
        this.autoInitialLocationUpdateCounter = autoInitialLocationUpdateCounter;
    }
}
