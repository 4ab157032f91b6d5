/*
 * Wraps one inflated layout holding a card, a body container, a round logo, name and username
 * texts, an option container and a more icon, and exposes each as a typed field. inflate inflates
 * the layout and hands the root to bind, while bind can also be called on a view inflated
 * elsewhere. bind resolves the seven children in a fixed order and either returns the populated
 * object or throws naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UnfollowlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView BodyCard;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout option;

  @NonNull
  public final TextView username;

  /**
   * Every reference is assigned once here and never reassigned, so a binding always points at the
   * views of the single root it was built from.
   */
  private UnfollowlistBinding(@NonNull LinearLayout rootView, @NonNull CardView BodyCard,
      @NonNull LinearLayout body, @NonNull CircleImageView logo, @NonNull ImageView more,
      @NonNull TextView name, @NonNull LinearLayout option, @NonNull TextView username) {
    this.rootView = rootView;
    this.BodyCard = BodyCard;
    this.body = body;
    this.logo = logo;
    this.more = more;
    this.name = name;
    this.option = option;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnfollowlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnfollowlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater take layout parameters
    // from parent without adding the view; the explicit addView that follows runs only when
    // attachToParent is true.
    View root = inflater.inflate(2131493005, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnfollowlistBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that a break leaves id naming the failing view; if
    // option is absent, for example, the username lookup after it is skipped.
    missingId: {
      id = 2131296268;
      CardView BodyCard = ViewBindings.findChildViewById(rootView, id);
      if (BodyCard == null) {
        break missingId;
      }

      id = 2131296482;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = 2131296696;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131296738;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = 2131296764;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131296790;
      LinearLayout option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = 2131297000;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Construction happens only when all seven lookups succeeded, and the cast requires the root
      // to be a LinearLayout.
      return new UnfollowlistBinding((LinearLayout) rootView, BodyCard, body, logo, more, name,
          option, username);
    }
    // The id is converted to its resource name so the NullPointerException text identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
