/*
 * Binds the four child views of the list layout, two LinearLayouts and two ImageViews, to typed
 * final fields. inflate builds the layout and passes its root to bind. bind looks up back,
 * back_type, media and type in that order and calls the private constructor only after all four
 * are found, so a returned object always has every field set.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import BraviBex.ir.R;

public final class ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout backType;

  @NonNull
  public final ImageView media;

  @NonNull
  public final ImageView type;

  /**
   * Both LinearLayout parameters share a type, as do both ImageViews, so their order in the call
   * from bind decides which view each field gets.
   */
  private ListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull LinearLayout backType, @NonNull ImageView media, @NonNull ImageView type) {
    this.rootView = rootView;
    this.back = back;
    this.backType = backType;
    this.media = media;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs;
    // attaching happens separately below when asked.
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // If back_type is absent, the block exits with id equal to R.id.back_type, and media and type
    // are never searched.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_type;
      LinearLayout backType = ViewBindings.findChildViewById(rootView, id);
      if (backType == null) {
        break missingId;
      }

      id = R.id.media;
      ImageView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other class fails the cast here after the
      // children were found.
      return new ListBinding((LinearLayout) rootView, back, backType, media, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
