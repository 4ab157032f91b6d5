/*
 * Collects typed references to the views of a larger layout showing one item: a header card with
 * logo and username, an image and a video view, previous and next controls, like and view counters
 * with icons, a caption, and several buttons and containers. Callers obtain it through inflate,
 * which inflates the layout and passes the root to bind, or by calling bind on an existing view.
 * bind looks up all twenty-six children in a fixed order and either returns an object whose fields
 * are all non-null or throws, naming the first id that could not be found. The root is kept
 * private and exposed through getRoot.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewpostBinding implements ViewBinding {
  /**
   * bind casts the supplied root to this type, so the layout's top-level view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backBt;

  @NonNull
  public final LinearLayout backLikeview;

  @NonNull
  public final ImageView backPost;

  @NonNull
  public final LinearLayout backProfileinfo;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout bodyOption;

  @NonNull
  public final LinearLayout bodyPost;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CardView cardheader;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icLike;

  @NonNull
  public final ImageView icView;

  @NonNull
  public final Button job;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final TextView like;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final ImageView nextPost;

  /**
   * postImage and postVideo are both required, so bind fails if either is missing from the layout,
   * whichever one a caller actually shows.
   */
  @NonNull
  public final ImageView postImage;

  @NonNull
  public final VideoView postVideo;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final Button showoption;

  @NonNull
  public final Button showpost;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout viewPost;

  @NonNull
  public final TextView views;

  /**
   * All twenty-six views are passed by position and many share a type, so the argument order here
   * must match the call in bind; swapping two LinearLayout or ImageView arguments compiles but
   * binds the wrong view.
   */
  private ViewpostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backBt,
      @NonNull LinearLayout backLikeview, @NonNull ImageView backPost,
      @NonNull LinearLayout backProfileinfo, @NonNull LinearLayout body,
      @NonNull LinearLayout bodyOption, @NonNull LinearLayout bodyPost, @NonNull TextView caption,
      @NonNull CardView cardheader, @NonNull LinearLayout header, @NonNull ImageView icClose,
      @NonNull ImageView icLike, @NonNull ImageView icView, @NonNull Button job,
      @NonNull LinearLayout left, @NonNull TextView like, @NonNull CircleImageView logo,
      @NonNull ImageView nextPost, @NonNull ImageView postImage, @NonNull VideoView postVideo,
      @NonNull LinearLayout right, @NonNull Button showoption, @NonNull Button showpost,
      @NonNull TextView username, @NonNull LinearLayout viewPost, @NonNull TextView views) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.backLikeview = backLikeview;
    this.backPost = backPost;
    this.backProfileinfo = backProfileinfo;
    this.body = body;
    this.bodyOption = bodyOption;
    this.bodyPost = bodyPost;
    this.caption = caption;
    this.cardheader = cardheader;
    this.header = header;
    this.icClose = icClose;
    this.icLike = icLike;
    this.icView = icView;
    this.job = job;
    this.left = left;
    this.like = like;
    this.logo = logo;
    this.nextPost = nextPost;
    this.postImage = postImage;
    this.postVideo = postVideo;
    this.right = right;
    this.showoption = showoption;
    this.showpost = showpost;
    this.username = username;
    this.viewPost = viewPost;
    this.views = views;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added to parent only when attachToParent is
   * true, and with the one-argument overload parent is null and nothing is added.
   */
  @NonNull
  public static ViewpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493006, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in the shared variable, so breaking out of this labeled
    // block leaves id holding the first absent view; if icLike is missing, for example, id is the
    // icLike id and the thirteen lookups after it never run.
    missingId: {
      id = 2131296466;
      LinearLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = 2131296467;
      LinearLayout backLikeview = ViewBindings.findChildViewById(rootView, id);
      if (backLikeview == null) {
        break missingId;
      }

      id = 2131296468;
      ImageView backPost = ViewBindings.findChildViewById(rootView, id);
      if (backPost == null) {
        break missingId;
      }

      id = 2131296469;
      LinearLayout backProfileinfo = ViewBindings.findChildViewById(rootView, id);
      if (backProfileinfo == null) {
        break missingId;
      }

      id = 2131296482;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = 2131296486;
      LinearLayout bodyOption = ViewBindings.findChildViewById(rootView, id);
      if (bodyOption == null) {
        break missingId;
      }

      id = 2131296487;
      LinearLayout bodyPost = ViewBindings.findChildViewById(rootView, id);
      if (bodyPost == null) {
        break missingId;
      }

      id = 2131296501;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131296505;
      CardView cardheader = ViewBindings.findChildViewById(rootView, id);
      if (cardheader == null) {
        break missingId;
      }

      id = 2131296614;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131296624;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = 2131296627;
      ImageView icLike = ViewBindings.findChildViewById(rootView, id);
      if (icLike == null) {
        break missingId;
      }

      id = 2131296629;
      ImageView icView = ViewBindings.findChildViewById(rootView, id);
      if (icView == null) {
        break missingId;
      }

      // Only the type is checked at this point, through the generic return of findChildViewById; a
      // view of another class under this id would fail with ClassCastException when assigned, not
      // with the missing-view message.
      id = 2131296649;
      Button job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      // The left id comes from the imported Glide R class rather than a literal, so the layout's
      // view must carry that id value to be found.
      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = 2131296658;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = 2131296696;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131296777;
      ImageView nextPost = ViewBindings.findChildViewById(rootView, id);
      if (nextPost == null) {
        break missingId;
      }

      id = 2131296812;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = 2131296813;
      VideoView postVideo = ViewBindings.findChildViewById(rootView, id);
      if (postVideo == null) {
        break missingId;
      }

      // Like left, right takes its id from the imported Glide R class, so the matching layout view
      // needs that same id value.
      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = 2131296884;
      Button showoption = ViewBindings.findChildViewById(rootView, id);
      if (showoption == null) {
        break missingId;
      }

      id = 2131296885;
      Button showpost = ViewBindings.findChildViewById(rootView, id);
      if (showpost == null) {
        break missingId;
      }

      id = 2131297000;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = 2131297003;
      LinearLayout viewPost = ViewBindings.findChildViewById(rootView, id);
      if (viewPost == null) {
        break missingId;
      }

      id = 2131297010;
      TextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // This point is reached only after all twenty-six lookups succeeded; the cast then throws
      // ClassCastException if the root is not a LinearLayout.
      return new ViewpostBinding((LinearLayout) rootView, backBt, backLikeview, backPost,
          backProfileinfo, body, bodyOption, bodyPost, caption, cardheader, header, icClose, icLike,
          icView, job, left, like, logo, nextPost, postImage, postVideo, right, showoption,
          showpost, username, viewPost, views);
    }
    // getResourceName turns the integer id into its package:type/name form so the exception text
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
