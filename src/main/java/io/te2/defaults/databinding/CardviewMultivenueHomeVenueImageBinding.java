/*
 * Binds the venue image card layout to typed fields for its root CardView, title and description
 * texts, button and image. Both inflate overloads go through the three-argument form, which always
 * hands the card's own root to bind. bind looks up each required child in a fixed order and either
 * builds the binding or throws, naming the first child it could not find.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class CardviewMultivenueHomeVenueImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardviewDescriptionTextview;

  @NonNull
  public final TextView cardviewTitleTextview;

  @NonNull
  public final Button imageCardButton;

  @NonNull
  public final ImageView imageCardImageView;

  private CardviewMultivenueHomeVenueImageBinding(@NonNull CardView rootView,
      @NonNull TextView cardviewDescriptionTextview, @NonNull TextView cardviewTitleTextview,
      @NonNull Button imageCardButton, @NonNull ImageView imageCardImageView) {
    this.rootView = rootView;
    this.cardviewDescriptionTextview = cardviewDescriptionTextview;
    this.cardviewTitleTextview = cardviewTitleTextview;
    this.imageCardButton = imageCardButton;
    this.imageCardImageView = imageCardImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMultivenueHomeVenueImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMultivenueHomeVenueImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand means bind gets the card itself, never the parent;
    // passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_multivenue_home_venue_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMultivenueHomeVenueImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is set just before its lookup, so after a break id names the view that was missing;
    // for example, a layout without image_card_button breaks at the third lookup with id still set
    // to that button.
    missingId: {
      id = R.id.cardview_description_textview;
      TextView cardviewDescriptionTextview = rootView.findViewById(id);
      if (cardviewDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.cardview_title_textview;
      TextView cardviewTitleTextview = rootView.findViewById(id);
      if (cardviewTitleTextview == null) {
        break missingId;
      }

      id = R.id.image_card_button;
      Button imageCardButton = rootView.findViewById(id);
      if (imageCardButton == null) {
        break missingId;
      }

      id = R.id.image_card_imageView;
      ImageView imageCardImageView = rootView.findViewById(id);
      if (imageCardImageView == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of any other type throws ClassCastException here
      // even when all four children are present.
      return new CardviewMultivenueHomeVenueImageBinding((CardView) rootView,
          cardviewDescriptionTextview, cardviewTitleTextview, imageCardButton, imageCardImageView);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
