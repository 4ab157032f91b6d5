/*
 * Holds typed references to the views of the R.layout.main layout, so callers can reach them
 * without their own findViewById calls. A caller gets an instance from inflate, which builds the
 * layout from XML and passes its root to bind, or by calling bind directly on a view tree that
 * already exists. bind looks up each id below the root in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. Only when every lookup
 * succeeds does it call the private constructor, which stores each view in a public final field.
 * getRoot returns the top LinearLayout, for example to pass to Activity.setContentView.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import BraviBex.ir.R;

public final class MainBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind casts whatever view it is given to
     * LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound in bind to R.id.back_tap_bala. Like every field below, it is final and set once in the
     * constructor, so callers can change the view's state but never swap the view itself.
     */
    @NonNull
    public final LinearLayout BackTapBala;

    @NonNull
    public final CardView BalaSearch;

    /**
     * Bound to R.id.body_bala_unfollow.
     */
    @NonNull
    public final LinearLayout BodyBalaUnfollow;

    /**
     * Bound to R.id.download_Body; the id keeps a capital B, so renaming it in the layout means
     * editing the lookup in bind as well.
     */
    @NonNull
    public final LinearLayout DownloadBody;

    /**
     * TextView bound to R.id.download_textHelp.
     */
    @NonNull
    public final TextView DownloadTextHelp;

    /**
     * Bound to R.id.home_body.
     */
    @NonNull
    public final LinearLayout HomeBody;

    /**
     * Bound to R.id.home_boxDownload.
     */
    @NonNull
    public final LinearLayout HomeBoxDownload;

    /**
     * Button bound to R.id.home_button_download; click handling is attached by callers, not by
     * this class.
     */
    @NonNull
    public final Button HomeButtonDownload;

    /**
     * ImageView bound to R.id.home_ic_shorteCutDownloaderOffline.
     */
    @NonNull
    public final ImageView HomeIcShorteCutDownloaderOffline;

    /**
     * Bound to R.id.home_line_Caption_shorteCutDownloaderOffline, whose id has a capital C.
     */
    @NonNull
    public final LinearLayout HomeLineCaptionShorteCutDownloaderOffline;

    /**
     * Bound to R.id.home_line_ic_shorteCutDownloaderOffline.
     */
    @NonNull
    public final LinearLayout HomeLineIcShorteCutDownloaderOffline;

    /**
     * Bound to R.id.home_line_shorteCutDownloaderOffline.
     */
    @NonNull
    public final LinearLayout HomeLineShorteCutDownloaderOffline;

    /**
     * ImageView bound to R.id.home_paste.
     */
    @NonNull
    public final ImageView HomePaste;

    /**
     * TextView bound to R.id.home_text_goHelp.
     */
    @NonNull
    public final TextView HomeTextGoHelp;

    /**
     * TextView bound to R.id.home_text_shorteCutDownloaderOffline.
     */
    @NonNull
    public final TextView HomeTextShorteCutDownloaderOffline;

    /**
     * TextView bound to R.id.home_title_shorteCutDownloaderOffline.
     */
    @NonNull
    public final TextView HomeTitleShorteCutDownloaderOffline;

    /**
     * ImageView bound to R.id.home_unpaste.
     */
    @NonNull
    public final ImageView HomeUnpaste;

    /**
     * EditText bound to R.id.home_url_text; getText on it returns an Editable, so call toString
     * before comparing or storing the contents.
     */
    @NonNull
    public final EditText HomeUrlText;

    /**
     * CardView bound to R.id.line_bala.
     */
    @NonNull
    public final CardView LineBala;

    /**
     * CardView bound to R.id.line_bala_dowload.
     */
    @NonNull
    public final CardView LineBalaDowload;

    /**
     * Bound to R.id.line_bala_dowload_back.
     */
    @NonNull
    public final LinearLayout LineBalaDowloadBack;

    /**
     * Bound to R.id.line_download.
     */
    @NonNull
    public final LinearLayout LineDownload;

    /**
     * Bound to R.id.line_home.
     */
    @NonNull
    public final LinearLayout LineHome;

    /**
     * Bound to R.id.line_search_page.
     */
    @NonNull
    public final LinearLayout LineSearchPage;

    /**
     * Bound to R.id.line_story.
     */
    @NonNull
    public final LinearLayout LineStory;

    /**
     * Bound to R.id.line_unfollow_checker.
     */
    @NonNull
    public final LinearLayout LineUnfollowChecker;

    /**
     * Bound to R.id.liner_bala_search, spelled liner rather than line like the ids around it.
     */
    @NonNull
    public final LinearLayout LinerBalaSearch;

    /**
     * ProgressBar bound to R.id.loading_for_getListStory.
     */
    @NonNull
    public final ProgressBar LoadingForGetListStory;

    /**
     * ProgressBar bound to R.id.loading_unfollow.
     */
    @NonNull
    public final ProgressBar LoadingUnfollow;

    /**
     * Bound to R.id.notfile.
     */
    @NonNull
    public final LinearLayout Notfile;

    /**
     * Bound to R.id.search_back_text_saerch; the saerch spelling is part of the id and must match
     * the layout exactly.
     */
    @NonNull
    public final LinearLayout SearchBackTextSaerch;

    /**
     * Bound to R.id.search_body.
     */
    @NonNull
    public final LinearLayout SearchBody;

    /**
     * Button bound to R.id.search_button_login.
     */
    @NonNull
    public final Button SearchButtonLogin;

    /**
     * TextView bound to R.id.search_hestory_text.
     */
    @NonNull
    public final TextView SearchHestoryText;

    /**
     * ImageView bound to R.id.search_ic_saerch.
     */
    @NonNull
    public final ImageView SearchIcSaerch;

    /**
     * ListView bound to R.id.search_list; it shows rows only after a caller sets an adapter on it.
     */
    @NonNull
    public final ListView SearchList;

    /**
     * Bound to R.id.search_login.
     */
    @NonNull
    public final LinearLayout SearchLogin;

    /**
     * TextView bound to R.id.search_Not_result_for_search, whose id has a capital N.
     */
    @NonNull
    public final TextView SearchNotResultForSearch;

    /**
     * ProgressBar bound to R.id.search_progress_search_pages.
     */
    @NonNull
    public final ProgressBar SearchProgressSearchPages;

    /**
     * TextView bound to R.id.search_text_login.
     */
    @NonNull
    public final TextView SearchTextLogin;

    /**
     * EditText bound to R.id.search_text_saerch.
     */
    @NonNull
    public final EditText SearchTextSaerch;

    /**
     * Bound to R.id.service_back_title.
     */
    @NonNull
    public final LinearLayout ServiceBackTitle;

    /**
     * Bound to R.id.service_back_title_story_text.
     */
    @NonNull
    public final LinearLayout ServiceBackTitleStoryText;

    /**
     * Bound to R.id.service_body.
     */
    @NonNull
    public final LinearLayout ServiceBody;

    /**
     * Button bound to R.id.service_button_login.
     */
    @NonNull
    public final Button ServiceButtonLogin;

    /**
     * Bound to R.id.service_ic_more_users_text. Despite the Text in its name it is typed as an
     * ImageView, so TextView methods are not available on it.
     */
    @NonNull
    public final ImageView ServiceIcMoreUsersText;

    /**
     * Bound to R.id.service_login.
     */
    @NonNull
    public final LinearLayout ServiceLogin;

    /**
     * ImageView bound to R.id.service_more_image.
     */
    @NonNull
    public final ImageView ServiceMoreImage;

    /**
     * TextView bound to R.id.service_more_text.
     */
    @NonNull
    public final TextView ServiceMoreText;

    /**
     * TextView bound to R.id.service_more_users_text.
     */
    @NonNull
    public final TextView ServiceMoreUsersText;

    /**
     * TextView bound to R.id.service_story_text.
     */
    @NonNull
    public final TextView ServiceStoryText;

    /**
     * TextView bound to R.id.service_text_login.
     */
    @NonNull
    public final TextView ServiceTextLogin;

    /**
     * TextView bound to R.id.service_title_posts_save.
     */
    @NonNull
    public final TextView ServiceTitlePostsSave;

    /**
     * RecyclerView bound to R.id.story_list; it lays out nothing until it has both a LayoutManager
     * and an adapter, whether set in XML or by a caller.
     */
    @NonNull
    public final RecyclerView StoryList;

    /**
     * TabLayout bound to R.id.tab_download; its tabs come from the layout or from callers, not
     * from this class.
     */
    @NonNull
    public final TabLayout TabDownload;

    /**
     * TextView bound to R.id.text_bala_search.
     */
    @NonNull
    public final TextView TextBalaSearch;

    /**
     * TextView bound to R.id.text_bala_unfollow.
     */
    @NonNull
    public final TextView TextBalaUnfollow;

    /**
     * TextView bound to R.id.text_line_bala.
     */
    @NonNull
    public final TextView TextLineBala;

    /**
     * TextView bound to R.id.text_not_file_dowload. The id and field names are spelled
     * differently, so search for the id form when tracing the layout.
     */
    @NonNull
    public final TextView TextNotFiledownload;

    /**
     * TextView bound to R.id.text_not_fount_save_post.
     */
    @NonNull
    public final TextView TextNotFountSavePost;

    /**
     * TextView bound to R.id.text_not_refresh_data_unfollow_yab.
     */
    @NonNull
    public final TextView TextNotRefreshDataUnfollowYab;

    /**
     * TextView bound to R.id.text_not_story_my_page.
     */
    @NonNull
    public final TextView TextNotStoryMyPage;

    /**
     * CircleImageView bound to R.id.unfollow_analyze_logo. It is an ImageView subclass that draws
     * its image clipped to a circle.
     */
    @NonNull
    public final CircleImageView UnfollowAnalyzeLogo;

    /**
     * Bound to R.id.unfollow_body.
     */
    @NonNull
    public final LinearLayout UnfollowBody;

    /**
     * TextView bound to R.id.unfollow_count_follower.
     */
    @NonNull
    public final TextView UnfollowCountFollower;

    /**
     * TextView bound to R.id.unfollow_count_following.
     */
    @NonNull
    public final TextView UnfollowCountFollowing;

    /**
     * TextView bound to R.id.unfollow_count_post.
     */
    @NonNull
    public final TextView UnfollowCountPost;

    /**
     * ImageView bound to R.id.unfollow_ic_refresh.
     */
    @NonNull
    public final ImageView UnfollowIcRefresh;

    /**
     * GridView bound to R.id.unfollow_list; like the ListView above, its cells come from an
     * adapter set by callers.
     */
    @NonNull
    public final GridView UnfollowList;

    /**
     * LinearLayout bound to R.id.unfollow_login; the Button below uses a different id,
     * unfollow_logoin.
     */
    @NonNull
    public final LinearLayout UnfollowLogin;

    /**
     * Button bound to R.id.unfollow_logoin, not to unfollow_login, which belongs to the
     * LinearLayout above.
     */
    @NonNull
    public final Button UnfollowLoginBt;

    /**
     * Bound to R.id.unfollow_profile.
     */
    @NonNull
    public final LinearLayout UnfollowProfile;

    /**
     * LinearLayout bound to R.id.unfollow_refresh, separate from the ImageView
     * unfollow_ic_refresh.
     */
    @NonNull
    public final LinearLayout UnfollowRefresh;

    /**
     * TextView bound to R.id.unfollow_text_login.
     */
    @NonNull
    public final TextView UnfollowTextLogin;

    /**
     * TextView bound to R.id.unfollow_time.
     */
    @NonNull
    public final TextView UnfollowTime;

    /**
     * ImageView bound to R.id.add_ic.
     */
    @NonNull
    public final ImageView addIc;

    /**
     * Bound to R.id.body.
     */
    @NonNull
    public final LinearLayout body;

    /**
     * Bound to R.id.bodyMedia, one of the few camel-case ids in this layout.
     */
    @NonNull
    public final LinearLayout bodyMedia;

    /**
     * Button bound to R.id.config.
     */
    @NonNull
    public final Button config;

    /**
     * ImageView bound to R.id.ic_delete_list_dowload.
     */
    @NonNull
    public final ImageView icDeleteListDowload;

    /**
     * CircleImageView bound to R.id.iconPage.
     */
    @NonNull
    public final CircleImageView iconPage;

    /**
     * CardView bound to R.id.linear_bala_service_story; the type is CardView even though the name
     * starts with linear.
     */
    @NonNull
    public final CardView linearBalaServiceStory;

    /**
     * CardView bound to R.id.linear_bala_unfollow, also a CardView despite its name.
     */
    @NonNull
    public final CardView linearBalaUnfollow;

    /**
     * LinearLayout bound to R.id.linear_body_bala_story.
     */
    @NonNull
    public final LinearLayout linearBodyBalaStory;

    /**
     * RecyclerView bound to R.id.list_downloads_show; it needs a LayoutManager and an adapter
     * before it shows items.
     */
    @NonNull
    public final RecyclerView listDownloadsShow;

    /**
     * ProgressBar bound to R.id.loading_get_post.
     */
    @NonNull
    public final ProgressBar loadingGetPost;

    /**
     * LottieAnimationView bound to R.id.lottie_not_existfile; it runs its animation when autoplay
     * is set in the layout or when a caller calls playAnimation.
     */
    @NonNull
    public final LottieAnimationView lottieNotExistfile;

    /**
     * GridView bound to R.id.media.
     */
    @NonNull
    public final GridView media;

    /**
     * TextView bound to R.id.name.
     */
    @NonNull
    public final TextView name;

    /**
     * BottomNavigationView bound to R.id.navigation; its menu and selection listener are set up
     * outside this class.
     */
    @NonNull
    public final BottomNavigationView navigation;

    /**
     * Bound to R.id.pager; it is a plain LinearLayout, not a ViewPager.
     */
    @NonNull
    public final LinearLayout pager;

    /**
     * ImageView bound to R.id.setting_ic.
     */
    @NonNull
    public final ImageView settingIc;

    /**
     * TextView bound to R.id.text_line_bala_dowload.
     */
    @NonNull
    public final TextView textLineBalaDowload;

    /**
     * TextView bound to R.id.title_bala_story.
     */
    @NonNull
    public final TextView titleBalaStory;

    /**
     * ScrollView bound to R.id.vscroll1. The framework lets a ScrollView hold only one direct
     * child, so new content must go inside that child.
     */
    @NonNull
    public final ScrollView vscroll1;

    /**
     * Private, so bind is the only way to build an instance. Many parameters share a type, so a
     * swapped pair in bind's call would still compile but put views in the wrong fields; keep the
     * parameter order and the argument order in bind in step.
     */
    private MainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout BackTapBala,    @NonNull CardView BalaSearch, @NonNull LinearLayout BodyBalaUnfollow, @NonNull LinearLayout DownloadBody,
         @NonNull TextView DownloadTextHelp, @NonNull LinearLayout HomeBody, @NonNull LinearLayout HomeBoxDownload, @NonNull Button HomeButtonDownload, @NonNull ImageView HomeIcShorteCutDownloaderOffline,
         @NonNull LinearLayout HomeLineCaptionShorteCutDownloaderOffline, @NonNull LinearLayout HomeLineIcShorteCutDownloaderOffline, @NonNull LinearLayout HomeLineShorteCutDownloaderOffline,
         @NonNull ImageView HomePaste, @NonNull TextView HomeTextGoHelp,    @NonNull TextView HomeTextShorteCutDownloaderOffline, @NonNull TextView HomeTitleShorteCutDownloaderOffline, @NonNull ImageView HomeUnpaste,
         @NonNull EditText HomeUrlText, @NonNull CardView LineBala, @NonNull CardView LineBalaDowload, @NonNull LinearLayout LineBalaDowloadBack,  @NonNull LinearLayout LineDownload,
         @NonNull LinearLayout LineHome, @NonNull LinearLayout LineSearchPage, @NonNull LinearLayout LineStory, @NonNull LinearLayout LineUnfollowChecker, @NonNull LinearLayout LinerBalaSearch,
         @NonNull ProgressBar LoadingForGetListStory, @NonNull ProgressBar LoadingUnfollow, @NonNull LinearLayout Notfile, @NonNull LinearLayout SearchBackTextSaerch, @NonNull LinearLayout SearchBody,
         @NonNull Button SearchButtonLogin, @NonNull TextView SearchHestoryText, @NonNull ImageView SearchIcSaerch, @NonNull ListView SearchList, @NonNull LinearLayout SearchLogin,
         @NonNull TextView SearchNotResultForSearch, @NonNull ProgressBar SearchProgressSearchPages, @NonNull TextView SearchTextLogin, @NonNull EditText SearchTextSaerch,
         @NonNull LinearLayout ServiceBackTitle, @NonNull LinearLayout ServiceBackTitleStoryText, @NonNull LinearLayout ServiceBody, @NonNull Button ServiceButtonLogin,
         @NonNull ImageView ServiceIcMoreUsersText, @NonNull LinearLayout ServiceLogin, @NonNull ImageView ServiceMoreImage, @NonNull TextView ServiceMoreText, @NonNull TextView ServiceMoreUsersText,
         @NonNull TextView ServiceStoryText, @NonNull TextView ServiceTextLogin, @NonNull TextView ServiceTitlePostsSave, @NonNull RecyclerView StoryList, @NonNull TabLayout TabDownload,
         @NonNull TextView TextBalaSearch, @NonNull TextView TextBalaUnfollow,    @NonNull TextView TextLineBala, @NonNull TextView TextNotFiledownload,
         @NonNull TextView TextNotFountSavePost, @NonNull TextView TextNotRefreshDataUnfollowYab, @NonNull TextView TextNotStoryMyPage, @NonNull CircleImageView UnfollowAnalyzeLogo, @NonNull LinearLayout UnfollowBody,
         @NonNull TextView UnfollowCountFollower, @NonNull TextView UnfollowCountFollowing, @NonNull TextView UnfollowCountPost, @NonNull ImageView UnfollowIcRefresh,  @NonNull GridView UnfollowList, @NonNull LinearLayout UnfollowLogin, @NonNull Button UnfollowLoginBt,
         @NonNull LinearLayout UnfollowProfile, @NonNull LinearLayout UnfollowRefresh, @NonNull TextView UnfollowTextLogin, @NonNull TextView UnfollowTime, @NonNull ImageView addIc, @NonNull LinearLayout body,
         @NonNull LinearLayout bodyMedia, @NonNull Button config, @NonNull ImageView icDeleteListDowload, @NonNull CircleImageView iconPage,
         @NonNull CardView linearBalaServiceStory, @NonNull CardView linearBalaUnfollow, @NonNull LinearLayout linearBodyBalaStory,
         @NonNull RecyclerView listDownloadsShow, @NonNull ProgressBar loadingGetPost, @NonNull LottieAnimationView lottieNotExistfile,
         @NonNull GridView media, @NonNull TextView name, @NonNull BottomNavigationView navigation, @NonNull LinearLayout pager,
         @NonNull ImageView settingIc, @NonNull TextView textLineBalaDowload,  @NonNull TextView titleBalaStory, @NonNull ScrollView vscroll1) {
        // Only stores the references; no checks are made here, because bind has already rejected
        // every null before calling.
        this.rootView = rootView;
        this.BackTapBala = BackTapBala;
        this.BalaSearch = BalaSearch;
        this.BodyBalaUnfollow = BodyBalaUnfollow;
        this.DownloadBody = DownloadBody;
        this.DownloadTextHelp = DownloadTextHelp;
        this.HomeBody = HomeBody;
        this.HomeBoxDownload = HomeBoxDownload;
        this.HomeButtonDownload = HomeButtonDownload;
        this.HomeIcShorteCutDownloaderOffline = HomeIcShorteCutDownloaderOffline;
        this.HomeLineCaptionShorteCutDownloaderOffline = HomeLineCaptionShorteCutDownloaderOffline;
        this.HomeLineIcShorteCutDownloaderOffline = HomeLineIcShorteCutDownloaderOffline;
        this.HomeLineShorteCutDownloaderOffline = HomeLineShorteCutDownloaderOffline;
        this.HomePaste = HomePaste;
        this.HomeTextGoHelp = HomeTextGoHelp;
        this.HomeTextShorteCutDownloaderOffline = HomeTextShorteCutDownloaderOffline;
        this.HomeTitleShorteCutDownloaderOffline = HomeTitleShorteCutDownloaderOffline;
        this.HomeUnpaste = HomeUnpaste;
        this.HomeUrlText = HomeUrlText;
        this.LineBala = LineBala;
        this.LineBalaDowload = LineBalaDowload;
        this.LineBalaDowloadBack = LineBalaDowloadBack;
        this.LineDownload = LineDownload;
        this.LineHome = LineHome;
        this.LineSearchPage = LineSearchPage;
        this.LineStory = LineStory;
        this.LineUnfollowChecker = LineUnfollowChecker;
        this.LinerBalaSearch = LinerBalaSearch;
        this.LoadingForGetListStory = LoadingForGetListStory;
        this.LoadingUnfollow = LoadingUnfollow;
        this.Notfile = Notfile;
        this.SearchBackTextSaerch = SearchBackTextSaerch;
        this.SearchBody = SearchBody;
        this.SearchButtonLogin = SearchButtonLogin;
        this.SearchHestoryText = SearchHestoryText;
        this.SearchIcSaerch = SearchIcSaerch;
        this.SearchList = SearchList;
        this.SearchLogin = SearchLogin;
        this.SearchNotResultForSearch = SearchNotResultForSearch;
        this.SearchProgressSearchPages = SearchProgressSearchPages;
        this.SearchTextLogin = SearchTextLogin;
        this.SearchTextSaerch = SearchTextSaerch;
        this.ServiceBackTitle = ServiceBackTitle;
        this.ServiceBackTitleStoryText = ServiceBackTitleStoryText;
        this.ServiceBody = ServiceBody;
        this.ServiceButtonLogin = ServiceButtonLogin;
        this.ServiceIcMoreUsersText = ServiceIcMoreUsersText;
        this.ServiceLogin = ServiceLogin;
        this.ServiceMoreImage = ServiceMoreImage;
        this.ServiceMoreText = ServiceMoreText;
        this.ServiceMoreUsersText = ServiceMoreUsersText;
        this.ServiceStoryText = ServiceStoryText;
        this.ServiceTextLogin = ServiceTextLogin;
        this.ServiceTitlePostsSave = ServiceTitlePostsSave;
        this.StoryList = StoryList;
        this.TabDownload = TabDownload;
        this.TextBalaSearch = TextBalaSearch;
        this.TextBalaUnfollow = TextBalaUnfollow;
        this.TextLineBala = TextLineBala;
        this.TextNotFiledownload = TextNotFiledownload;
        this.TextNotFountSavePost = TextNotFountSavePost;
        this.TextNotRefreshDataUnfollowYab = TextNotRefreshDataUnfollowYab;
        this.TextNotStoryMyPage = TextNotStoryMyPage;
        this.UnfollowAnalyzeLogo = UnfollowAnalyzeLogo;
        this.UnfollowBody = UnfollowBody;
        this.UnfollowCountFollower = UnfollowCountFollower;
        this.UnfollowCountFollowing = UnfollowCountFollowing;
        this.UnfollowCountPost = UnfollowCountPost;
        this.UnfollowIcRefresh = UnfollowIcRefresh;
        this.UnfollowList = UnfollowList;
        this.UnfollowLogin = UnfollowLogin;
        this.UnfollowLoginBt = UnfollowLoginBt;
        this.UnfollowProfile = UnfollowProfile;
        this.UnfollowRefresh = UnfollowRefresh;
        this.UnfollowTextLogin = UnfollowTextLogin;
        this.UnfollowTime = UnfollowTime;
        this.addIc = addIc;
        this.body = body;
        this.bodyMedia = bodyMedia;
        this.config = config;
        this.icDeleteListDowload = icDeleteListDowload;
        this.iconPage = iconPage;
        this.linearBalaServiceStory = linearBalaServiceStory;
        this.linearBalaUnfollow = linearBalaUnfollow;
        this.linearBodyBalaStory = linearBodyBalaStory;
        this.listDownloadsShow = listDownloadsShow;
        this.loadingGetPost = loadingGetPost;
        this.lottieNotExistfile = lottieNotExistfile;
        this.media = media;
        this.name = name;
        this.navigation = navigation;
        this.pager = pager;
        this.settingIc = settingIc;
        this.textLineBalaDowload = textLineBalaDowload;
        this.titleBalaStory = titleBalaStory;
        this.vscroll1 = vscroll1;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind was given, not a copy.
        return rootView;
    }

    /**
     * For callers with no parent container, such as an Activity that passes the result of getRoot
     * to setContentView.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to resolve the root's layout_ attributes
        // against, so those attributes are dropped until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Lets callers such as adapters or fragments inflate against a parent. The precondition is
     * that parent is non-null whenever attachToParent is true, because addView is then called on
     * it.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so LayoutInflater only uses parent to build the root's
        // LayoutParams. Attaching is done just below, and only when asked, which keeps root
        // pointing at this layout's top view rather than at parent.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            // Adds the root with the LayoutParams built during inflation; doing it before bind
            // does not change which views are found, since lookups start at root.
            parent.addView(root);
        }
        // Hands the new tree to bind, so a layout missing a required id fails here with the same
        // NullPointerException as a direct bind call.
        return bind(root);
    }

    /**
     * rootView must be the top of a tree built from R.layout.main or an equivalent layout. Each id
     * is searched below it in turn; the first miss aborts the whole call, and no partial binding
     * is returned.
     */
    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so when a lookup fails and control leaves
        // the block, it names exactly the view that was not found.
        int id;
        // Labeled block used as a jump target: each break missingId skips the return at the end
        // and lands on the error path after the block. The label and the String variable declared
        // later share a name but live in separate Java namespaces.
        missingId: {
            id = R.id.back_tap_bala;
            // findChildViewById searches the descendants of rootView, returning null if rootView
            // is not a ViewGroup or if no descendant has the id. The generic result is cast to the
            // declared type on assignment, so a view with the right id but the wrong class throws
            // ClassCastException instead of taking the null path.
            LinearLayout BackTapBala = ViewBindings.findChildViewById(rootView, id);
            if (BackTapBala == null) {
                // From here, and at each identical break below, no further ids are looked up, so
                // the error reports only the first missing view in this order.
                break missingId;
            }

            id = R.id.bala_search;
            CardView BalaSearch = ViewBindings.findChildViewById(rootView, id);
            if (BalaSearch == null) {
                break missingId;
            }

            id = R.id.body_bala_unfollow;
            LinearLayout BodyBalaUnfollow = ViewBindings.findChildViewById(rootView, id);
            if (BodyBalaUnfollow == null) {
                break missingId;
            }

            // The id download_Body differs in case from the field DownloadBody; resource ids are
            // case-sensitive, so this is the exact form the layout must use.
            id = R.id.download_Body;
            LinearLayout DownloadBody = ViewBindings.findChildViewById(rootView, id);
            if (DownloadBody == null) {
                break missingId;
            }

            id = R.id.download_textHelp;
            TextView DownloadTextHelp = ViewBindings.findChildViewById(rootView, id);
            if (DownloadTextHelp == null) {
                break missingId;
            }

            id = R.id.home_body;
            LinearLayout HomeBody = ViewBindings.findChildViewById(rootView, id);
            if (HomeBody == null) {
                break missingId;
            }

            id = R.id.home_boxDownload;
            LinearLayout HomeBoxDownload = ViewBindings.findChildViewById(rootView, id);
            if (HomeBoxDownload == null) {
                break missingId;
            }

            id = R.id.home_button_download;
            Button HomeButtonDownload = ViewBindings.findChildViewById(rootView, id);
            if (HomeButtonDownload == null) {
                break missingId;
            }

            id = R.id.home_ic_shorteCutDownloaderOffline;
            ImageView HomeIcShorteCutDownloaderOffline = ViewBindings.findChildViewById(rootView, id);
            if (HomeIcShorteCutDownloaderOffline == null) {
                break missingId;
            }

            id = R.id.home_line_Caption_shorteCutDownloaderOffline;
            LinearLayout HomeLineCaptionShorteCutDownloaderOffline = ViewBindings.findChildViewById(rootView, id);
            if (HomeLineCaptionShorteCutDownloaderOffline == null) {
                break missingId;
            }

            id = R.id.home_line_ic_shorteCutDownloaderOffline;
            LinearLayout HomeLineIcShorteCutDownloaderOffline = ViewBindings.findChildViewById(rootView, id);
            if (HomeLineIcShorteCutDownloaderOffline == null) {
                break missingId;
            }

            id = R.id.home_line_shorteCutDownloaderOffline;
            LinearLayout HomeLineShorteCutDownloaderOffline = ViewBindings.findChildViewById(rootView, id);
            if (HomeLineShorteCutDownloaderOffline == null) {
                break missingId;
            }

            id = R.id.home_paste;
            ImageView HomePaste = ViewBindings.findChildViewById(rootView, id);
            if (HomePaste == null) {
                break missingId;
            }

            id = R.id.home_text_goHelp;
            TextView HomeTextGoHelp = ViewBindings.findChildViewById(rootView, id);
            if (HomeTextGoHelp == null) {
                break missingId;
            }

            id = R.id.home_text_shorteCutDownloaderOffline;
            TextView HomeTextShorteCutDownloaderOffline = ViewBindings.findChildViewById(rootView, id);
            if (HomeTextShorteCutDownloaderOffline == null) {
                break missingId;
            }

            id = R.id.home_title_shorteCutDownloaderOffline;
            TextView HomeTitleShorteCutDownloaderOffline = ViewBindings.findChildViewById(rootView, id);
            if (HomeTitleShorteCutDownloaderOffline == null) {
                break missingId;
            }

            id = R.id.home_unpaste;
            ImageView HomeUnpaste = ViewBindings.findChildViewById(rootView, id);
            if (HomeUnpaste == null) {
                break missingId;
            }

            id = R.id.home_url_text;
            EditText HomeUrlText = ViewBindings.findChildViewById(rootView, id);
            if (HomeUrlText == null) {
                break missingId;
            }

            id = R.id.line_bala;
            CardView LineBala = ViewBindings.findChildViewById(rootView, id);
            if (LineBala == null) {
                break missingId;
            }

            id = R.id.line_bala_dowload;
            CardView LineBalaDowload = ViewBindings.findChildViewById(rootView, id);
            if (LineBalaDowload == null) {
                break missingId;
            }

            id = R.id.line_bala_dowload_back;
            LinearLayout LineBalaDowloadBack = ViewBindings.findChildViewById(rootView, id);
            if (LineBalaDowloadBack == null) {
                break missingId;
            }

            id = R.id.line_download;
            LinearLayout LineDownload = ViewBindings.findChildViewById(rootView, id);
            if (LineDownload == null) {
                break missingId;
            }

            id = R.id.line_home;
            LinearLayout LineHome = ViewBindings.findChildViewById(rootView, id);
            if (LineHome == null) {
                break missingId;
            }

            id = R.id.line_search_page;
            LinearLayout LineSearchPage = ViewBindings.findChildViewById(rootView, id);
            if (LineSearchPage == null) {
                break missingId;
            }

            id = R.id.line_story;
            LinearLayout LineStory = ViewBindings.findChildViewById(rootView, id);
            if (LineStory == null) {
                break missingId;
            }

            id = R.id.line_unfollow_checker;
            LinearLayout LineUnfollowChecker = ViewBindings.findChildViewById(rootView, id);
            if (LineUnfollowChecker == null) {
                break missingId;
            }

            id = R.id.liner_bala_search;
            LinearLayout LinerBalaSearch = ViewBindings.findChildViewById(rootView, id);
            if (LinerBalaSearch == null) {
                break missingId;
            }

            id = R.id.loading_for_getListStory;
            ProgressBar LoadingForGetListStory = ViewBindings.findChildViewById(rootView, id);
            if (LoadingForGetListStory == null) {
                break missingId;
            }

            id = R.id.loading_unfollow;
            ProgressBar LoadingUnfollow = ViewBindings.findChildViewById(rootView, id);
            if (LoadingUnfollow == null) {
                break missingId;
            }

            id = R.id.notfile;
            LinearLayout Notfile = ViewBindings.findChildViewById(rootView, id);
            if (Notfile == null) {
                break missingId;
            }

            id = R.id.search_back_text_saerch;
            LinearLayout SearchBackTextSaerch = ViewBindings.findChildViewById(rootView, id);
            if (SearchBackTextSaerch == null) {
                break missingId;
            }

            id = R.id.search_body;
            LinearLayout SearchBody = ViewBindings.findChildViewById(rootView, id);
            if (SearchBody == null) {
                break missingId;
            }

            id = R.id.search_button_login;
            Button SearchButtonLogin = ViewBindings.findChildViewById(rootView, id);
            if (SearchButtonLogin == null) {
                break missingId;
            }

            id = R.id.search_hestory_text;
            TextView SearchHestoryText = ViewBindings.findChildViewById(rootView, id);
            if (SearchHestoryText == null) {
                break missingId;
            }

            id = R.id.search_ic_saerch;
            ImageView SearchIcSaerch = ViewBindings.findChildViewById(rootView, id);
            if (SearchIcSaerch == null) {
                break missingId;
            }

            id = R.id.search_list;
            ListView SearchList = ViewBindings.findChildViewById(rootView, id);
            if (SearchList == null) {
                break missingId;
            }

            id = R.id.search_login;
            LinearLayout SearchLogin = ViewBindings.findChildViewById(rootView, id);
            if (SearchLogin == null) {
                break missingId;
            }

            // The id has a capital N while the field name does not; the layout must use
            // search_Not_result_for_search exactly.
            id = R.id.search_Not_result_for_search;
            TextView SearchNotResultForSearch = ViewBindings.findChildViewById(rootView, id);
            if (SearchNotResultForSearch == null) {
                break missingId;
            }

            id = R.id.search_progress_search_pages;
            ProgressBar SearchProgressSearchPages = ViewBindings.findChildViewById(rootView, id);
            if (SearchProgressSearchPages == null) {
                break missingId;
            }

            id = R.id.search_text_login;
            TextView SearchTextLogin = ViewBindings.findChildViewById(rootView, id);
            if (SearchTextLogin == null) {
                break missingId;
            }

            id = R.id.search_text_saerch;
            EditText SearchTextSaerch = ViewBindings.findChildViewById(rootView, id);
            if (SearchTextSaerch == null) {
                break missingId;
            }

            id = R.id.service_back_title;
            LinearLayout ServiceBackTitle = ViewBindings.findChildViewById(rootView, id);
            if (ServiceBackTitle == null) {
                break missingId;
            }

            id = R.id.service_back_title_story_text;
            LinearLayout ServiceBackTitleStoryText = ViewBindings.findChildViewById(rootView, id);
            if (ServiceBackTitleStoryText == null) {
                break missingId;
            }

            id = R.id.service_body;
            LinearLayout ServiceBody = ViewBindings.findChildViewById(rootView, id);
            if (ServiceBody == null) {
                break missingId;
            }

            id = R.id.service_button_login;
            Button ServiceButtonLogin = ViewBindings.findChildViewById(rootView, id);
            if (ServiceButtonLogin == null) {
                break missingId;
            }

            id = R.id.service_ic_more_users_text;
            ImageView ServiceIcMoreUsersText = ViewBindings.findChildViewById(rootView, id);
            if (ServiceIcMoreUsersText == null) {
                break missingId;
            }

            id = R.id.service_login;
            LinearLayout ServiceLogin = ViewBindings.findChildViewById(rootView, id);
            if (ServiceLogin == null) {
                break missingId;
            }

            id = R.id.service_more_image;
            ImageView ServiceMoreImage = ViewBindings.findChildViewById(rootView, id);
            if (ServiceMoreImage == null) {
                break missingId;
            }

            id = R.id.service_more_text;
            TextView ServiceMoreText = ViewBindings.findChildViewById(rootView, id);
            if (ServiceMoreText == null) {
                break missingId;
            }

            id = R.id.service_more_users_text;
            TextView ServiceMoreUsersText = ViewBindings.findChildViewById(rootView, id);
            if (ServiceMoreUsersText == null) {
                break missingId;
            }

            id = R.id.service_story_text;
            TextView ServiceStoryText = ViewBindings.findChildViewById(rootView, id);
            if (ServiceStoryText == null) {
                break missingId;
            }

            id = R.id.service_text_login;
            TextView ServiceTextLogin = ViewBindings.findChildViewById(rootView, id);
            if (ServiceTextLogin == null) {
                break missingId;
            }

            id = R.id.service_title_posts_save;
            TextView ServiceTitlePostsSave = ViewBindings.findChildViewById(rootView, id);
            if (ServiceTitlePostsSave == null) {
                break missingId;
            }

            id = R.id.story_list;
            RecyclerView StoryList = ViewBindings.findChildViewById(rootView, id);
            if (StoryList == null) {
                break missingId;
            }

            id = R.id.tab_download;
            TabLayout TabDownload = ViewBindings.findChildViewById(rootView, id);
            if (TabDownload == null) {
                break missingId;
            }

            id = R.id.text_bala_search;
            TextView TextBalaSearch = ViewBindings.findChildViewById(rootView, id);
            if (TextBalaSearch == null) {
                break missingId;
            }

            id = R.id.text_bala_unfollow;
            TextView TextBalaUnfollow = ViewBindings.findChildViewById(rootView, id);
            if (TextBalaUnfollow == null) {
                break missingId;
            }

            id = R.id.text_line_bala;
            TextView TextLineBala = ViewBindings.findChildViewById(rootView, id);
            if (TextLineBala == null) {
                break missingId;
            }

            // The id text_not_file_dowload is looked up here but stored in TextNotFiledownload;
            // the spellings differ, so rename both together if either changes.
            id = R.id.text_not_file_dowload;
            TextView TextNotFiledownload = ViewBindings.findChildViewById(rootView, id);
            if (TextNotFiledownload == null) {
                break missingId;
            }

            id = R.id.text_not_fount_save_post;
            TextView TextNotFountSavePost = ViewBindings.findChildViewById(rootView, id);
            if (TextNotFountSavePost == null) {
                break missingId;
            }

            id = R.id.text_not_refresh_data_unfollow_yab;
            TextView TextNotRefreshDataUnfollowYab = ViewBindings.findChildViewById(rootView, id);
            if (TextNotRefreshDataUnfollowYab == null) {
                break missingId;
            }

            id = R.id.text_not_story_my_page;
            TextView TextNotStoryMyPage = ViewBindings.findChildViewById(rootView, id);
            if (TextNotStoryMyPage == null) {
                break missingId;
            }

            id = R.id.unfollow_analyze_logo;
            CircleImageView UnfollowAnalyzeLogo = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowAnalyzeLogo == null) {
                break missingId;
            }

            id = R.id.unfollow_body;
            LinearLayout UnfollowBody = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowBody == null) {
                break missingId;
            }

            id = R.id.unfollow_count_follower;
            TextView UnfollowCountFollower = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowCountFollower == null) {
                break missingId;
            }

            id = R.id.unfollow_count_following;
            TextView UnfollowCountFollowing = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowCountFollowing == null) {
                break missingId;
            }

            id = R.id.unfollow_count_post;
            TextView UnfollowCountPost = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowCountPost == null) {
                break missingId;
            }

            id = R.id.unfollow_ic_refresh;
            ImageView UnfollowIcRefresh = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowIcRefresh == null) {
                break missingId;
            }

            id = R.id.unfollow_list;
            GridView UnfollowList = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowList == null) {
                break missingId;
            }

            id = R.id.unfollow_login;
            LinearLayout UnfollowLogin = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowLogin == null) {
                break missingId;
            }

            // The id is unfollow_logoin, not unfollow_login looked up just above. Pointing both
            // fields at the same id would make them refer to a single view and fail the cast for
            // one of them.
            id = R.id.unfollow_logoin;
            Button UnfollowLoginBt = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowLoginBt == null) {
                break missingId;
            }

            id = R.id.unfollow_profile;
            LinearLayout UnfollowProfile = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowProfile == null) {
                break missingId;
            }

            id = R.id.unfollow_refresh;
            LinearLayout UnfollowRefresh = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowRefresh == null) {
                break missingId;
            }

            id = R.id.unfollow_text_login;
            TextView UnfollowTextLogin = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowTextLogin == null) {
                break missingId;
            }

            id = R.id.unfollow_time;
            TextView UnfollowTime = ViewBindings.findChildViewById(rootView, id);
            if (UnfollowTime == null) {
                break missingId;
            }

            id = R.id.add_ic;
            ImageView addIc = ViewBindings.findChildViewById(rootView, id);
            if (addIc == null) {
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

            id = R.id.config;
            Button config = ViewBindings.findChildViewById(rootView, id);
            if (config == null) {
                break missingId;
            }

            id = R.id.ic_delete_list_dowload;
            ImageView icDeleteListDowload = ViewBindings.findChildViewById(rootView, id);
            if (icDeleteListDowload == null) {
                break missingId;
            }

            id = R.id.iconPage;
            CircleImageView iconPage = ViewBindings.findChildViewById(rootView, id);
            if (iconPage == null) {
                break missingId;
            }

            id = R.id.linear_bala_service_story;
            CardView linearBalaServiceStory = ViewBindings.findChildViewById(rootView, id);
            if (linearBalaServiceStory == null) {
                break missingId;
            }

            id = R.id.linear_bala_unfollow;
            CardView linearBalaUnfollow = ViewBindings.findChildViewById(rootView, id);
            if (linearBalaUnfollow == null) {
                break missingId;
            }

            id = R.id.linear_body_bala_story;
            LinearLayout linearBodyBalaStory = ViewBindings.findChildViewById(rootView, id);
            if (linearBodyBalaStory == null) {
                break missingId;
            }

            id = R.id.list_downloads_show;
            RecyclerView listDownloadsShow = ViewBindings.findChildViewById(rootView, id);
            if (listDownloadsShow == null) {
                break missingId;
            }

            id = R.id.loading_get_post;
            ProgressBar loadingGetPost = ViewBindings.findChildViewById(rootView, id);
            if (loadingGetPost == null) {
                break missingId;
            }

            id = R.id.lottie_not_existfile;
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

            id = R.id.navigation;
            BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.pager;
            LinearLayout pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.setting_ic;
            ImageView settingIc = ViewBindings.findChildViewById(rootView, id);
            if (settingIc == null) {
                break missingId;
            }

            id = R.id.text_line_bala_dowload;
            TextView textLineBalaDowload = ViewBindings.findChildViewById(rootView, id);
            if (textLineBalaDowload == null) {
                break missingId;
            }

            id = R.id.title_bala_story;
            TextView titleBalaStory = ViewBindings.findChildViewById(rootView, id);
            if (titleBalaStory == null) {
                break missingId;
            }

            id = R.id.vscroll1;
            ScrollView vscroll1 = ViewBindings.findChildViewById(rootView, id);
            if (vscroll1 == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null. rootView is cast to LinearLayout
            // here, so a root of any other type throws ClassCastException even when all ids are
            // present. Arguments must stay in the constructor's parameter order.
            return new MainBinding((LinearLayout) rootView, BackTapBala, BalaSearch, BodyBalaUnfollow,
                    DownloadBody, DownloadTextHelp, HomeBody, HomeBoxDownload, HomeButtonDownload,
                    HomeIcShorteCutDownloaderOffline, HomeLineCaptionShorteCutDownloaderOffline,
                    HomeLineIcShorteCutDownloaderOffline, HomeLineShorteCutDownloaderOffline,
                    HomePaste, HomeTextGoHelp, HomeTextShorteCutDownloaderOffline,
                    HomeTitleShorteCutDownloaderOffline, HomeUnpaste, HomeUrlText, LineBala,
                    LineBalaDowload, LineBalaDowloadBack, LineDownload, LineHome, LineSearchPage,
                    LineStory, LineUnfollowChecker, LinerBalaSearch, LoadingForGetListStory,
                    LoadingUnfollow, Notfile, SearchBackTextSaerch, SearchBody, SearchButtonLogin,
                    SearchHestoryText, SearchIcSaerch, SearchList, SearchLogin,
                    SearchNotResultForSearch, SearchProgressSearchPages, SearchTextLogin,
                    SearchTextSaerch, ServiceBackTitle, ServiceBackTitleStoryText, ServiceBody,
                    ServiceButtonLogin, ServiceIcMoreUsersText, ServiceLogin, ServiceMoreImage,
                    ServiceMoreText, ServiceMoreUsersText, ServiceStoryText, ServiceTextLogin,
                    ServiceTitlePostsSave, StoryList, TabDownload, TextBalaSearch, TextBalaUnfollow,
                    TextLineBala, TextNotFiledownload, TextNotFountSavePost,
                    TextNotRefreshDataUnfollowYab, TextNotStoryMyPage, UnfollowAnalyzeLogo,
                    UnfollowBody, UnfollowCountFollower, UnfollowCountFollowing, UnfollowCountPost,
                    UnfollowIcRefresh, UnfollowList, UnfollowLogin, UnfollowLoginBt, UnfollowProfile,
                    UnfollowRefresh, UnfollowTextLogin, UnfollowTime, addIc, body, bodyMedia,
                    config, icDeleteListDowload, iconPage, linearBalaServiceStory,
                    linearBalaUnfollow, linearBodyBalaStory, listDownloadsShow, loadingGetPost,
                    lottieNotExistfile, media, name, navigation, pager, settingIc,
                    textLineBalaDowload, titleBalaStory, vscroll1);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // the int into its package:type/entry form, so a missing back_tap_bala yields a name
        // ending in id/back_tap_bala.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException with the id's resource name appended, for example
        // "Missing required view with ID: " followed by that name. It is not caught here, so the
        // caller of bind or inflate receives it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
