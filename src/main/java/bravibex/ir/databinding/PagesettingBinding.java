/*
 * Binds the pagesetting layout, holding its outer LinearLayout and five child views: three
 * LinearLayouts and two TextViews. A caller inflates the layout through inflate or passes an
 * existing tree to bind. bind checks each id in order and throws, naming the first missing one,
 * rather than return an incomplete holder.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import BraviBex.ir.R;

public final class PagesettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView exit;

  @NonNull
  public final LinearLayout linearList;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout tg;

  /**
   * Private; only bind calls it, once body, exit, linearList, note and tg have all been found.
   */
  private PagesettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull TextView exit, @NonNull LinearLayout linearList, @NonNull TextView note,
      @NonNull LinearLayout tg) {
    this.rootView = rootView;
    this.body = body;
    this.exit = exit;
    this.linearList = linearList;
    this.note = note;
    this.tg = tg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout parameters are not resolved and the caller
   * attaches the view.
   */
  @NonNull
  public static PagesettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflated root, not the parent, reaches bind. With
   * attachToParent true, a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static PagesettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pagesetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagesettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.linearList;
      LinearLayout linearList = ViewBindings.findChildViewById(rootView, id);
      if (linearList == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tg;
      LinearLayout tg = ViewBindings.findChildViewById(rootView, id);
      if (tg == null) {
        break missingId;
      }

      // The unchecked cast requires the top view to be a LinearLayout, or ClassCastException is
      // thrown.
      return new PagesettingBinding((LinearLayout) rootView, body, exit, linearList, note, tg);
    }
    // If, say, note and tg are both missing, id still holds R.id.note, so the message names note
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
