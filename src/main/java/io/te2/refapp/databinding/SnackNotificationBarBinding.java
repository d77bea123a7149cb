/*
 * Binds the snack notification bar layout to typed fields for its ConstraintLayout root, icon
 * image, title text and right-hand button text. Both inflate overloads end in bind on the bar's
 * own root. bind checks the three required children in turn and throws on the first one that is
 * absent.
 */
package io.te2.refapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.refapp.R;

public final class SnackNotificationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final TextView notificationRightButton;

  @NonNull
  public final TextView notificationTitleTextView;

  private SnackNotificationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationImageView, @NonNull TextView notificationRightButton,
      @NonNull TextView notificationTitleTextView) {
    this.rootView = rootView;
    this.notificationImageView = notificationImageView;
    this.notificationRightButton = notificationRightButton;
    this.notificationTitleTextView = notificationTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackNotificationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the bar is inflated detached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackNotificationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here; attaching happens below, so bind still
    // gets the bar's root.
    View root = inflater.inflate(R.layout.snack_notification_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackNotificationBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break carries the id of the missing child out of the block; reaching the return means all
    // three were found.
    missingId: {
      id = R.id.notification_image_view;
      ImageView notificationImageView = rootView.findViewById(id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.notification_right_button;
      TextView notificationRightButton = rootView.findViewById(id);
      if (notificationRightButton == null) {
        break missingId;
      }

      id = R.id.notification_title_text_view;
      TextView notificationTitleTextView = rootView.findViewById(id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SnackNotificationBarBinding((ConstraintLayout) rootView, notificationImageView,
          notificationRightButton, notificationTitleTextView);
    }
    // The id is converted to its resource name only on this failure path, to make the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
