/*
 * Binds the pages layout to six typed child views, including a CircleImageView from a third-party
 * library and a RadioGroup with a RadioButton. inflate builds the view tree and passes its root to
 * bind. bind resolves each id in turn and either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import BraviBex.ir.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are final and assigned only in the constructor, so the views a holder refers to never
 * change.
 */
public final class PagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton select;

  @NonNull
  public final LinearLayout tg;

  @NonNull
  public final TextView username;

  /**
   * Private; bind constructs it only after all six lookups have returned non-null views.
   */
  private PagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull CircleImageView logo, @NonNull RadioGroup radio, @NonNull RadioButton select,
      @NonNull LinearLayout tg, @NonNull TextView username) {
    this.rootView = rootView;
    this.body = body;
    this.logo = logo;
    this.radio = radio;
    this.select = select;
    this.tg = tg;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against a container.
   */
  @NonNull
  public static PagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind receives the layout's root, not the parent, then
   * attaches it with addView when asked. A null parent with attachToParent true throws
   * NullPointerException.
   */
  @NonNull
  public static PagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // radio is resolved through the appcompat library's R class rather than the app's. The
      // lookup succeeds only if that constant matches the id the layout gave the group.
      id = androidx.appcompat.R.id.radio;
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.select;
      RadioButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tg;
      LinearLayout tg = ViewBindings.findChildViewById(rootView, id);
      if (tg == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // rootView is cast without a check, so a top view of another type throws ClassCastException
      // here.
      return new PagesBinding((LinearLayout) rootView, body, logo, radio, select, tg, username);
    }
    // Only reached through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
