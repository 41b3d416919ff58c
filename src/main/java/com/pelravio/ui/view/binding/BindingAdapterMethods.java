/*
 * Static helpers that push data into Android views, such as images, chat audio players, dropdowns,
 * labels, icons and date or time pickers. Many values come from RealmManager.getGlobalData()
 * lookups that are observed on the Android main thread, so the view is only changed there. The
 * chat audio path runs in order: loadAudioMessage splits its metadata string and finds a cached
 * file or downloads one. prepareMp then prepares the shared MediaPlayer and wires the seekbar and
 * play button. Each start of playback begins playCycle, which moves the seekbar every 100 ms until
 * playback stops. Integer codes such as role, priority and status are mapped to drawables, colors
 * or strings through switch statements with a default branch.
 */
package com.pelravio.ui.view.binding;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.ohoussein.playpause.PlayPauseView;
import com.pelravio.R;
import com.pelravio.firebase.FireStorage;
import com.pelravio.local.LocalHelper;
import com.pelravio.model.Report;
import com.pelravio.realm.RealmManager;
import com.pelravio.ui.chat.ImageZoomActivity;
import com.pelravio.ui.view.widget.DropDownEditText;
import com.pelravio.util.LocationUtil;
import com.pelravio.util.LogHelper;
import com.pelravio.util.MediaCacheManager;
import com.pelravio.util.RoundedCornersTransformation;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BindingAdapterMethods {
    private static final String TAG = BindingAdapterMethods.class.getSimpleName();

    /**
     * Private so the class is never instantiated; every member is static and takes the target view
     * as its first argument.
     */
    private BindingAdapterMethods() {
    }

    public static void loadImage(final ImageView imageView, final String imageUrl) {

        // The thumbnail call first shows a copy at one tenth of the resolution, and the
        // placeholder shows until that arrives. DiskCacheStrategy.ALL keeps both the source and
        // the resized result in Glide's disk cache.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .placeholder(android.R.drawable.progress_indeterminate_horizontal)
                .thumbnail(0.1f)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

    /**
     * Loads a chat image with rounded corners, sized to the view's max width and height, and makes
     * it open a zoom screen once the image is shown.
     */
    public static void loadChatMessageImage(final ImageView imageView, final String url) {
        final Context context = imageView.getContext();

        Glide.with(context)
                .load(url)
                .bitmapTransform(new RoundedCornersTransformation(context, 20, 0))
                .override(imageView.getMaxWidth(), imageView.getMaxHeight())
                .error(R.color.color_primary)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {

                    // The click listener is attached only after a successful load, so an image
                    // that fails and shows the error color gets no zoom action from this call.
                    // Returning false lets Glide go on and set the drawable on the view.
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        // The zoom screen gets the same url under the "image_url" extra, so it can
                        // load the image again itself.
                        final Intent intent = new Intent(context, ImageZoomActivity.class);
                        intent.putExtra("image_url", url);

                        imageView.setOnClickListener((view) -> {
                            context.startActivity(intent);
                        });
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * Loads the map image for a location message and makes a click open navigation to its
     * coordinates.
     */
    public static void loadChatMessageLocation(final ImageView imageView, final String urlAndLocation) {
        final Context context = imageView.getContext();
        // format: url::latitude::longitude
        String[] metaData = urlAndLocation.split("::");
        // Only the first part is used as the image url. The coordinate parts are read later,
        // inside the listener.
        final String url = metaData[0];

        Glide.with(context)
                .load(url)
                .bitmapTransform(new RoundedCornersTransformation(context, 20, 0))
                .override(imageView.getMaxWidth(), imageView.getMaxHeight())
                .error(R.color.color_primary)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {

                    // Coordinates are parsed only when the image is ready. A string with fewer
                    // than three parts throws ArrayIndexOutOfBoundsException here, which the catch
                    // below does not handle.
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        // Both values start at 0, so a bad number leaves 0 for any coordinate not
                        // yet parsed. For example, "u::12.5::x" gives latitude 12.5 and longitude
                        // 0.
                        double latitude = 0;
                        double longitude = 0;

                        try {
                            latitude = Double.valueOf(metaData[1]);
                            longitude = Double.valueOf(metaData[2]);
                        } catch (NumberFormatException ex) {
                            Log.e(TAG, ex.getMessage());
                        }


                        // Copies into new locals because the lambda below can only capture
                        // effectively final variables, and latitude and longitude are reassigned
                        // in the try.
                        double lat = latitude;
                        double lon = longitude;

                        imageView.setOnClickListener((view) -> {
                            LocationUtil.navigateToLocation(lat, lon, false);
                        });

                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);

    }

    /**
     * Expects "collectionAndId::url" with an optional "::fileName". The first two parts must be
     * present, and a missing file name becomes "". Every call creates its own Handler and reuses
     * the one MediaPlayer kept on this layout.
     */
    public static void loadAudioMessage(final LinearLayout audioLayout, final String audioUrlId) {
        // A new FireStorage is made on every call. It is only used when the audio file is not
        // already cached.
        final FireStorage fireStorage = new FireStorage();
        // format: collectionAndId::url[::fileName]
        String[] metaData = audioUrlId.split("::");
        final String collectionAndId = metaData[0];
        final String url = metaData[1];
        String fileNameUpper = "";
        if (metaData.length >= 3)
            fileNameUpper = metaData[2];

        final String fileName = fileNameUpper;


        // The cache file is found from the url and the file name. Its existence decides between
        // preparing at once and downloading first.
        final File fileForChatAudio = MediaCacheManager.getFileForChatAudio(url, fileName);
        final PlayPauseView btnPlay = audioLayout.findViewById(R.id.btnPlay);
        final SeekBar songProgressBar = audioLayout.findViewById(R.id.song_progress_bar);
        // The tag key is the button's id, R.id.btnPlay. A missing tag or a tag of any other type
        // is replaced by a fresh player, which is then stored back so the next bind of this layout
        // finds it.
        final MediaPlayer mediaPlayer = audioLayout.getTag(R.id.btnPlay) instanceof MediaPlayer
                ? (MediaPlayer) audioLayout.getTag(R.id.btnPlay) : new MediaPlayer();
        audioLayout.setTag(R.id.btnPlay, mediaPlayer);
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one. The seekbar updates posted through it run on that thread.
        final Handler mHandler = new Handler();
        final AudioManager audioManager = (AudioManager) audioLayout.getContext().getSystemService(Context.AUDIO_SERVICE);

        // With a cached file the player is prepared at once on the calling thread. Otherwise the
        // download result is delivered on the main thread before preparing. A download error is
        // only logged, and the button and seekbar are left unwired.
        if (fileForChatAudio.exists()) {
            prepareMp(fileForChatAudio, btnPlay, songProgressBar, mediaPlayer, mHandler, audioManager, collectionAndId, audioLayout.getContext(), fileName);
        } else {
            final Observable<File> audioFileObservable = fireStorage.getAudioFileForChat(url, fileName);
            audioFileObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe((file) -> {
                        prepareMp(file, btnPlay, songProgressBar, mediaPlayer, mHandler, audioManager, collectionAndId, audioLayout.getContext(), fileName);
                    }, (throwable) -> Log.e(TAG, "Error downloading audio file", throwable));
        }

    }

    /**
     * Configures output, loads the file into the player and wires the seekbar and play button. The
     * same player, handler and views are captured by every listener set here.
     */
    private static void prepareMp(File fileForChatAudio, final PlayPauseView btnPlay, final SeekBar songProgressBar, final MediaPlayer mp, Handler mHandler, AudioManager audioManager, final String collectionAndId, final Context context, final String fileName) {
        // Speakerphone and maximum music volume are set at prepare time. forceSpeaker sets them
        // again on each click.
        audioManager.setSpeakerphoneOn(true);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        int maxVal = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVal, 0); // play audio at loudest volume
        //preparing for data resource
        try {
            // reset() returns the player to the idle state, which setDataSource requires. This
            // matters because the player may be reused from an earlier bind, when it was already
            // prepared or playing.
            mp.reset(); //resetting before set data source to avoid state exception
            mp.setDataSource(fileForChatAudio.getPath());
            // prepare() is synchronous, so a large file blocks the current thread until it is
            // ready.
            mp.prepare(); //preparing to play
            btnPlay.change(true, true); //changing drawable play <--> pause icon
        } catch (Exception ex) {
            LogHelper.logException(ex, " preparing audio to play", "BindingAdapterMethods");
        }
        //finished for data media prepare

        //setting duration of seekbar
        songProgressBar.setMax(mp.getDuration());
        //seek when the user drags the seekbar
        songProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // playCycle's setProgress also triggers this callback with fromUser false. Without
                // this check, every 100 ms tick would seek the player to its own position.
                if (fromUser)
                    mp.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Each click toggles the player: it pauses if playing, and otherwise starts, begins
        // seekbar polling and installs a completion listener.
        btnPlay.setOnClickListener((view) -> {
            forceSpeaker(audioManager,mp);
            if (mp.isPlaying()) {
                mp.pause();
                btnPlay.change(true, true);
            } else {
                mp.start();
                btnPlay.change(false, true);
                // Called after start(), so isPlaying() is already true and the polling loop
                // begins. A pause ends the loop on its next tick, and a later start begins a new
                // one.
                playCycle(songProgressBar, mp, mHandler);
                // The completion listener is replaced on every start. When playback ends it resets
                // the icon and seekbar and appends the file name to the stored list of played
                // audios.
                mp.setOnCompletionListener((mediaPlayer) -> {
                    btnPlay.change(true, true);
                    songProgressBar.setProgress(0);
                    LocalHelper localHelper = new LocalHelper(context);
                    ArrayList<String> listOfAudiosPlayed = localHelper.getListOfAudiosPlayed();
                    // No duplicate check: each full play adds the name again, and a message
                    // without a file name adds "".
                    listOfAudiosPlayed.add(fileName);
                    localHelper.setListOfAudiosPlayed(listOfAudiosPlayed);


                });
            }
        });
    }

    /**
     * Requests transient audio focus with a null listener, so no callback is made when focus is
     * lost. A null player is allowed and only skips the stream type.
     */
    public static void forceSpeaker(AudioManager audioManager, MediaPlayer mp) {
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setSpeakerphoneOn(true);
        if (mp != null)
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The flags argument 0 sets the volume without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

    }

    // Updates the seekbar every 100 ms while playing
    private static void playCycle(SeekBar songProgressBar, MediaPlayer mp, Handler mHandler) {
        // Each tick schedules the next one only while the player is still playing. Once it is
        // paused or complete, the chain stops by itself.
        if (mp.isPlaying()) {
            songProgressBar.setProgress((mp.getCurrentPosition()));
            mHandler.postDelayed(() -> {
                playCycle(songProgressBar, mp, mHandler);
            }, 100);
        }
    }

    /**
     * Shows the text only when size is exactly 0. Any other value, including a negative one, hides
     * it.
     */
    public static void setNoImagesTextVisibility(TextView textView, int size) {
        int visibility = (size == 0) ? View.VISIBLE : View.GONE;
        textView.setVisibility(visibility);
    }

    /**
     * Treats audioUrl as a local file path and prepares a throwaway player only to check that the
     * file can be opened and decoded. On success it swaps the progress view for the play icon. A
     * null path does nothing.
     */
    public static void loadAudio(RelativeLayout audioLayout, String audioUrl) {
        if (audioUrl != null){
            MediaPlayer mPlayer = null;
            FileInputStream fileInputStream = null;
            try {
                mPlayer = new MediaPlayer();
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                fileInputStream = new FileInputStream(audioUrl);
                mPlayer.setDataSource(fileInputStream.getFD());
                mPlayer.prepare();
                // The player is released right after preparing, because only the check matters
                // here. Playback uses its own player elsewhere.
                mPlayer.release();
                audioLayout.findViewById(R.id.progress).setVisibility(View.GONE);
                audioLayout.findViewById(R.id.iv_audio_play).setVisibility(View.VISIBLE);
                fileInputStream.close();
            } catch (Exception e) {
                LogHelper.log('e', "Binding", "Error loading audio file " + e.getMessage());
                if (mPlayer != null)
                    mPlayer.release();
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Same rule as setNoImagesTextVisibility: visible only for a count of 0.
     */
    public static void setNoAudioTextVisibility(TextView textView, int counter) {
        int visibility = (counter == 0) ? View.VISIBLE : View.GONE;
        textView.setVisibility(visibility);
    }

    /**
     * Fills the dropdown with the subcategories of a category id. A null id leaves the current
     * data unchanged.
     */
    public static void loadSubCatsDropDownByID(final DropDownEditText dropDownEditText, final String catID) {
        if (catID != null) {
            RealmManager.getGlobalData().getSubCategoriesByCategoryIDAsync(catID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dropDownEditText::setDropDownData);
        }
    }

    /**
     * Same as the id version but looks up by category value. The value is passed on without a null
     * check.
     */
    public static void loadSubCatsDropDownByValue(final DropDownEditText dropDownEditText, final String value) {
        RealmManager.getGlobalData().getSubCategoriesByCategoryValueAsync(value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dropDownEditText::setDropDownData);
    }

    /**
     * Fills the dropdown with the emergency category names once the async lookup emits.
     */
    public static void loadEmergencyCategoriesDropDown(final DropDownEditText dropDownEditText, final String random) {
        RealmManager.getGlobalData().getEmergencyCategoryNamesAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dropDownEditText::setDropDownData);
    }

    /**
     * The list order is fixed as accept, reject, watch, and the default selection indexes 0, 1 and
     * 2 depend on that order.
     */
    public static void loadStatusAttendanceDropDown(final DropDownEditText dropDownEditText, Report report) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(dropDownEditText.getContext().getResources().getString(R.string.accept));
        arrayList.add(dropDownEditText.getContext().getResources().getString(R.string.reject));
        arrayList.add(dropDownEditText.getContext().getResources().getString(R.string.watch));
        dropDownEditText.setDropDownData(arrayList);
        // With a null report the three choices are still set, but no default selection is made.
        if (report == null)
            return;
        // Accepted is checked before rejected, so a report with both flags selects index 0. A
        // report with neither flag selects watch.
        if (report.isAccepted()) {
            dropDownEditText.setDropDownDefaultSelection(0);
        } else if (report.isRejected()) {
            dropDownEditText.setDropDownDefaultSelection(1);
        } else
            dropDownEditText.setDropDownDefaultSelection(2);
    }

    public static void loadCatPic(ImageView imageView, String pic) {
        Context context = imageView.getContext();
        // Glide rejects loads for an activity that is destroyed, so the method returns first in
        // that case. Contexts that are not an Activity skip this check.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // Any value containing "https:" is loaded from the network as the image. Anything else,
        // including null, is taken as a drawable name and set as the background instead.
        if (pic != null && pic.contains("https:")) {
            Glide.with(context).load(pic).into(imageView);
        } else {
            imageView.setBackgroundResource(getImagePicID(context, pic));
        }

    }

    /**
     * Looks up the category's picture name synchronously and resolves it to a drawable, falling
     * back through getImagePicID. A null value leaves the view unchanged.
     */
    public static void loadCatPicByValue(ImageView imageView, String value) {
        if (value != null) {
            final Context context = imageView.getContext();
            imageView.setImageResource(getImagePicID(context, RealmManager.getGlobalData().getCategoryPicByValue(value)));
        }

    }

    /**
     * Same as loadCatPicByValue but finds the picture name by category id.
     */
    public static void loadCatPicByID(ImageView imageView, String id) {
        if (id != null) {
            final Context context = imageView.getContext();
            imageView.setImageResource(getImagePicID(context, RealmManager.getGlobalData().getCategoryPicByID(id)));
        }

    }

    /**
     * Sets the toolbar subtitle to the report's subcategory value, adding the report id unless it
     * is null or "0". For example, value "Fire" with id "17" gives "Fire (17) ", trailing space
     * included.
     */
    public static void shai(final SubtitleCollapsingToolbarLayout subtitleCollapsingToolbarLayout, final Report report) {
        if (report == null)
            return;
        RealmManager.getGlobalData().getSubCategoryValueAsync(report.getEmergencySubCatID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    final String emergencyReportID = report.getReportID();
                    if (emergencyReportID != null && !emergencyReportID.equals("0")) {
                        subtitleCollapsingToolbarLayout.setSubtitle(s + " (" + emergencyReportID + ") ");
                    } else
                        subtitleCollapsingToolbarLayout.setSubtitle(s);
                });


    }

    /**
     * Starts two independent lookups that both write the same TextView, the category value and
     * then the subcategory text. The text ends up as whichever result arrives last.
     */
    public static void shai(final TextView textView, final Report report) {
        if (report == null)
            return;
        RealmManager.getGlobalData().getCategoryValueAsync(report.getEmergencyCatID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textView::setText);
        RealmManager.getGlobalData().getSubCategoryValueAsync(report.getEmergencySubCatID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // A short toast with the subcategory value is shown every time this lookup
                    // emits.
                    Toast.makeText(textView.getContext(), "report: " + s, Toast.LENGTH_SHORT).show();
                    final String emergencyReportID = report.getReportID();
                    if (emergencyReportID != null && !emergencyReportID.equals("0")) {
                        textView.setText(s + " (" + emergencyReportID + ") ");
                    } else
                        textView.setText(s);
                });

    }

    /**
     * Passing the current typeface keeps its font family and only applies the bold style.
     */
    public static void setCategoryValue(final TextView textView, final String catID) {
        RealmManager.getGlobalData().getCategoryValueAsync(catID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    textView.setText(c);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                });
    }

    /**
     * The integer role is turned into its decimal string, which is the key the lookup expects.
     */
    public static void setRoleValue(final TextView textView, final int role) {
        RealmManager.getGlobalData().getRoleByKey(String.valueOf(role))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textView::setText);
    }

    public static void loadRolePicByValue(ImageView imageView, final int role) {
        imageView.setImageResource(getImagePicIdByRole(role));
    }

    /**
     * Priorities 0 and 1 give light green, and 2 or any other value, negatives included, give
     * gray.
     */
    public static void loadColorByPriority(TextView textView, int priority) {
        switch (priority) {
            case 0:
            case 1:
                textView.setTextColor(textView.getResources().getColor(R.color.color_green_light));
                break;
            case 2:
            default:
                textView.setTextColor(textView.getResources().getColor(R.color.gray));
                break;
        }
    }

    /**
     * The Integer is auto-unboxed by the switch, so a null role throws NullPointerException. Roles
     * 2 and 8 share the police icon, and unlisted roles such as 3 get the red general icon.
     */
    public static int getImagePicIdByRole(Integer role) {
        switch (role) {
            case 1:
                return R.drawable.map_teacher;
            case 2:
                return R.drawable.map_police;
            case 4:
                return R.drawable.map_employee;
            case 5:
                return R.drawable.map_technician;
            case 6:
                return R.drawable.map_firetruck;
            case 7:
                return R.drawable.map_firefighter;
            case 8:
                return R.drawable.map_police;
            case 9:
                return R.drawable.map_observer;
            default:
                return R.drawable.map_general_red;

        }
    }

    /**
     * Status 0 means arrived and 1 means accepted. 2 and every other code show observing.
     */
    public static void setStatus(TextView textView, int statusCode) {
        switch (statusCode) {
            case 0:
                textView.setText(R.string.map_participant_arrived);
                break;
            case 1:
                textView.setText(R.string.map_participant_accepted);
                break;
            case 2:
            default:
                textView.setText(R.string.map_participant_observing);
                break;
        }
    }

    public static void setSubCategoryValue(final TextView textView, final String subCatID) {
        RealmManager.getGlobalData().getSubCategoryValueAsync(subCatID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textView::setText);
    }

    public static void dropDownLanguages(DropDownEditText dropDownEditText, String r) {
        RealmManager.getGlobalData().getLanguagesAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dropDownEditText::setDropDownData);
    }

    /**
     * The looked-up language value is passed to setDropDownDefaultSelection once it arrives.
     */
    public static void setDropDownLanguagesValue(DropDownEditText dropDownEditText, String ID) {
        RealmManager.getGlobalData().getLanguageValueAsync(ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dropDownEditText::setDropDownDefaultSelection);
    }

    /**
     * Builds a single-choice list from a copy of the language list taken as an array. The adapter
     * is replaced each time the lookup emits.
     */
    public static void listViewAdapterLanguages(final ListView listView, final boolean random) {
        RealmManager.getGlobalData().getLanguagesAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> listView.setAdapter(new ArrayAdapter(listView.getContext(), android.R.layout.simple_list_item_single_choice, list.toArray(new String[list.size()]))));
    }

    public static void setLanguageValue(final TextView textView, final String ID) {
        RealmManager.getGlobalData().getLanguageValueAsync(ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textView::setText);
    }


    public static void dropDownGenders(DropDownEditText dropDownEditText, String s) {
        RealmManager.getGlobalData().getGendersAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dropDownEditText::setDropDownData);
    }

    public static void setDropDownGendersValue(DropDownEditText dropDownEditText, String ID) {
        RealmManager.getGlobalData().getGenderValueAsync(ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dropDownEditText::setDropDownDefaultSelection);
    }

    public static void setGenderValue(final TextView textView, final String ID) {
        RealmManager.getGlobalData().getGenderValueAsync(ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textView::setText);
    }

    public static void setReportStatusValue(final TextView textView, final String ID) {
        RealmManager.getGlobalData().getReportStatusValueAsync(ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s) -> {
                    textView.setText(s);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                });

    }

    /**
     * Replaces the dropdown's choices with the given array.
     */
    public static void setValues(DropDownEditText dropDownEditText, String[] values) {
        dropDownEditText.setDropDownData(values);
    }

    /**
     * Only sets the visible text. The dropdown's data and selection are not changed.
     */
    public static void changeValue(final DropDownEditText dropDownEditText, final String value) {
        dropDownEditText.setText(value);
    }

    /**
     * The initial value must match "dd.MM.yyyy". Null or "" means today, and a value that fails to
     * parse is logged, with no click listener set at all.
     */
    public static void setDateToDatePicker(final TextView textView, String initTimeInMills) {
        try {
            Calendar newCalendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

            Date date = new Date();

            if (initTimeInMills == null || initTimeInMills.equals(""))
                newCalendar.setTime(date);
            else
                newCalendar.setTime(dateFormat.parse(initTimeInMills));

            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is
            // passed on unchanged.
            int year = newCalendar.get(Calendar.YEAR);
            int month = newCalendar.get(Calendar.MONTH);
            int day = newCalendar.get(Calendar.DAY_OF_MONTH);

            // The dialog always opens at the initial date captured above, not at the last date
            // picked. A pick writes the date back in the same "dd.MM.yyyy" format.
            textView.setOnClickListener((view) -> new DatePickerDialog(textView.getContext(), (datePicker, year1, month1, day1) -> {
                newCalendar.set(year1, month1, day1);
                textView.setText(dateFormat.format(newCalendar.getTime()));
            }, year, month, day).show());
        } catch (Exception e) {
            LogHelper.logException(e, "Error parsing data", "BindingAdapter::setDateToDatePicker");
        }

    }

    /**
     * The initial value must match "HH:mm". Null or "" means now, and a parse failure is logged,
     * with no click listener set.
     */
    public static void setTimePicker(final TextView textView, final String timeInMills) {
        try {
            Calendar newCalendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

            Date date = new Date();

            if (timeInMills == null || timeInMills.equals(""))
                newCalendar.setTime(date);
            else
                newCalendar.setTime(dateFormat.parse(timeInMills));

            int hour = newCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = newCalendar.get(Calendar.MINUTE);

            textView.setOnClickListener((view) ->{
                // The dialog uses 24-hour mode and always opens at the initial hour and minute
                // captured above.
                TimePickerDialog timePickerDialog = new TimePickerDialog(textView.getContext(),new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // The text is not zero-padded, so 9 hours and 5 minutes are written as
                        // "9:5".
                        textView.setText(hourOfDay + ":" + minute);
                    }
                }, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            });
        } catch (Exception e) {
            LogHelper.logException(e, "Error parsing data", "BindingAdapter::setDateToDatePicker");
        }

    }

    /**
     * The second argument is not read. The calendar starts at the current date and time and is
     * shared by every click.
     */
    public static void setDateAndTimePicker(final TextView textView, final String dateAndTime) {
        try {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm");
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Each click builds a date dialog from the calendar's current state. After a first
            // pick, later clicks open at the last chosen date and time.
            textView.setOnClickListener(v -> {
                // Pick a date (not in the future), then a time
                DatePickerDialog picker = new DatePickerDialog(textView.getContext(),
                        (view, year, monthOfYear, dayOfMonth) -> {
                            calendar.set(year, monthOfYear, dayOfMonth);
                            // The time dialog opens only after a date is chosen, so cancelling the
                            // date dialog leaves the text unchanged.
                            TimePickerDialog timePickerDialog = new TimePickerDialog(view.getContext(),
                                    (view1, hourOfDay, minute1) -> {
                                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                        calendar.set(Calendar.MINUTE, minute1);
                                        // The result is written as "dd/MM/yy HH:mm" with
                                        // zero-padded fields.
                                        textView.setText(String.format("%s", dateFormat.format(calendar.getTime())));
                                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                            timePickerDialog.show();
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                // The latest selectable date is taken when each click happens, so it moves forward
                // while the screen stays open.
                picker.getDatePicker().setMaxDate(new Date().getTime());
                picker.show();
            });
        } catch (Exception e) {
            LogHelper.logException(e, "Error parsing data", "BindingAdapter::setDateToDatePicker");
        }
    }

    /**
     * Resolves a drawable by resource name in the app's package. getIdentifier returns 0 when no
     * drawable has that name, and both that case and a null name give button_cat_7.
     */
    private static int getImagePicID(Context context, String cIcon) {
        if (cIcon == null)
            return R.drawable.button_cat_7;
        int resId = context.getResources().getIdentifier(cIcon, "drawable", context.getPackageName());
        if (resId == 0)
            return R.drawable.button_cat_7;
        else
            return resId;

    }

    /**
     * Only status 3 shows the double tick. Every other code shows the clock.
     */
    public static void getStatusIcon(ImageView imageView, int statusCode) {
        switch (statusCode) {
            case 3:
                imageView.setImageResource(R.drawable.ic_double_tick);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_clock);
                break;
        }
    }





}
