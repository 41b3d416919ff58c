/*
 * Gives typed access to a chat attachments menu: six ImageButton entries and their LinearLayout
 * container under a RelativeLayout root. The constructor is private, so instances come only from
 * bind, which the inflate overloads call after inflating chat_attachments_dialog_layout. bind
 * looks each child up by id in a fixed order and throws as soon as one is missing. A returned
 * binding therefore always has every field set.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelravio.R;

public final class ChatAttachmentsDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot(), typed as RelativeLayout because bind casts it
   * to that.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton menuAttachmentAudio;

  @NonNull
  public final ImageButton menuAttachmentCamera;

  @NonNull
  public final ImageButton menuAttachmentContact;

  @NonNull
  public final ImageButton menuAttachmentDocument;

  @NonNull
  public final ImageButton menuAttachmentGallery;

  @NonNull
  public final ImageButton menuAttachmentLocation;

  @NonNull
  public final LinearLayout menuAttachments;

  private ChatAttachmentsDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton menuAttachmentAudio, @NonNull ImageButton menuAttachmentCamera,
      @NonNull ImageButton menuAttachmentContact, @NonNull ImageButton menuAttachmentDocument,
      @NonNull ImageButton menuAttachmentGallery, @NonNull ImageButton menuAttachmentLocation,
      @NonNull LinearLayout menuAttachments) {
    this.rootView = rootView;
    this.menuAttachmentAudio = menuAttachmentAudio;
    this.menuAttachmentCamera = menuAttachmentCamera;
    this.menuAttachmentContact = menuAttachmentContact;
    this.menuAttachmentDocument = menuAttachmentDocument;
    this.menuAttachmentGallery = menuAttachmentGallery;
    this.menuAttachmentLocation = menuAttachmentLocation;
    this.menuAttachments = menuAttachments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAttachmentsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAttachmentsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and then added by hand. This keeps
    // root as the layout's own top view, which bind needs, while parent still supplies layout
    // parameters. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.chat_attachments_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAttachmentsDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are absent the exception names the
      // first one in this sequence, starting with menu_attachment_audio.
      id = R.id.menu_attachment_audio;
      ImageButton menuAttachmentAudio = ViewBindings.findChildViewById(rootView, id);
      if (menuAttachmentAudio == null) {
        break missingId;
      }

      id = R.id.menu_attachment_camera;
      ImageButton menuAttachmentCamera = ViewBindings.findChildViewById(rootView, id);
      if (menuAttachmentCamera == null) {
        break missingId;
      }

      id = R.id.menu_attachment_contact;
      ImageButton menuAttachmentContact = ViewBindings.findChildViewById(rootView, id);
      if (menuAttachmentContact == null) {
        break missingId;
      }

      id = R.id.menu_attachment_document;
      ImageButton menuAttachmentDocument = ViewBindings.findChildViewById(rootView, id);
      if (menuAttachmentDocument == null) {
        break missingId;
      }

      id = R.id.menu_attachment_gallery;
      ImageButton menuAttachmentGallery = ViewBindings.findChildViewById(rootView, id);
      if (menuAttachmentGallery == null) {
        break missingId;
      }

      id = R.id.menu_attachment_location;
      ImageButton menuAttachmentLocation = ViewBindings.findChildViewById(rootView, id);
      if (menuAttachmentLocation == null) {
        break missingId;
      }

      id = R.id.menu_attachments;
      LinearLayout menuAttachments = ViewBindings.findChildViewById(rootView, id);
      if (menuAttachments == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ChatAttachmentsDialogLayoutBinding((RelativeLayout) rootView, menuAttachmentAudio,
          menuAttachmentCamera, menuAttachmentContact, menuAttachmentDocument, menuAttachmentGallery,
          menuAttachmentLocation, menuAttachments);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
