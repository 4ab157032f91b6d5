/*
 * Gives typed, non-null access to the root LinearLayout of R.layout.downloads and the thirty views
 * under it, so callers read fields instead of looking views up by id. Objects are made only by
 * bind, which either inflate overload calls after building the view tree and optionally adding it
 * to a parent. bind looks each view up in a fixed order and throws at the first missing one, so a
 * returned object never holds a null view. Fields are final and point into the tree that getRoot
 * returns; no other state is kept.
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

import BraviBex.ir.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root view
 * through getRoot.
 */
public final class DownloadsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed LinearLayout because bind casts the root it
   * receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from the lookup of the R.id with the
   * same name, so it refers to a view inside the tree held by rootView.
   */
  @NonNull
  public final LinearLayout BackSlide;

  @NonNull
  public final LinearLayout BackThum;

  @NonNull
  public final LinearLayout BackThumbnail;

  @NonNull
  public final TextView Name;

  @NonNull
  public final ImageView Thumbnail;

  @NonNull
  public final CardView Thumbnail2;

  @NonNull
  public final ImageView TypePost;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout body2;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CardView cardBody;

  @NonNull
  public final CardView cardBody2;

  @NonNull
  public final CardView cardviewThumbnail;

  @NonNull
  public final LinearLayout linearAsli;

  @NonNull
  public final LinearLayout linearOption;

  @NonNull
  public final LinearLayout linearThumbnail;

  @NonNull
  public final LinearLayout linearThumbnailPost;

  @NonNull
  public final LinearLayout linearTypePost;

  /**
   * bind stores its lookup in a CircleImageView variable, so the view carrying this id must be
   * that class or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final LinearLayout option;

  @NonNull
  public final LinearLayout option2;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final LinearLayout optionTwo;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView slide;

  @NonNull
  public final ImageView thumbLine;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout userLinear;

  @NonNull
  public final TextView username;

  private DownloadsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout BackSlide,
      @NonNull LinearLayout BackThum, @NonNull LinearLayout BackThumbnail, @NonNull TextView Name,
      @NonNull ImageView Thumbnail, @NonNull CardView Thumbnail2, @NonNull ImageView TypePost,
      @NonNull LinearLayout body, @NonNull LinearLayout body2, @NonNull TextView caption,
      @NonNull CardView cardBody, @NonNull CardView cardBody2, @NonNull CardView cardviewThumbnail,
      @NonNull LinearLayout linearAsli, @NonNull LinearLayout linearOption,
      @NonNull LinearLayout linearThumbnail, @NonNull LinearLayout linearThumbnailPost,
      @NonNull LinearLayout linearTypePost, @NonNull CircleImageView logo,
      @NonNull LinearLayout option, @NonNull LinearLayout option2, @NonNull ImageView optionButton,
      @NonNull LinearLayout optionTwo, @NonNull ImageView play, @NonNull TextView size,
      @NonNull ImageView slide, @NonNull ImageView thumbLine, @NonNull TextView type,
      @NonNull LinearLayout userLinear, @NonNull TextView username) {
    this.rootView = rootView;
    this.BackSlide = BackSlide;
    this.BackThum = BackThum;
    this.BackThumbnail = BackThumbnail;
    this.Name = Name;
    this.Thumbnail = Thumbnail;
    this.Thumbnail2 = Thumbnail2;
    this.TypePost = TypePost;
    this.body = body;
    this.body2 = body2;
    this.caption = caption;
    this.cardBody = cardBody;
    this.cardBody2 = cardBody2;
    this.cardviewThumbnail = cardviewThumbnail;
    this.linearAsli = linearAsli;
    this.linearOption = linearOption;
    this.linearThumbnail = linearThumbnail;
    this.linearThumbnailPost = linearThumbnailPost;
    this.linearTypePost = linearTypePost;
    this.logo = logo;
    this.option = option;
    this.option2 = option2;
    this.optionButton = optionButton;
    this.optionTwo = optionTwo;
    this.play = play;
    this.size = size;
    this.slide = slide;
    this.thumbLine = thumbLine;
    this.type = type;
    this.userLinear = userLinear;
    this.username = username;
  }

  /**
   * Returns the same view object that was passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; with no parent ViewGroup the inflater cannot
   * build layout params for the root, so layout_ attributes on the root are not turned into layout
   * params.
   */
  @NonNull
  public static DownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller choose whether the new tree joins parent; parent may be null only when
   * attachToParent is false, since the attach step calls addView on it.
   */
  @NonNull
  public static DownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params, and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.downloads, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing view the root stays added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already built tree; rootView must be a LinearLayout containing
   * every view listed below, checked one by one.
   */
  @NonNull
  public static DownloadsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id being looked up when a break happens is still
    // readable after it.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and lands on the throw
    // below; the block cannot end normally because its last statement is a return.
    missingId: {
      // id is set before each lookup, so after a break it holds the first id, in this order, whose
      // view was not found under rootView.
      id = R.id.BackSlide;
      LinearLayout BackSlide = ViewBindings.findChildViewById(rootView, id);
      if (BackSlide == null) {
        break missingId;
      }

      id = R.id.BackThum;
      LinearLayout BackThum = ViewBindings.findChildViewById(rootView, id);
      if (BackThum == null) {
        break missingId;
      }

      id = R.id.BackThumbnail;
      LinearLayout BackThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (BackThumbnail == null) {
        break missingId;
      }

      id = R.id.Name;
      TextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      // Example: if the layout lacks this view, the four lookups above succeed, id is left at
      // R.id.Thumbnail and the block is left here; later ids are not checked even if they are
      // missing too.
      id = R.id.Thumbnail;
      ImageView Thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (Thumbnail == null) {
        break missingId;
      }

      id = R.id.Thumbnail2;
      CardView Thumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (Thumbnail2 == null) {
        break missingId;
      }

      id = R.id.TypePost;
      ImageView TypePost = ViewBindings.findChildViewById(rootView, id);
      if (TypePost == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body2;
      LinearLayout body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.cardBody;
      CardView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.cardBody2;
      CardView cardBody2 = ViewBindings.findChildViewById(rootView, id);
      if (cardBody2 == null) {
        break missingId;
      }

      id = R.id.cardviewThumbnail;
      CardView cardviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardviewThumbnail == null) {
        break missingId;
      }

      id = R.id.linearAsli;
      LinearLayout linearAsli = ViewBindings.findChildViewById(rootView, id);
      if (linearAsli == null) {
        break missingId;
      }

      id = R.id.linearOption;
      LinearLayout linearOption = ViewBindings.findChildViewById(rootView, id);
      if (linearOption == null) {
        break missingId;
      }

      id = R.id.linearThumbnail;
      LinearLayout linearThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (linearThumbnail == null) {
        break missingId;
      }

      id = R.id.linearThumbnailPost;
      LinearLayout linearThumbnailPost = ViewBindings.findChildViewById(rootView, id);
      if (linearThumbnailPost == null) {
        break missingId;
      }

      id = R.id.linearTypePost;
      LinearLayout linearTypePost = ViewBindings.findChildViewById(rootView, id);
      if (linearTypePost == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.option;
      LinearLayout option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.option2;
      LinearLayout option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.optionButton;
      ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.optionTwo;
      LinearLayout optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.slide;
      ImageView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.thumbLine;
      ImageView thumbLine = ViewBindings.findChildViewById(rootView, id);
      if (thumbLine == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.userLinear;
      LinearLayout userLinear = ViewBindings.findChildViewById(rootView, id);
      if (userLinear == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DownloadsBinding((LinearLayout) rootView, BackSlide, BackThum, BackThumbnail, Name,
          Thumbnail, Thumbnail2, TypePost, body, body2, caption, cardBody, cardBody2,
          cardviewThumbnail, linearAsli, linearOption, linearThumbnail, linearThumbnailPost,
          linearTypePost, logo, option, option2, optionButton, optionTwo, play, size, slide,
          thumbLine, type, userLinear, username);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // missing view by its id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null so the @NonNull on bind holds; the message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
