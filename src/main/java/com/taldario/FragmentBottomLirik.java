/*
 * Shows a track's title, brief and HTML lyrics in a bottom sheet dialog and fills a banner slot
 * from the ad network that preferences select. onCreateDialog restores the track and activity from
 * the arguments when needed, inflates and binds the layout, reads the ad IDs from SPHelper and
 * then calls initComponent. initComponent fills the views and picks one of three banner loaders,
 * each of which clears the ads container before adding its banner. onStart collapses the sheet,
 * and onDestroyView releases the view bindings.
 */
package com.taldario;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class FragmentBottomLirik extends BottomSheetDialogFragment {

    /**
     * Set by ButterKnife.bind in onCreateDialog and released in onDestroyView, so the dialog must
     * be created before its view is destroyed.
     */
    private Unbinder unbinder;

    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.subTitle)
    AppCompatTextView subTitle;
    @BindView(R.id.bt_close)
    AppCompatImageButton btClose;
    @BindView(R.id.lirik)
    AppCompatTextView lirik;
    @BindView(R.id.lyt_spacer)
    View lytSpacer;
    @BindView(R.id.ads)
    LinearLayoutCompat ads_layout;

    /**
     * Comes from the two-argument constructor or from the "audioModel" argument, and must be
     * non-null before initComponent reads it.
     */
    private MusicModel audioModel;
    /**
     * Cast to MusicActivity for the showInt calls, so a host of any other type throws
     * ClassCastException when they run.
     */
    private Activity act;
    private BottomSheetBehavior<View> mBehavior;
    private String ads_id;
    /**
     * The AdMob banner unit used by admobBan. The colony fields configure AdColony, and colony_ban
     * also names the zone that colonyBan requests.
     */
    private String ban_id;
    private String colony_id;
    private String colony_ban;
    private String startapp_id;
    private AdView mAdView;
    private AdRequest adRequest;
    private MusicUtils musicUtils = new MusicUtils();


    /** Used when the system recreates the sheet; the track comes back from the arguments. */
    public FragmentBottomLirik() {
    }

    /**
     * Stores the track in the arguments as well as in the fields, so a fragment recreated through
     * the no-arg constructor can read it back. This needs MusicModel to be Serializable.
     */
    public FragmentBottomLirik(Activity act, MusicModel audioModel) {
        this.act = act;
        this.audioModel = audioModel;
        Bundle args = new Bundle();
        args.putSerializable("audioModel", audioModel);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A null track means the no-arg constructor ran. requireActivity and requireArguments
        // throw if the fragment is detached or has no arguments.
        if (audioModel == null) {
            act = requireActivity();
            audioModel = (MusicModel) requireArguments().getSerializable("audioModel");
        }
        View view = View.inflate(getContext(), R.layout.fragment_bottom_lirik, null);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // The sheet behavior belongs to the content view's parent, which exists only after
        // setContentView, so these calls must stay in this order.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        ads_id = (String) SPHelper.readSP(act, "ads_id", "string");
        ban_id = (String) SPHelper.readSP(act, "ban_id", "string");
        colony_id = (String) SPHelper.readSP(act, "colony_id", "string");
        colony_ban = (String) SPHelper.readSP(act, "colony_ban", "string");
        startapp_id = (String) SPHelper.readSP(act, "startapp_id", "string");
        // Runs last because it needs both the bound views and the ad IDs read above.
        initComponent();
        return dialog;
    }

    private void initComponent() {
        MobileAds.initialize(act, getString(R.string.ads_id));
        // The spacer is at least half the screen height; a screen 1920 pixels tall gives 960.
        lytSpacer.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels / 2);
        btClose.setOnClickListener(view -> dismiss());
        title.setSelected(true);
        subTitle.setSelected(true);
        // Underscores become spaces only for display. The raw title is still the lookup key for
        // the lyrics below.
        title.setText(audioModel.getTitle().replace("_", " "));
        subTitle.setText(audioModel.getBrief());
        lirik.setText(Html.fromHtml(musicUtils.getLirik(audioModel.getTitle())));
        lirik.setOnClickListener(view -> ((MusicActivity) act).showInt());

        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        extras.putInt("rdp", 1);
        extras.putString("IABUSPrivacy_String", "1---");
        // Kept in a field so that admobBan loads its banner with this keyword and the extras
        // bundle passed to the AdMob adapter.
        adRequest = new AdRequest.Builder()
                .addKeyword("accident lawyer")
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        // Pick the banner network configured in preferences
        String activeAds = (String) SPHelper.readSP(act, "activeAds", "activeAds");
        // The match ignores case. Any value other than admob or startapp falls through to
        // AdColony.
        if (activeAds.equalsIgnoreCase("admob")) {
            MobileAds.initialize(act, initializationStatus -> {
            });
            admobBan();
        } else if (activeAds.equalsIgnoreCase("startapp")) {
            StartAppSDK.init(act, startapp_id, false);
            StartAppAd.disableSplash();
            startappBan();
        } else {
            AdColonyAppOptions appOptions = new AdColonyAppOptions().setGDPRRequired(true).setKeepScreenOn(true);
            AdColony.configure(act, appOptions, colony_id, colony_ban);
            colonyBan();
        }
    }

    private void startappBan() {
        // Clearing first leaves exactly one banner in the container.
        ads_layout.removeAllViews();
        ads_layout.addView(new Banner(act));
    }

    private void colonyBan() {
        AdColonyAdViewListener adColonyAdViewListener = new AdColonyAdViewListener() {
            @Override
            public void onRequestFilled(AdColonyAdView ad) {
                // The banner is added only when the request fills; otherwise the container keeps
                // whatever it held.
                ads_layout.removeAllViews();
                ads_layout.addView(ad);
            }
        };

        AdColony.requestAdView(colony_ban, adColonyAdViewListener, AdColonyAdSize.BANNER);

    }

    private void admobBan() {
        // The banner joins the container only in onAdLoaded, so nothing shows until a load
        // succeeds.
        mAdView = new AdView(act);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(ban_id);
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                ads_layout.removeAllViews();
                ads_layout.addView(mAdView);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start resets the sheet to collapsed, at the automatic peek height set in
        // onCreateDialog.
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. A second unbind throws in the binding class.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // After the default dismiss handling, the host's showInt runs, so every way of closing the
        // sheet triggers it.
        super.onDismiss(dialog);
        ((MusicActivity) act).showInt();
    }
}
