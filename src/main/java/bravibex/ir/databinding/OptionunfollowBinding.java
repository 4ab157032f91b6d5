/*
 * Binds the optionunfollow layout, exposing six child views as final fields and the outer
 * LinearLayout through getRoot. Instances come from bind, called either directly or through one of
 * the inflate methods. bind throws rather than return a holder with any of the six views missing.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import BraviBex.ir.R;

/**
 * All references are final and set once, so the holder always points at the views it was built
 * from.
 */
public final class OptionunfollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView body;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout lineBody;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout rg;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after body, count, lineBody, linear3, rg and title have all been
   * found.
   */
  private OptionunfollowBinding(@NonNull LinearLayout rootView, @NonNull CardView body,
      @NonNull TextView count, @NonNull LinearLayout lineBody, @NonNull LinearLayout linear3,
      @NonNull LinearLayout rg, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.count = count;
    this.lineBody = lineBody;
    this.linear3 = linear3;
    this.rg = rg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout parameters are not resolved and the caller must
   * attach the view.
   */
  @NonNull
  public static OptionunfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the inflated root rather than the parent.
   * With attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static OptionunfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.optionunfollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionunfollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.body;
      CardView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.lineBody;
      LinearLayout lineBody = ViewBindings.findChildViewById(rootView, id);
      if (lineBody == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.rg;
      LinearLayout rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      // title is looked up with the id constant from a library R class, not the app's own. That
      // constant must equal the id the layout used, or bind fails at this step.
      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the top view is not a LinearLayout.
      return new OptionunfollowBinding((LinearLayout) rootView, body, count, lineBody, linear3, rg,
          title);
    }
    // The labeled break leaves id on the first lookup that failed, so a layout lacking both count
    // and rg reports count alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
