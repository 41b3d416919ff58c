/*
 * Gives typed references to the views of the chat_pager_chat layout through the data binding
 * library. Callers get an instance in one of two ways: by inflating the layout with the inflate
 * overloads, which end in ViewDataBinding.inflateInternal with R.layout.chat_pager_chat, or by
 * binding an existing view tree with the bind overloads. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the Object-typed ones.
 * The class is abstract, so the library supplies the concrete instance, and the protected
 * constructor receives every view and stores it in its public field.
 */
package com.pelravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonex.holdinglibrary.HoldingButtonLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelravio.R;

/**
 * Has no bindable variables, only view references plus whatever state ViewDataBinding keeps, so it
 * exposes views and nothing else.
 */
public abstract class ChatPagerChatBinding extends ViewDataBinding {
  /**
   * Every field below is final and assigned exactly once in the constructor, so a reference stays
   * fixed for the binding's lifetime and cannot be pointed at a different view.
   */
  @NonNull
  public final AppBarLayout appBarChat;

  @NonNull
  public final ImageView btnAddAttachment;

  @NonNull
  public final ImageView btnAddAttachment2;

  @NonNull
  public final ImageView btnAddImage;

  @NonNull
  public final FloatingActionButton btnChatConnect;

  @NonNull
  public final FloatingActionButton btnChatDisconnect;

  @NonNull
  public final TextView btnChatMessagesToolbarBack;

  @NonNull
  public final ImageView btnChatSend;

  @NonNull
  public final ImageView btnChatSend2;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RelativeLayout chatMessagesLayout;

  @NonNull
  public final Toolbar chatMessagesToolbar;

  @NonNull
  public final ImageView chatMessagesToolbarRefresh;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout croutonContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etMessage2;

  @NonNull
  public final View fadeBackground;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final RelativeLayout inputBottom;

  @NonNull
  public final HoldingButtonLayout inputHolder;

  @NonNull
  public final RelativeLayout layoutButtons;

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

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FloatingActionButton recordButton;

  @NonNull
  public final TextView recordCounter;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final LinearLayout slideToCancel1;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout tvChatMessagesToolbarLayout;

  @NonNull
  public final TextView tvChatMessagesToolbarSubtitle;

  @NonNull
  public final TextView tvChatMessagesToolbarTitle;

  @NonNull
  public final LinearLayout viewRecorderAudio;

  /**
   * The parameter order must match the order in which the concrete binding passes the views,
   * because several parameters share a type, such as the pairs of ImageView, EditText and
   * FloatingActionButton, and swapping two of them would still compile.
   */
  protected ChatPagerChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarChat, ImageView btnAddAttachment, ImageView btnAddAttachment2,
      ImageView btnAddImage, FloatingActionButton btnChatConnect,
      FloatingActionButton btnChatDisconnect, TextView btnChatMessagesToolbarBack,
      ImageView btnChatSend, ImageView btnChatSend2, Button cancelButton,
      RelativeLayout chatMessagesLayout, Toolbar chatMessagesToolbar,
      ImageView chatMessagesToolbarRefresh, CoordinatorLayout coordinator,
      ConstraintLayout croutonContainer, View divider1, EditText etMessage, EditText etMessage2,
      View fadeBackground, Button finishButton, RelativeLayout inputBottom,
      HoldingButtonLayout inputHolder, RelativeLayout layoutButtons,
      ImageButton menuAttachmentAudio, ImageButton menuAttachmentCamera,
      ImageButton menuAttachmentContact, ImageButton menuAttachmentDocument,
      ImageButton menuAttachmentGallery, ImageButton menuAttachmentLocation,
      LinearLayout menuAttachments, ProgressBar progress, FloatingActionButton recordButton,
      TextView recordCounter, RecyclerView rvChat, LinearLayout slideToCancel1, TextView test,
      TextView textView2, TextView time, LinearLayout tvChatMessagesToolbarLayout,
      TextView tvChatMessagesToolbarSubtitle, TextView tvChatMessagesToolbarTitle,
      LinearLayout viewRecorderAudio) {
    // The superclass records the binding component, the layout's root view and the number of local
    // observable fields. Java requires this call before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter goes to the field of the same name, one to one, with no null checks, so the
    // @NonNull promise holds only as far as the caller passes real views.
    this.appBarChat = appBarChat;
    this.btnAddAttachment = btnAddAttachment;
    this.btnAddAttachment2 = btnAddAttachment2;
    this.btnAddImage = btnAddImage;
    this.btnChatConnect = btnChatConnect;
    this.btnChatDisconnect = btnChatDisconnect;
    this.btnChatMessagesToolbarBack = btnChatMessagesToolbarBack;
    this.btnChatSend = btnChatSend;
    this.btnChatSend2 = btnChatSend2;
    this.cancelButton = cancelButton;
    this.chatMessagesLayout = chatMessagesLayout;
    this.chatMessagesToolbar = chatMessagesToolbar;
    this.chatMessagesToolbarRefresh = chatMessagesToolbarRefresh;
    this.coordinator = coordinator;
    this.croutonContainer = croutonContainer;
    this.divider1 = divider1;
    this.etMessage = etMessage;
    this.etMessage2 = etMessage2;
    this.fadeBackground = fadeBackground;
    this.finishButton = finishButton;
    this.inputBottom = inputBottom;
    this.inputHolder = inputHolder;
    this.layoutButtons = layoutButtons;
    this.menuAttachmentAudio = menuAttachmentAudio;
    this.menuAttachmentCamera = menuAttachmentCamera;
    this.menuAttachmentContact = menuAttachmentContact;
    this.menuAttachmentDocument = menuAttachmentDocument;
    this.menuAttachmentGallery = menuAttachmentGallery;
    this.menuAttachmentLocation = menuAttachmentLocation;
    this.menuAttachments = menuAttachments;
    this.progress = progress;
    this.recordButton = recordButton;
    this.recordCounter = recordCounter;
    this.rvChat = rvChat;
    this.slideToCancel1 = slideToCancel1;
    this.test = test;
    this.textView2 = textView2;
    this.time = time;
    this.tvChatMessagesToolbarLayout = tvChatMessagesToolbarLayout;
    this.tvChatMessagesToolbarSubtitle = tvChatMessagesToolbarSubtitle;
    this.tvChatMessagesToolbarTitle = tvChatMessagesToolbarTitle;
    this.viewRecorderAudio = viewRecorderAudio;
  }

  @NonNull
  public static ChatPagerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set on DataBindingUtil, or null if none
    // was set; either way the four-argument overload receives it unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ChatPagerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, and a null root leaves the view without them.
    return ViewDataBinding.<ChatPagerChatBinding>inflateInternal(inflater, R.layout.chat_pager_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ChatPagerChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the route with a null root and attachToRoot false, so the returned tree has no parent
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ChatPagerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the only inflate path that hard-codes null and false for the parent arguments, so
    // the layout's own root parameters are resolved without a parent.
    return ViewDataBinding.<ChatPagerChatBinding>inflateInternal(inflater, R.layout.chat_pager_chat, null, false, component);
  }

  public static ChatPagerChatBinding bind(@NonNull View view) {
    // Meant for a view tree already inflated from chat_pager_chat, where view is that layout's
    // root; the default component is filled in exactly as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ChatPagerChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding for view under R.layout.chat_pager_chat and
    // returns it as ViewDataBinding, so the cast relies on that layout id being tied to this
    // class.
    return (ChatPagerChatBinding)bind(component, view, R.layout.chat_pager_chat);
  }
}
