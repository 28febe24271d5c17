/*
 * Plays a list of encrypted audio assets and rotates ads around playback. On creation it binds the
 * views, reads default ad ids from string resources, lists the files under the asset folder "m"
 * into the adapter, and subscribes to two Firebase Realtime Database nodes that supply ad ids and
 * the active ad network, both stored in shared preferences through SPHelper. Tapping a row
 * decrypts that asset with a fixed AES key, writes it to a cache temp file and plays it with a
 * fresh MediaPlayer; when a track completes, the next one starts, wrapping to the first. Banner
 * and interstitial runnables repost themselves every "countDown" milliseconds, and the "activeAds"
 * preference picks AdMob, StartApp or AdColony, with any other value falling through to AdColony.
 * onPause posts a notification that onResume and onDestroy cancel.
 */
package com.taldario;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The activity is its own popup-menu listener; initToolbar registers it on the popup built from
 * the overflow icon.
 */
public class MusicActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.menus)
    AppCompatImageView menus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.song_progressbar)
    ProgressBar songProgressbar;
    @BindView(R.id.judul)
    AppCompatTextView judul;
    @BindView(R.id.bt_play)
    AppCompatImageView btPlay;

    @BindView(R.id.ads_ban)
    LinearLayoutCompat adsBan;

    /**
     * Defaults come from string resources in onCreate; the ads_setting listener overwrites them
     * with remote values once they pass its checks.
     */
    private String ads_id;
    private String ban_id;
    private String int_id;
    private String startapp_id;
    private String colony_id;
    private String colony_ban;
    private String colony_int;

    /**
     * A new interstitial is created on every admobInt call, so this field holds only the most
     * recent one.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView = null;
    private AdRequest adRequest;
    private DatabaseReference databaseReference;

    /**
     * Drives the progress-bar refresh every 100 ms while a track plays.
     */
    private Handler mHandler = new Handler();
    /**
     * Filled by getMusicSong and shared with the adapter; Next indexes into it by row position.
     */
    private List<MusicModel> items;
    private MusicAdapter mAdapter;
    /**
     * Replaced with a new player on every play call; the one built in initComponent only holds the
     * completion listener that resets the play icon.
     */
    private MediaPlayer mp;
    private MusicUtils utils = new MusicUtils();

    /**
     * Self-reposting banner refresh; ad failure callbacks remove and repost it so at most one copy
     * stays queued.
     */
    private Runnable banRunnable;
    private Handler banHandler = new Handler();

    private Runnable intRunnable;
    private Handler intHandler = new Handler();

    /**
     * Raw asset file name of the tapped row, with underscores, used later as the notification
     * title.
     */
    private String playTitle = "";
    private Activity act = this;
    /**
     * Number of asset files found by getMusicSong; Next wraps to index 0 when it reaches this
     * count.
     */
    private int total = 0;
    private SecretKey keyStore;
    /**
     * Used both as the key-spec algorithm and as the Cipher transformation, so key and cipher
     * always agree.
     */
    private static String algoritm = "AES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        ButterKnife.bind(this);
        // StartApp is initialised from the resource id before any remote setting arrives, so a
        // StartApp ad can load even if the database never answers.
        StartAppSDK.init(this, getString(R.string.startapp_id), false);
        StartAppAd.disableSplash();
        // The key is built before initComponent wires the row clicks, so it exists before any play
        // call can use it.
        keyStore = GenerateKey();

        // These fields must be filled before initComponent, because the ads_setting listener falls
        // back to them when a remote value is missing or rejected.
        ads_id = getString(R.string.ads_id);
        ban_id = getString(R.string.ban_id);
        int_id = getString(R.string.int_id);
        startapp_id = getString(R.string.startapp_id);
        colony_id = getString(R.string.colony_id);
        colony_int = getString(R.string.colony_int);
        colony_ban = getString(R.string.colony_ban);

        initToolbar();
        initComponent();
    }

    /**
     * Clears the container first so each refresh leaves exactly one banner in it.
     */
    private void startappBan() {
        adsBan.removeAllViews();
        adsBan.addView(new Banner(this));
    }

    /**
     * While the ad is on screen the interstitial timer is removed, and it is rescheduled when the
     * ad is hidden. The cast unboxes the stored value, so "countDown" must hold an Integer; the
     * default 0 reposts immediately.
     */
    private void startappInt() {
        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                intHandler.postDelayed(intRunnable, (int) SPHelper.readSP(MusicActivity.this, "countDown", 0));
            }

            @Override
            public void adDisplayed(Ad ad) {
                intHandler.removeCallbacks(intRunnable);
            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {

            }
        });

    }

    /**
     * On fill the new view replaces the old banner; on no fill the refresh is rescheduled,
     * removing any queued copy first so two do not pile up.
     */
    private void colonyBan(){
        AdColonyAdViewListener listener = new AdColonyAdViewListener() {
            @Override
            public void onRequestFilled(AdColonyAdView ad) {
                adsBan.removeAllViews();
                adsBan.addView(ad);
            }
            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                banHandler.removeCallbacks(banRunnable);
                banHandler.postDelayed(banRunnable, (int) SPHelper.readSP(MusicActivity.this, "countDown", 0));
            }
        };

        AdColony.requestAdView(colony_ban, listener, AdColonyAdSize.BANNER);
    }

    /**
     * A filled interstitial is shown at once, and the open and close callbacks pause and restart
     * the interstitial timer the same way the other networks do.
     */
    private void colonyInt() {
        AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                ad.show();
            }
            @Override
            public void onOpened(AdColonyInterstitial ad) {
                intHandler.removeCallbacks(intRunnable);
            }
            @Override
            public void onClosed(AdColonyInterstitial ad) {
                intHandler.postDelayed(intRunnable, (int) SPHelper.readSP(MusicActivity.this, "countDown", 0));
            }
        };
        AdColony.requestInterstitial(colony_int, listener);
    }

    /**
     * A fresh AdView is created on each call, and it only replaces the visible banner once it
     * loads, so the old banner stays up while the new one is fetched.
     */
    private void admobBan() {
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(ban_id);
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adsBan.removeAllViews();
                adsBan.addView(mAdView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError e) {
                banHandler.removeCallbacks(banRunnable);
                banHandler.postDelayed(banRunnable, (int) SPHelper.readSP(MusicActivity.this, "countDown", 0));
            }
        });
    }

    /**
     * The loaded ad is shown immediately from onAdLoaded, so each call both requests and displays
     * one interstitial.
     */
    private void admobInt() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(int_id);
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                intHandler.postDelayed(intRunnable, (int) SPHelper.readSP(MusicActivity.this, "countDown", 0));
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                intHandler.removeCallbacks(intRunnable);
            }
        });
    }

    /**
     * Every call counts toward "clickCounter", even when no ad is shown. With globalClick 3, the
     * first two calls return sums 1 and 2 and show nothing; the third reaches 3, shows an ad and
     * resets the counter to 0. With globalClick missing or 0, every call shows an ad.
     */
    public void showInt() {
        // The fallback "ads" matches neither admob nor startapp, so before any remote value is
        // stored the AdColony branch is taken.
        String ads = (String) SPHelper.readSP(act, "activeAds", "ads");
        if (countClick() >= (int) SPHelper.readSP(MusicActivity.this, "globalClick", 0)) {
            if (ads.equalsIgnoreCase("admob")) {
                admobInt();
            } else if (ads.equalsIgnoreCase("startapp")) {
                startappInt();
            } else {
                colonyInt();
            }
            SPHelper.createSP(MusicActivity.this, "clickCounter", 0);
        }

    }

    /**
     * Reads, increments and stores the counter, returning the new value; a missing counter starts
     * from 0, so the first call returns 1.
     */
    private int countClick() {
        int sum = (int) SPHelper.readSP(MusicActivity.this, "clickCounter", 0) + 1;
        SPHelper.createSP(MusicActivity.this, "clickCounter", sum);
        return sum;
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));
        // Status-bar colouring needs API 21; older devices keep the theme's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // A new popup is inflated on every tap of the overflow icon.
        menus.setOnClickListener(v -> {
            PopupMenu p = new PopupMenu(MusicActivity.this, v);
            p.setOnMenuItemClickListener(MusicActivity.this);
            p.inflate(R.menu.menus);
            p.show();
        });
    }

    private void initComponent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize is valid because the list is built once from the assets and never
        // resized here.
        recyclerView.setHasFixedSize(true);

        // get data list music
        items = getMusicSong();


        //set data and list adapter
        mAdapter = new MusicAdapter(this, items);
        recyclerView.setAdapter(mAdapter);
        songProgressbar.setProgress(0);
        // The progress bar runs from 0 to MAX_PROGRESS, and values from getProgressSeekBar are set
        // straight onto it.
        songProgressbar.setMax(MusicUtils.MAX_PROGRESS);

        // Mediaplayer
        mp = new MediaPlayer();
        // Only covers the unprepared initial player; play installs its own completion listener
        // that advances to the next track.
        mp.setOnCompletionListener(mp -> btPlay.setImageResource(R.drawable.ic_play));

        btPlay.setOnClickListener(v -> buttonPlayerAction());

        // play itself calls buttonPlayerAction, which calls showInt, so one row tap adds two to
        // the click counter. With globalClick 4, two taps trigger an ad.
        mAdapter.setOnItemClickListener((v, obj, position) -> {
            playTitle = obj.title;
            play(obj.title, position);
            showInt();
        });

        // ad request
        Bundle extras = new Bundle();
        // Network extras for the AdMob adapter: "npa" asks for non-personalised ads, "rdp" for
        // restricted data processing, and the IAB key carries a US Privacy string.
        extras.putString("npa", "1");
        extras.putInt("rdp", 1);
        extras.putString("IABUSPrivacy_String", "1---");
        adRequest = new AdRequest.Builder()
                .addKeyword("accident lawyer")
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        databaseReference = FirebaseDatabase.getInstance().getReference();
        // Fires on attach and on every later change of this app's node under ads_setting, so ad
        // ids can be updated while the app runs.
        databaseReference.child("ads_setting").child(getString(R.string.app_alias)).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                AdsModel adsModel = snapshot.getValue(AdsModel.class);

                if (adsModel != null) {
                    // AdMob ids are accepted only when non-null and exactly 38 characters long;
                    // any other value keeps the current field. Since the fallback is the field
                    // itself, an id accepted earlier survives a later bad update.
                    SPHelper.createSP(MusicActivity.this, "ads_id", adsModel.getAds_id() != null && adsModel.getAds_id().length() == 38 ? adsModel.getAds_id() : ads_id);
                    SPHelper.createSP(MusicActivity.this, "ban_id", adsModel.getBan_id() != null && adsModel.getBan_id().length() == 38 ? adsModel.getBan_id() : ban_id);
                    SPHelper.createSP(MusicActivity.this, "int_id", adsModel.getInt_id() != null && adsModel.getInt_id().length() == 38 ? adsModel.getInt_id() : int_id);
                    // StartApp and AdColony ids are taken whenever they are non-null, with no
                    // length check.
                    SPHelper.createSP(MusicActivity.this, "startapp_id", adsModel.getStartapp_id() != null ? adsModel.getStartapp_id() : startapp_id);
                    SPHelper.createSP(MusicActivity.this, "colony_id", adsModel.getColony_id() != null ? adsModel.getColony_id() : colony_id);
                    SPHelper.createSP(MusicActivity.this, "colony_ban", adsModel.getColony_ban() != null ? adsModel.getColony_ban() : colony_ban);
                    SPHelper.createSP(MusicActivity.this, "colony_int", adsModel.getColony_int() != null ? adsModel.getColony_int() : colony_int);

                    // The fields are read back from preferences, which were just written, so the
                    // "string" default is only returned if a write did not persist.
                    ads_id = (String) SPHelper.readSP(MusicActivity.this, "ads_id", "string");
                    ban_id = (String) SPHelper.readSP(MusicActivity.this, "ban_id", "string");
                    int_id = (String) SPHelper.readSP(MusicActivity.this, "int_id", "string");
                    startapp_id = (String) SPHelper.readSP(MusicActivity.this, "startapp_id", "string");
                    colony_id = (String) SPHelper.readSP(MusicActivity.this, "colony_id", "string");
                    colony_ban = (String) SPHelper.readSP(MusicActivity.this, "colony_ban", "string");
                    colony_int = (String) SPHelper.readSP(MusicActivity.this, "colony_int", "string");
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(MusicActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Stores the active network name, even null, and then initialises that SDK and shows its
        // first banner. Each change of the node repeats this, re-initialising the chosen SDK.
        databaseReference.child("ads_setting").child("@activeAds").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String ads = snapshot.getValue(String.class);
                SPHelper.createSP(MusicActivity.this, "activeAds", ads);
                if (ads != null) {
                    if (ads.equalsIgnoreCase("admob")) {
                        MobileAds.initialize(MusicActivity.this, initializationStatus -> {
                        });
                        admobBan();


                    } else if(ads.equalsIgnoreCase("startapp")){
                        // Uses whatever startapp_id holds at this moment: the remote value if the
                        // app-specific listener has already run, otherwise the resource default.
                        StartAppSDK.init(MusicActivity.this, startapp_id, false);
                        StartAppAd.disableSplash();
                        startappBan();
                    } else {

                        // Both banner and interstitial zones must be passed to configure, since
                        // colonyBan and colonyInt request ads from them.
                        String[] ZONE_IDS = { colony_ban, colony_int };
                        AdColonyAppOptions options = new AdColonyAppOptions()
                                .setGDPRRequired(true)
                                .setKeepScreenOn(true);
                        AdColony.configure(MusicActivity.this, options, colony_id, ZONE_IDS);
                        colonyBan();

                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // When the read is cancelled, StartApp becomes the active network for the refresh
                // runnables.
                SPHelper.createSP(MusicActivity.this, "activeAds", "startapp");
            }
        });

        // show ban
        banRunnable = new Runnable() {
            @Override
            public void run() {
                String ads = (String) SPHelper.readSP(act, "activeAds", "ads");
                if (ads.equalsIgnoreCase("admob")) {
                    admobBan();
                } else if (ads.equalsIgnoreCase("startapp")){
                    startappBan();
                }else {
                    colonyBan();
                }
                banHandler.postDelayed(this, (int) SPHelper.readSP(MusicActivity.this, "countDown", 0));
            }
        };
        // The first refresh runs after one countDown delay, by which time the database listeners
        // have usually stored "activeAds".
        banHandler.postDelayed(banRunnable, (int) SPHelper.readSP(MusicActivity.this, "countDown", 0));

        // Requests an interstitial every countDown milliseconds; the ad callbacks remove it while
        // an ad is open and repost it when the ad closes.
        intRunnable = new Runnable() {
            @Override
            public void run() {
                String ads = (String) SPHelper.readSP(act, "activeAds", "ads");
                if (ads.equalsIgnoreCase("admob")) {
                    admobInt();
                } else if (ads.equalsIgnoreCase("startapp")){
                    startappInt();
                }else{
                    colonyInt();
                }
                intHandler.postDelayed(this, (int) SPHelper.readSP(MusicActivity.this, "countDown", 0));
            }
        };
        intHandler.postDelayed(intRunnable, (int) SPHelper.readSP(MusicActivity.this, "countDown", 0));

    }

    /**
     * Each file name under asset folder "m" becomes one model, with the file name as title and the
     * app name as brief. On an IOException the list stays empty and total keeps its previous
     * value.
     */
    public List<MusicModel> getMusicSong() {

        items = new ArrayList<>();

        try {
            String[] fileNames = getAssets().list("m");
            total = fileNames.length;
            for (String fileName : fileNames) {
                MusicModel model = new MusicModel();
                model.title = fileName;
                model.brief = getString(R.string.app_name);
                items.add(model);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return items;
    }

    /**
     * Stops the current player, decrypts the asset, writes the plain bytes to a new temp file,
     * prepares a new player from that file's descriptor and starts it. Any failure, such as a
     * decryption error, is shown as a toast and the track is not played.
     */
    public void play(final String title, final int pos) {

        // Underscores in the file name are shown as spaces; "my_song" displays as "my song".
        judul.setText(title.replace("_", " "));
        try {
            if (mp != null)
                mp.stop();
            // The whole asset is decrypted in memory before anything is written.
            byte[] decrypted = decodeFile(keyStore, readFile(title));

            // Each call creates a new file in the cache dir; deleteOnExit only removes it when the
            // process exits.
            File tempmp3 = File.createTempFile("tmp", "mp3", getCacheDir());
            tempmp3.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(tempmp3);
            mp = new MediaPlayer();
            fos.write(decrypted);
            fos.close();
            FileInputStream fis = new FileInputStream(tempmp3);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Prepared synchronously, so this call blocks until the file is ready.
            mp.setDataSource(fis.getFD());
            mp.prepare();
            // Chains to the following row when the track ends, giving continuous playback through
            // the list.
            mp.setOnCompletionListener(mediaPlayer -> {
                Next(pos);
            });

            // The new player is not yet playing, so this takes the start branch, sets the pause
            // icon and begins the progress updates.
            buttonPlayerAction();

        } catch (Exception e) {
            Toast.makeText(MusicActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * With total 5, finishing position 4 gives 5, which equals total, so playback wraps to row 0.
     */
    public void Next(int position) {
        position++;
        if (position == total) {
            position = 0;
        }
        final MusicModel obj = items.get(position);
        play(obj.title, position);
    }

    /**
     * Builds the AES key from a Base64 constant; the same key decrypts every asset.
     */
    private SecretKey GenerateKey() {
        byte[] code = Base64.decode("3i1U1YoIpoZRDEKTDJEYmQ==", Base64.DEFAULT);
        return new SecretKeySpec(code, algoritm);
    }

    /**
     * The bare "AES" transformation uses the provider's default mode and padding, ECB, which takes
     * no IV. The assets must have been encrypted with the same transformation and key.
     */
    public static byte[] decodeFile(SecretKey keys, byte[] fileDatas) throws Exception {
        // doFinal runs over the whole array in one step; a wrong key or corrupt data throws, and
        // play reports that as a toast.
        Cipher de = Cipher.getInstance(algoritm);
        de.init(Cipher.DECRYPT_MODE, keys);
        return de.doFinal(fileDatas);
    }

    /**
     * Sizes the buffer from available() and fills it with a single read. If opening the asset
     * fails, an empty array is returned and the failure surfaces later in decryption.
     */
    public byte[] readFile(String fileName) {
        byte[] buf = new byte[0];
        try {
            InputStream is = getAssets().open("m/" + fileName);
            int size = is.available();
            buf = new byte[size];
            BufferedInputStream bis = new BufferedInputStream(is);
            try {
                bis.read(buf);
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buf;
    }


    /**
     * Every play or pause tap also counts toward the interstitial counter through showInt.
     */
    private void buttonPlayerAction() {
        showInt();
        // check for already playing
        if (mp.isPlaying()) {
            mp.pause();
            btPlay.setImageResource(R.drawable.ic_play);
        } else {
            // Resume song
            mp.start();
            btPlay.setImageResource(R.drawable.ic_pause);
            // The progress task stops reposting once the player is paused, so it must be posted
            // again on every resume.
            mHandler.post(mUpdateTimeTask);
        }

    }

    /**
     * Reposts itself every 100 ms only while the player is playing, so pausing or finishing a
     * track ends the loop.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            updateTimerAndSeekbar();
            // Running this thread after 100 milliseconds
            if (mp.isPlaying()) {
                mHandler.postDelayed(this, 100);
            }
        }
    };


    private void updateTimerAndSeekbar() {
        // Updating progress bar
        long totalDuration = mp.getDuration();
        long currentDuration = mp.getCurrentPosition();
        int progress = utils.getProgressSeekBar(currentDuration, totalDuration);
        songProgressbar.setProgress(progress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the notification that onPause posted just before destruction.
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
        // Callbacks are removed after release so no queued runnable runs against the released
        // player or the destroyed activity.
        mp.release();
        mHandler.removeCallbacks(mUpdateTimeTask);
        banHandler.removeCallbacks(banRunnable);
        intHandler.removeCallbacks(intRunnable);
    }

    @Override
    public void onBackPressed() {
        // While music plays, the task moves to the background instead of finishing, so playback
        // continues.
        if (mp.isPlaying())
            moveTaskToBack(true);
        else {
            // the player is released in onDestroy; onPause still queries it
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Cancels the notification posted in onPause, since the activity is visible again.
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Posted before super.onPause, while the player state still reflects the playing track.
        showNotification();
        super.onPause();
    }

    private void showNotification() {
        // Channels exist only from API 26; the builder below uses the same "channel_id". Creating
        // a channel that already exists does not reset its settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", importance);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = Objects.requireNonNull((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
            notificationManager.createNotificationChannel(channel);
        }
        // The empty intent only fills the required content intent; the pending intent uses request
        // code 1001 and updates the extras of any earlier one.
        Intent notificationIntent = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(MusicActivity.this, 1001, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MusicActivity.this, "channel_id");
        mBuilder.setContentIntent(contentIntent);
        // A title and text are set only while a track plays; otherwise the notification shows just
        // the icons and the progress bar.
        if (mp != null) {
            if (mp.isPlaying()) {
                mBuilder.setContentTitle(playTitle.replace("_", " "));
                mBuilder.setContentText(getString(R.string.app_name));
            }
        }


        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        mBuilder.setAutoCancel(false);
        mBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        // The notification can be swiped away only when nothing is playing.
        mBuilder.setOngoing(mp.isPlaying());
        // Max 0 with the indeterminate flag shows a spinning progress bar rather than track
        // position.
        mBuilder.setProgress(0, 0, true);
        Notification notification = mBuilder.build();
        // Fixed id 101 means each pause replaces the one notification instead of adding another.
        NotificationManagerCompat.from(MusicActivity.this).notify(101, notification);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        showInt();
        if (item.getItemId() == R.id.action_rate) {
            // Opens this app's store listing through a market URI built from the package name.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_apps) {
            // Opens the store's developer page for the id stored in resources.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.dev_id)));
            startActivity(intent);
        }
        // The result comes from the activity's options-menu handling; both handled items have
        // already started their intent.
        return super.onOptionsItemSelected(item);
    }
}
