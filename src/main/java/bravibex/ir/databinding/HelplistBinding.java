/*
 * Binds R.layout.helplist, a LinearLayout root with five required views under it. inflate creates
 * the tree and hands it to bind, which looks each view up in order and throws at the first missing
 * one, so a returned object holds only non-null views.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import BraviBex.ir.R;

public final class HelplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView icSwitch;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  /**
   * Private so the only way in is bind, which passes views it has already checked for null.
   */
  private HelplistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull ImageView icSwitch, @NonNull TextView text, @NonNull TextView title,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.body = body;
    this.icSwitch = icSwitch;
    this.text = text;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only shapes the root's layout params here; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.helplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelplistBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout has no view with id top, the four earlier lookups succeed, id stays
    // R.id.top, and the message after the block ends with its resource name.
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icSwitch;
      ImageView icSwitch = ViewBindings.findChildViewById(rootView, id);
      if (icSwitch == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new HelplistBinding((LinearLayout) rootView, body, icSwitch, text, title, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
