/*
 * Holds typed references to the views of the infopage layout so callers can reach them without
 * repeated findViewById calls. Either inflate overload builds the layout and hands its root to
 * bind. bind resolves thirty-three child views by ID and passes them, with the root, to the
 * private constructor. A caller that already has an inflated view can call bind directly. Every
 * reference is final and points into the one tree that was bound, and binding throws rather than
 * returning an object with some views unset.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import BraviBex.ir.R;

/**
 * Implementing ViewBinding lets code that only knows the interface obtain the root view through
 * getRoot.
 */
public final class InfopageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout BioAndUsername;

  @NonNull
  public final TextView CountFollower;

  @NonNull
  public final TextView CountFollowing;

  @NonNull
  public final TextView CountPost;

  @NonNull
  public final ProgressBar LoadingForGetListStory;

  @NonNull
  public final LinearLayout NotFound;

  @NonNull
  public final TextView TitleCountFollower;

  @NonNull
  public final TextView TitleCountFollowing;

  @NonNull
  public final TextView TitleCountPost;

  @NonNull
  public final TextView bio;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout bodyMedia;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView highlight;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icDownloadProfile;

  @NonNull
  public final ImageView icGoPage;

  @NonNull
  public final LinearLayout information;

  @NonNull
  public final LinearLayout informationBio;

  @NonNull
  public final LinearLayout informationCount;

  @NonNull
  public final LinearLayout lineCountFollowers;

  @NonNull
  public final LinearLayout lineCountFollowing;

  @NonNull
  public final LinearLayout lineCountPost;

  @NonNull
  public final ProgressBar loadingGetPost;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final LottieAnimationView lottieNotExistfile;

  @NonNull
  public final GridView media;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notMediaFound;

  @NonNull
  public final LinearLayout option;

  @NonNull
  public final TabLayout setType;

  @NonNull
  public final LinearLayout tap;

  @NonNull
  public final TextView username;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The body only copies references. Many parameters share a type, such as the nine TextViews, so
   * the argument order at the call in bind alone decides which view each field gets; a swap would
   * compile and bind the wrong view.
   */
  private InfopageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout BioAndUsername,
      @NonNull TextView CountFollower, @NonNull TextView CountFollowing,
      @NonNull TextView CountPost, @NonNull ProgressBar LoadingForGetListStory,
      @NonNull LinearLayout NotFound, @NonNull TextView TitleCountFollower,
      @NonNull TextView TitleCountFollowing, @NonNull TextView TitleCountPost,
      @NonNull TextView bio, @NonNull LinearLayout body, @NonNull LinearLayout bodyMedia,
      @NonNull CardView card, @NonNull RecyclerView highlight, @NonNull ImageView icBack,
      @NonNull ImageView icDownloadProfile, @NonNull ImageView icGoPage,
      @NonNull LinearLayout information, @NonNull LinearLayout informationBio,
      @NonNull LinearLayout informationCount, @NonNull LinearLayout lineCountFollowers,
      @NonNull LinearLayout lineCountFollowing, @NonNull LinearLayout lineCountPost,
      @NonNull ProgressBar loadingGetPost, @NonNull CircleImageView logo,
      @NonNull LottieAnimationView lottieNotExistfile, @NonNull GridView media,
      @NonNull TextView name, @NonNull TextView notMediaFound, @NonNull LinearLayout option,
      @NonNull TabLayout setType, @NonNull LinearLayout tap, @NonNull TextView username) {
    this.rootView = rootView;
    this.BioAndUsername = BioAndUsername;
    this.CountFollower = CountFollower;
    this.CountFollowing = CountFollowing;
    this.CountPost = CountPost;
    this.LoadingForGetListStory = LoadingForGetListStory;
    this.NotFound = NotFound;
    this.TitleCountFollower = TitleCountFollower;
    this.TitleCountFollowing = TitleCountFollowing;
    this.TitleCountPost = TitleCountPost;
    this.bio = bio;
    this.body = body;
    this.bodyMedia = bodyMedia;
    this.card = card;
    this.highlight = highlight;
    this.icBack = icBack;
    this.icDownloadProfile = icDownloadProfile;
    this.icGoPage = icGoPage;
    this.information = information;
    this.informationBio = informationBio;
    this.informationCount = informationCount;
    this.lineCountFollowers = lineCountFollowers;
    this.lineCountFollowing = lineCountFollowing;
    this.lineCountPost = lineCountPost;
    this.loadingGetPost = loadingGetPost;
    this.logo = logo;
    this.lottieNotExistfile = lottieNotExistfile;
    this.media = media;
    this.name = name;
    this.notMediaFound = notMediaFound;
    this.option = option;
    this.setType = setType;
    this.tap = tap;
    this.username = username;
  }

  /**
   * Returns the exact LinearLayout that was passed to bind, the top of the tree that all the
   * public fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes get no LayoutParams from a
   * container; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static InfopageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfopageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. With true, inflate returns the
    // parent rather than the new root, and bind would then search and cast the wrong view. Passing
    // parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.infopage, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfopageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every lookup one shared exit. A break leaves id holding the ID that
    // failed, and the code after the block turns it into the error. The return at the end of the
    // block is reached only when all thirty-three lookups succeed.
    missingId: {
      id = R.id.BioAndUsername;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this ID raises ClassCastException here instead of the
      // missing-view error below.
      LinearLayout BioAndUsername = ViewBindings.findChildViewById(rootView, id);
      if (BioAndUsername == null) {
        break missingId;
      }

      // Order only decides which ID is reported. If both CountFollower and bio are absent, the
      // block exits here with id still R.id.CountFollower, so only that name appears in the
      // message and bio is never searched.
      id = R.id.CountFollower;
      TextView CountFollower = ViewBindings.findChildViewById(rootView, id);
      if (CountFollower == null) {
        break missingId;
      }

      id = R.id.CountFollowing;
      TextView CountFollowing = ViewBindings.findChildViewById(rootView, id);
      if (CountFollowing == null) {
        break missingId;
      }

      id = R.id.CountPost;
      TextView CountPost = ViewBindings.findChildViewById(rootView, id);
      if (CountPost == null) {
        break missingId;
      }

      id = R.id.LoadingForGetListStory;
      ProgressBar LoadingForGetListStory = ViewBindings.findChildViewById(rootView, id);
      if (LoadingForGetListStory == null) {
        break missingId;
      }

      id = R.id.NotFound;
      LinearLayout NotFound = ViewBindings.findChildViewById(rootView, id);
      if (NotFound == null) {
        break missingId;
      }

      id = R.id.TitleCountFollower;
      TextView TitleCountFollower = ViewBindings.findChildViewById(rootView, id);
      if (TitleCountFollower == null) {
        break missingId;
      }

      id = R.id.TitleCountFollowing;
      TextView TitleCountFollowing = ViewBindings.findChildViewById(rootView, id);
      if (TitleCountFollowing == null) {
        break missingId;
      }

      id = R.id.TitleCountPost;
      TextView TitleCountPost = ViewBindings.findChildViewById(rootView, id);
      if (TitleCountPost == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bodyMedia;
      LinearLayout bodyMedia = ViewBindings.findChildViewById(rootView, id);
      if (bodyMedia == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.highlight;
      // The same type rule covers library classes such as RecyclerView, CircleImageView,
      // LottieAnimationView, GridView and TabLayout: the view under each ID must be that class or
      // a subclass for the assignment to succeed.
      RecyclerView highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      // IDs written with underscores map to camel-case names here, so R.id.ic_back fills icBack
      // and R.id.lottie_notexistfile fills lottieNotExistfile.
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_download_profile;
      ImageView icDownloadProfile = ViewBindings.findChildViewById(rootView, id);
      if (icDownloadProfile == null) {
        break missingId;
      }

      id = R.id.ic_go_page;
      ImageView icGoPage = ViewBindings.findChildViewById(rootView, id);
      if (icGoPage == null) {
        break missingId;
      }

      id = R.id.information;
      LinearLayout information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.information_bio;
      LinearLayout informationBio = ViewBindings.findChildViewById(rootView, id);
      if (informationBio == null) {
        break missingId;
      }

      id = R.id.information_count;
      LinearLayout informationCount = ViewBindings.findChildViewById(rootView, id);
      if (informationCount == null) {
        break missingId;
      }

      id = R.id.line_count_followers;
      LinearLayout lineCountFollowers = ViewBindings.findChildViewById(rootView, id);
      if (lineCountFollowers == null) {
        break missingId;
      }

      id = R.id.line_count_following;
      LinearLayout lineCountFollowing = ViewBindings.findChildViewById(rootView, id);
      if (lineCountFollowing == null) {
        break missingId;
      }

      id = R.id.line_count_post;
      LinearLayout lineCountPost = ViewBindings.findChildViewById(rootView, id);
      if (lineCountPost == null) {
        break missingId;
      }

      id = R.id.loading_get_post;
      ProgressBar loadingGetPost = ViewBindings.findChildViewById(rootView, id);
      if (loadingGetPost == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lottie_notexistfile;
      LottieAnimationView lottieNotExistfile = ViewBindings.findChildViewById(rootView, id);
      if (lottieNotExistfile == null) {
        break missingId;
      }

      id = R.id.media;
      GridView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.not_media_found;
      TextView notMediaFound = ViewBindings.findChildViewById(rootView, id);
      if (notMediaFound == null) {
        break missingId;
      }

      id = R.id.option;
      LinearLayout option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.set_type;
      TabLayout setType = ViewBindings.findChildViewById(rootView, id);
      if (setType == null) {
        break missingId;
      }

      id = R.id.tap;
      LinearLayout tap = ViewBindings.findChildViewById(rootView, id);
      if (tap == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a root that is not a LinearLayout fails with
      // ClassCastException at this point, after every child was already found.
      return new InfopageBinding((LinearLayout) rootView, BioAndUsername, CountFollower,
          CountFollowing, CountPost, LoadingForGetListStory, NotFound, TitleCountFollower,
          TitleCountFollowing, TitleCountPost, bio, body, bodyMedia, card, highlight, icBack,
          icDownloadProfile, icGoPage, information, informationBio, informationCount,
          lineCountFollowers, lineCountFollowing, lineCountPost, loadingGetPost, logo,
          lottieNotExistfile, media, name, notMediaFound, option, setType, tap, username);
    }
    // getResourceName gives the full package:type/entry form, so a missing username yields a
    // message ending in ":id/username".
    String missingId = rootView.getResources().getResourceName(id);
    // No object is constructed on this path; the exception propagates straight out of bind and,
    // through it, out of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
