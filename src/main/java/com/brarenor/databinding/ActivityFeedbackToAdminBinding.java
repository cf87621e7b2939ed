/*
 * Binds the activity_feedback_to_admin layout, exposing fourteen required views plus the root: two
 * EditText fields, a submit button, two ImageViews, five LinearLayoutCompat containers, two name
 * labels, the toolbar container and a nested ToolbarBinding. inflate builds the tree and passes it
 * to bind, which looks the ids up in the order the constructor takes them and constructs the
 * object only after all succeed. A missing id aborts the remaining lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityFeedbackToAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView deleteVideoImage;

  @NonNull
  public final EditText edtFeedback;

  /**
   * Declared as an EditText, not a TextView, so the layout's view with this id must be an EditText
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final EditText feedbackTypeText;

  /**
   * These containers are typed as the androidx LinearLayoutCompat, unlike ablToolbar, which is a
   * framework LinearLayout; a layout that uses the other class for one of these ids fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat imageLayout;

  @NonNull
  public final TextView imageNameText;

  @NonNull
  public final LinearLayoutCompat imageVideoLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayoutCompat uploadImageLayout;

  @NonNull
  public final LinearLayoutCompat uploadVideoLayout;

  @NonNull
  public final LinearLayoutCompat videoLayout;

  @NonNull
  public final TextView videoNameText;

  /**
   * Stores the fourteen checked views and the root without further work; bind is the only caller,
   * so the argument order must match the call at the end of bind.
   */
  private ActivityFeedbackToAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull Button btnSubmit, @NonNull ImageView deleteImage,
      @NonNull ImageView deleteVideoImage, @NonNull EditText edtFeedback,
      @NonNull EditText feedbackTypeText, @NonNull LinearLayoutCompat imageLayout,
      @NonNull TextView imageNameText, @NonNull LinearLayoutCompat imageVideoLayout,
      @NonNull ToolbarBinding toolbar, @NonNull LinearLayoutCompat uploadImageLayout,
      @NonNull LinearLayoutCompat uploadVideoLayout, @NonNull LinearLayoutCompat videoLayout,
      @NonNull TextView videoNameText) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSubmit = btnSubmit;
    this.deleteImage = deleteImage;
    this.deleteVideoImage = deleteVideoImage;
    this.edtFeedback = edtFeedback;
    this.feedbackTypeText = feedbackTypeText;
    this.imageLayout = imageLayout;
    this.imageNameText = imageNameText;
    this.imageVideoLayout = imageVideoLayout;
    this.toolbar = toolbar;
    this.uploadImageLayout = uploadImageLayout;
    this.uploadVideoLayout = uploadVideoLayout;
    this.videoLayout = videoLayout;
    this.videoNameText = videoNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackToAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackToAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, shapes the layout params only; attaching is done by addView below so that
    // bind always receives this layout's root. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback_to_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackToAdminBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves it on the first absent view. If
    // deleteVideoImage and videoLayout were both missing, the lookups stop at deleteVideoImage,
    // the later ones never run, and only that name appears in the message.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(R.id.ablToolbar);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(R.id.deleteImage);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.deleteVideoImage;
      ImageView deleteVideoImage = rootView.findViewById(R.id.deleteVideoImage);
      if (deleteVideoImage == null) {
        break missingId;
      }

      id = R.id.edtFeedback;
      EditText edtFeedback = rootView.findViewById(R.id.edtFeedback);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.feedbackTypeText;
      EditText feedbackTypeText = rootView.findViewById(R.id.feedbackTypeText);
      if (feedbackTypeText == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayoutCompat imageLayout = rootView.findViewById(R.id.imageLayout);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageNameText;
      TextView imageNameText = rootView.findViewById(R.id.imageNameText);
      if (imageNameText == null) {
        break missingId;
      }

      id = R.id.imageVideoLayout;
      LinearLayoutCompat imageVideoLayout = rootView.findViewById(R.id.imageVideoLayout);
      if (imageVideoLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is made as soon as the toolbar view is found, before the upload and
      // video lookups, so any exception from ToolbarBinding.bind surfaces before those ids are
      // checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.uploadImageLayout;
      LinearLayoutCompat uploadImageLayout = rootView.findViewById(R.id.uploadImageLayout);
      if (uploadImageLayout == null) {
        break missingId;
      }

      id = R.id.uploadVideoLayout;
      LinearLayoutCompat uploadVideoLayout = rootView.findViewById(R.id.uploadVideoLayout);
      if (uploadVideoLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayoutCompat videoLayout = rootView.findViewById(R.id.videoLayout);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoNameText;
      TextView videoNameText = rootView.findViewById(R.id.videoNameText);
      if (videoNameText == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the positional arguments follow the constructor's
      // parameter order, and the root must be a RelativeLayout.
      return new ActivityFeedbackToAdminBinding((RelativeLayout) rootView, ablToolbar, btnSubmit,
          deleteImage, deleteVideoImage, edtFeedback, feedbackTypeText, imageLayout, imageNameText,
          imageVideoLayout, binding_toolbar, uploadImageLayout, uploadVideoLayout, videoLayout,
          videoNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
