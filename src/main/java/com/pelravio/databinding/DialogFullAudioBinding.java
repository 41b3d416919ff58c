/*
 * Binds the dialog_full_audio layout, a player screen with a header and title, a ListView, and a
 * seek bar with current and total duration labels. It also has a row of playback buttons,
 * including a PlayPauseView. bind walks through every required child ID in a fixed order. It
 * either builds the binding from all of them or throws, naming the first one it could not find.
 * The inflate overloads inflate the layout, attach it to a parent if asked, and then pass the new
 * root to bind, so both paths share the same checks.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ohoussein.playpause.PlayPauseView;
import com.pelravio.R;

public final class DialogFullAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBackward;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final PlayPauseView btnPlay;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * Refers to the same object as the root, so getRoot() and content return the same view.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ListView lvStt;

  @NonNull
  public final LinearLayout mediaControllers;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final SeekBar songProgressBar;

  @NonNull
  public final TextView tvCurrentDurationLabel;

  @NonNull
  public final TextView tvSongTotalDurationLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references that bind has already checked; nothing is validated here.
   */
  private DialogFullAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBackward, @NonNull ImageButton btnDismiss,
      @NonNull ImageButton btnForward, @NonNull ImageButton btnNext, @NonNull PlayPauseView btnPlay,
      @NonNull ImageButton btnPrevious, @NonNull LinearLayout content,
      @NonNull RelativeLayout header, @NonNull ListView lvStt,
      @NonNull LinearLayout mediaControllers, @NonNull RelativeLayout progressLayout,
      @NonNull SeekBar songProgressBar, @NonNull TextView tvCurrentDurationLabel,
      @NonNull TextView tvSongTotalDurationLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackward = btnBackward;
    this.btnDismiss = btnDismiss;
    this.btnForward = btnForward;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.content = content;
    this.header = header;
    this.lvStt = lvStt;
    this.mediaControllers = mediaControllers;
    this.progressLayout = progressLayout;
    this.songProgressBar = songProgressBar;
    this.tvCurrentDurationLabel = tvCurrentDurationLabel;
    this.tvSongTotalDurationLabel = tvSongTotalDurationLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a standalone view: with no parent, the inflated root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent-based
    // layout params while leaving attachment to the flag. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_full_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root means a layout missing any expected ID fails at inflation rather than
    // on first use of a field.
    return bind(root);
  }

  @NonNull
  public static DialogFullAudioBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnBackward;
      ImageButton btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      ImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      // The assignment fixes the expected type. A view with this ID that is not a PlayPauseView
      // throws ClassCastException instead of reaching the null check.
      PlayPauseView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // The root itself carries the content ID, and the child search does not consider the root,
      // so the root is cast directly rather than looked up. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lv_stt;
      ListView lvStt = ViewBindings.findChildViewById(rootView, id);
      if (lvStt == null) {
        break missingId;
      }

      id = R.id.media_controllers;
      LinearLayout mediaControllers = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllers == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.song_progress_bar;
      SeekBar songProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (songProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_current_duration_label;
      TextView tvCurrentDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_song_total_duration_label;
      TextView tvSongTotalDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTotalDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. rootView is passed twice, once as the
      // root and once as content.
      return new DialogFullAudioBinding((LinearLayout) rootView, btnBackward, btnDismiss, btnForward,
          btnNext, btnPlay, btnPrevious, content, header, lvStt, mediaControllers,
          progressLayout, songProgressBar, tvCurrentDurationLabel, tvSongTotalDurationLabel,
          tvTitle);
    }
    // Example: if lv_stt is absent, the first seven lookups pass and id is left as R.id.lv_stt.
    // The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
