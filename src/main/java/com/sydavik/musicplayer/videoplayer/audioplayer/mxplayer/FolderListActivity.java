/*
 * Lists the device's video or audio files grouped by parent folder. From this screen the user can
 * open a folder, switch between video and audio, switch between a grid and a list layout, and
 * start cropping a picked video. Each refresh (on resume, tab change, menu action or return from a
 * folder) queries MediaStore into mediaCursor. buildFolders then groups those rows into the static
 * folderList and the parallel folderSongs, and sets a new FolderAdapter. isVideoMode picks which
 * query refreshFolders runs, while mediatype picks the columns buildFolders reads and the requery
 * after a folder screen returns; the tab listener sets both. The layout choice lives in the static
 * isListLayout and in shared preferences, and the scroll position saved on pause is restored after
 * the next rebuild.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.e;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.videoCropperResize.VideoCropActivity;

import java.io.File;
import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import ads.ui.ActivityClickListener;
import ads.ui.FolderAdListener;
import ads.ui.FolderMenuListener;
import ads.ui.NavigationClickListener;
import ads.ui.PickVideoChooserListener;
import ads.ui.PickVideoIntentListener;
import ads.ui.VideoPickResultCallback;
import advert.Ads;
import advert.InterstitialAdHelper;
import advert.NativeAds;
import app.ads.nativeview.CropCutBottomSheetDialog;
import app.ads.nativeview.ExitDialog;
import utils.UriPathHelper;
import adapters.FolderAdapter;
import listeners.ItemClickHelper;
import callbacks.AdCallback;
import model.FolderInfo;
import model.VideoItem;

public class FolderListActivity extends f.d_2 implements AdCallback {

    /**
     * Request code checked in onActivityResult: a result with this code and non-null data turns
     * the chosen file's URI into input and output paths and opens the crop screen.
     */
    public static final int REQUEST_CODE_DEVICE_URI = 509;
    /**
     * Static, so the video or audio choice outlives this activity instance. refreshFolders reads
     * it to pick the query and toolbar title; the tab listener and the audio and video menu items
     * write it.
     */
    public static boolean isVideoMode = true;
    /**
     * Mirrors the saved "listlayoutBool" preference: onCreate sets it to true when the preference
     * is true, and the layout menu item flips it before saving it back.
     */
    public static boolean isListLayout = false;
    /**
     * Static reference to the tab view found in onCreate; the audio and video menu items fetch
     * tabs 1 and 0 from it.
     */
    public static TabLayout tabLayout;
    /**
     * Static and rebuilt from scratch by every buildFolders call. Index i here describes the same
     * folder as folderSongs.get(i), so click and long-click positions index both lists.
     */
    public static ArrayList<FolderInfo> folderList;
    /**
     * One list of items per folder, in the order the folders were first met in the cursor.
     */
    public static ArrayList<ArrayList<VideoItem>> folderSongs;
    public Ads adManager;
    public CircleIndicator circleIndicator;
    public ConstraintLayout constraintSongOne, constraintSongTwo;
    /**
     * Set to "video" or "audio" in this class. buildFolders uses contains("audio") to choose audio
     * column names; any other value reads the video columns.
     */
    public String mediatype;
    public ExitDialog exitDialog;
    public CropCutBottomSheetDialog cropCutDialog;
    /**
     * Request code 100, used when the crop screen is started from onActivityResult.
     */
    public final int requestCode;
    public final e videoPickLauncher;
    public String selectedFileName;
    /**
     * scrollPosition is saved in onPause and before a requery on return from a folder, and
     * buildFolders reads it back. clickCount counts folder taps and goes back to 0 once it reaches
     * 7.
     */
    public int scrollPosition = 0, clickCount = 0;
    public Toolbar toolbar;

    public Bundle extras;
    public FolderAdapter folderAdapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Cursor from the latest query. buildFolders reads it to the end and closes it, so every
     * rebuild needs a fresh query first.
     */
    public Cursor mediaCursor;
    /**
     * Row count of mediaCursor, taken right after the query; when it is 0 buildFolders skips
     * reading and shows the empty message.
     */
    public int itemCount;
    public RecyclerView folderRecycler;
    public FrameLayout adContainer;
    public TextView adsLabel;
    public Button cutVideo;


    public SharedPreferences preferences;
    /**
     * Set in onCreateOptionsMenu. The layout toggle changes its icon, so the menu must exist
     * before that item is handled.
     */
    public MenuItem layoutMenuItem;

    /**
     * Sets requestCode and registers videoPickLauncher during construction, before onCreate runs;
     * the callback is given this activity.
     */
    public FolderListActivity() {
        requestCode = 100;
        // registers the activity-result launcher for picking a video
        d.c_2 contract = new d.c_2();
        VideoPickResultCallback callback = new VideoPickResultCallback(this);
        String key = "activity_rq#" + w.getAndIncrement();
        videoPickLauncher = x.c(key, this, contract, callback);
    }

    /**
     * Groups the rows of mediaCursor into folders keyed by parent path, then shows either the
     * folders or the empty message. Callers must set mediaCursor and itemCount first, as
     * queryAudioFiles and queryVideoFiles do.
     */
    @SuppressLint("Range")
    public final void buildFolders() {
        folderSongs = new ArrayList<>();
        folderList = new ArrayList<FolderInfo>();
        if (mediaCursor != null && itemCount > 0) {

            int folderCount = 0;
            while (this.mediaCursor.moveToNext()) {
                FolderInfo folderInfo = new FolderInfo();

                VideoItem mediaFile = new VideoItem();
                String mediaPath;
                String mediaName;
                long mediasize;

                // Column names follow mediatype, not isVideoMode, so mediatype has to match the
                // table that filled the cursor.
                if (mediatype.contains("audio")) {
                    mediaPath = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    mediaName = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                    mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.Audio.Media._ID));
                    mediasize = mediaCursor.getLong(mediaCursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                } else {
                    mediaPath = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    mediaName = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                    mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.Video.Media._ID));
                    mediasize = mediaCursor.getLong(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));

                }
                mediaFile.size = mediasize;
                // Reads "duration" by its shared MediaColumns name, which is the same for audio
                // and video rows.
                int durationCol = mediaCursor.getColumnIndex(MediaStore.MediaColumns.DURATION);
                mediaFile.duration = mediaCursor.getInt(durationCol);
                mediaFile.fileName = mediaFile.title = mediaName;
                mediaFile.path = mediaPath;
                // Strips "/" plus the display name to get the parent folder:
                // "/storage/emulated/0/Movies/clip.mp4" with name "clip.mp4" gives
                // "/storage/emulated/0/Movies".
                String folderPath = mediaPath.replace("/" + mediaName, "");

                folderInfo.path = folderPath;
                mediaFile.folderPath = folderPath;

                // Takes the text after the last slash as the folder name, so the example gives
                // "Movies". With no slash, lastIndexOf returns -1 and substring(0) keeps the whole
                // string.
                int lastSlash = folderPath.lastIndexOf("/");
                String folderName = folderPath.substring(lastSlash + 1);

                mediaFile.folderName = folderName;
                folderInfo.name = folderName;
                // Linear scan for a folder with the same parent path; after the loop folderIndex
                // equals folderList.size() exactly when no match was found, which the check below
                // relies on. Cost is quadratic in the number of distinct folders.
                int folderIndex = 0;
                while (true) {
                    if (folderIndex >= folderList.size()) {
                        break;

                    } else if (!folderList.get(folderIndex).path.equals(folderInfo.path)) {
                        folderIndex++;
                    } else {
                        // Existing folder: count, size and duration accumulate, so two files of 10
                        // and 20 bytes in one folder give totalSize 30.
                        FolderInfo folder = folderList.get(folderIndex);
                        folder.fileCount = folder.fileCount + 1;
                        folder.totalSize = folder.totalSize + mediaFile.size;
                        folder.totalDuration = folder.totalDuration + mediaFile.duration;
                        folderSongs.get(folderIndex).add(mediaFile);
                        break;
                    }
                }
                // New folder: its list is appended at index folderCount, which always equals the
                // index the FolderInfo gets in folderList, so folderSongs.get(i) stays paired with
                // folderList.get(i). The adapter position and the click handler depend on that
                // pairing.
                if (folderIndex >= folderList.size()) {
                    folderSongs.add(new ArrayList<VideoItem>());
                    folderSongs.get(folderCount).add(mediaFile);
                    folderCount++;
                    // A new folder's totals start from its first file's size and duration.
                    folderInfo.totalSize = folderInfo.totalSize + mediaFile.size;
                    folderInfo.totalDuration = folderInfo.totalDuration + mediaFile.duration;
                    folderList.add(folderInfo);

                }

            }


        }
        // Every row has been read: the managed cursor is released now, not kept open until the
        // activity is destroyed.
        if (mediaCursor != null) {
            stopManagingCursor(mediaCursor);
            mediaCursor.close();
        }

        // folderList was just created above, so the size check alone decides between the list and
        // the empty message.
        if (folderList != null && folderList.size() > 0) {

            findViewById(R.id.empty_message).setVisibility(View.GONE);
            this.folderRecycler.setVisibility(View.VISIBLE);
            // A new adapter over the fresh folderList is set on every rebuild.
            folderAdapter = new FolderAdapter(this, folderList);
            this.folderRecycler.setAdapter(folderAdapter);
            // Restores the position saved from the linear layout manager; a position of 0 or out of
            // range leaves the list at the top.
            if (scrollPosition > 0 && scrollPosition < folderList.size())
                folderRecycler.getLayoutManager().n0(scrollPosition);
        } else {
            folderRecycler.setVisibility(View.GONE);
            findViewById(R.id.empty_message).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles two results. A picked file under REQUEST_CODE_DEVICE_URI opens the crop screen, and
     * a successful return from a folder screen (1002) requeries the current media. Other request
     * codes, and 509 with null data, only reach the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultIntentData) {
        super.onActivityResult(requestCode, resultCode, resultIntentData);
        if (requestCode == REQUEST_CODE_DEVICE_URI && resultIntentData != null) {
            try {
                Uri selectedFileUri = resultIntentData.getData();

                // get filename to create output filename
                selectedFileName = UriPathHelper.getFileName(getApplicationContext(), selectedFileUri);
                // Output goes to a "SmartMediaPlayer" folder inside the public Downloads
                // directory, under the picked file's own name; mkdir creates only that last folder
                // level.
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                        File.separator + "SmartMediaPlayer" + File.separator;
                File outputFolder = new File(path);
                if (!outputFolder.exists()) {
                    outputFolder.mkdir();
                }
                String outputFilePath = path + selectedFileName;

                // The pick dialog is closed before the crop screen starts. Any exception in this
                // block, from the path lookup to starting the activity, ends in the toast and no
                // crop screen opens.
                cropCutDialog.dismiss();

                Intent cropIntent = new Intent(FolderListActivity.this, VideoCropActivity.class);
                cropIntent.putExtra("VIDEO_CROP_INPUT_PATH", UriPathHelper.getPath(FolderListActivity.this, selectedFileUri));
                cropIntent.putExtra("VIDEO_CROP_OUTPUT_PATH", outputFilePath);
                cropIntent.putExtra("VIDEO_CROP_File_NAME", selectedFileName);
                cropIntent.putExtra("VIDEO_CROP_URI", selectedFileUri.toString());
                startActivityForResult(cropIntent, this.requestCode);
            } catch (Exception e) {
                Toast.makeText(this, "Can't open this video", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Position captured before the requery, so buildFolders can scroll back to it.
            scrollPosition = this.linearLayoutManager.K0();

            // Chooses by mediatype, which the tabs (also selected by the menu) keep in step with
            // isVideoMode.
            if (mediatype.contains("video"))

                queryVideoFiles();
            else
                queryAudioFiles();
        }
    }

    /**
     * Sets up the toolbar, reads the saved layout, creates the two tabs and wires the folder
     * click, tab and crop handlers. No folders are loaded here; onResume triggers the first query.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_folder_list);
        adManager = Ads.getInstance(FolderListActivity.this);
        exitDialog = new ExitDialog(this);
        Intent intent = getIntent();
        String action = intent.getAction();


        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            new File(data.getPath());

        }

        this.toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        x().x(this.toolbar);
        f.a_2 actionBar = y();
        actionBar.q(true);
        actionBar.m(false);
        actionBar.p();

        // adjust toolbar spacing and relayout
        toolbar.E = 40;
        toolbar.G = 0;
        toolbar.F = 0;
        toolbar.H = 0;
        toolbar.requestLayout();
        toolbar.setPaddingRelative(0, 0, 0, 0);
        this.folderRecycler = (RecyclerView) findViewById(R.id.folderListView);

        this.constraintSongOne = (ConstraintLayout) findViewById(R.id.constraintSongOne);
        this.constraintSongTwo = (ConstraintLayout) findViewById(R.id.constraintSongTwo);
        this.circleIndicator = (CircleIndicator) findViewById(R.id.indicator);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        adContainer = findViewById(R.id.frameLayout);
        adsLabel = findViewById(R.id.adsText);
        cutVideo = findViewById(R.id.cutVideo);

        this.linearLayoutManager = new LinearLayoutManager(LinearLayout.VERTICAL);
        this.constraintSongOne.setOnClickListener(new ActivityClickListener(this, 0));
        this.constraintSongTwo.setOnClickListener(new NavigationClickListener(this, 0));

        // A three-column grid is used unless the "listlayoutBool" preference written by
        // saveLayoutPreference is true.
        preferences = getSharedPreferences("mypref", MODE_PRIVATE);
        boolean savedListLayout = preferences.getBoolean("listlayoutBool", false);
        if (savedListLayout) {
            isListLayout = true;
            this.folderRecycler.setLayoutManager(this.linearLayoutManager);

        } else {
            this.folderRecycler.setLayoutManager(new GridLayoutManager(3));
        }
        this.extras = getIntent().getExtras();
        // A start without extras (a view intent) opens the video folders.
        this.mediatype = extras == null ? "video" : extras.getString("MEDIA_TYPE", "video");


        // add the video tab and its view, selecting it if it is the first tab
        TabLayout.f_2 videoTab = tabLayout.g();
        videoTab.b("Video Songs");
        ArrayList<TabLayout.f_2> videoTabs = tabLayout.q;
        boolean noVideoTabs = videoTabs.isEmpty();
        int videoPosition = videoTabs.size();
        if (videoTab.g != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        videoTab.d = videoPosition;
        videoTabs.add(videoPosition, videoTab);
        int videoTabCount = videoTabs.size();
        int videoSelected = -1;
        for (int index = videoPosition + 1; index < videoTabCount; index++) {
            if (videoTabs.get(index).d == tabLayout.p) {
                videoSelected = index;
            }
            videoTabs.get(index).d = index;
        }
        tabLayout.p = videoSelected;
        TabLayout.h_2 videoTabView = videoTab.h;
        videoTabView.setSelected(false);
        videoTabView.setActivated(false);
        int videoViewIndex = videoTab.d;
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // When both checks hold, width 0 with weight 1 gives each tab an equal share of the space;
        // otherwise each tab wraps its content.
        if (tabLayout.R == 1 && tabLayout.O == 0) {
            videoParams.width = 0;
            videoParams.weight = 1.0F;
        } else {
            videoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            videoParams.weight = 0.0F;
        }
        tabLayout.s.addView(videoTabView, videoViewIndex, videoParams);
        // a() is called only for a tab added to an empty list, which here is the video tab.
        if (noVideoTabs) {
            videoTab.a();
        }

        // add the audio tab and its view, selecting it if it is the first tab
        TabLayout.f_2 audioTab = tabLayout.g();
        audioTab.b("Audio Songs");
        ArrayList<TabLayout.f_2> audioTabs = tabLayout.q;
        boolean noAudioTabs = audioTabs.isEmpty();
        int audioPosition = audioTabs.size();
        if (audioTab.g != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        audioTab.d = audioPosition;
        audioTabs.add(audioPosition, audioTab);
        int audioTabCount = audioTabs.size();
        int audioSelected = -1;
        for (int index = audioPosition + 1; index < audioTabCount; index++) {
            if (audioTabs.get(index).d == tabLayout.p) {
                audioSelected = index;
            }
            audioTabs.get(index).d = index;
        }
        tabLayout.p = audioSelected;
        TabLayout.h_2 audioTabView = audioTab.h;
        audioTabView.setSelected(false);
        audioTabView.setActivated(false);
        int audioViewIndex = audioTab.d;
        LinearLayout.LayoutParams audioParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (tabLayout.R == 1 && tabLayout.O == 0) {
            audioParams.width = 0;
            audioParams.weight = 1.0F;
        } else {
            audioParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            audioParams.weight = 0.0F;
        }
        tabLayout.s.addView(audioTabView, audioViewIndex, audioParams);
        if (noAudioTabs) {
            audioTab.a();
        }

        tabLayout.setTabGravity(0);

        this.circleIndicator.b(2, 0);
        this.circleIndicator.a(0);
        // A long press builds a bottom sheet from bottom_menu with the folder's name and a
        // FolderMenuListener that holds the pressed view and position.
        ItemClickHelper touchListener = new ItemClickHelper(this, this.folderRecycler,
                new ItemClickHelper.ItemClickListener() {
                    @Override
                    public void onLongClick(View view, int position) {
                        String folderName = folderList.get(position).name;
                        com.cocosw.bottomsheet.h_2.c_2 bottomSheet = new com.cocosw.bottomsheet.h_2.c_2(FolderListActivity.this);
                        bottomSheet.c = folderName;
                        MenuInflater inflater = new MenuInflater(FolderListActivity.this);
                        inflater.inflate(R.menu.bottom_menu, bottomSheet.a);
                        bottomSheet.d = new FolderMenuListener(FolderListActivity.this, view, position);
                        com.cocosw.bottomsheet.h_2 sheet = new com.cocosw.bottomsheet.h_2(FolderListActivity.this, bottomSheet.b);
                        sheet.z = bottomSheet;
                        sheet.show();
                    }

                    @Override
                    public void onClick(int position) {
                        FolderListActivity.this.clickCount++;

                        FolderInfo folder = folderList.get(position);
                        Intent intent = new Intent(FolderListActivity.this, VideoListActivity.class);
                        intent.putExtra("FOLDER_ITEMS", folderSongs.get(position));
                        FolderListActivity.this.startActivityForResult(intent, 1002);

                        Ads.getFullScreenAds();
                        InterstitialAdHelper.showInterstitial(FolderListActivity.this, new FolderContinuation(),
                                FolderListActivity.this, "", Ads.bannerAdsEnabled);

                        // The seventh tap resets the counter to 0, so after each tap it reads 1 to
                        // 6 or 0.
                        if (FolderListActivity.this.clickCount >= 7) {
                            FolderListActivity.this.clickCount = 0;
                        }
                    }
                });
        this.folderRecycler.F.add(touchListener);
        tabLayout.setOnTabSelectedListener(new TabLayout.d_2() {
            @Override
            public void a() {

            }

            @Override
            public void b(TabLayout.f_2 tab) {
                if (tab.d == 0) {
                    isVideoMode = true;
                    mediatype = "video";
                    refreshFolders();
                    circleIndicator.a(0);
                } else if (tab.d == 1) {
                    isVideoMode = false;
                    // mediatype follows the tab, so a later requery loads the tab's media.
                    mediatype = "audio";
                    refreshFolders();

                    circleIndicator.a(1);
                }
            }

            @Override
            public void c() {

            }
        });
        // The dialog gets the two pick listeners. The cutVideo button shows it, and a handled 509
        // result dismisses it.
        cropCutDialog = new CropCutBottomSheetDialog(this,
                new PickVideoIntentListener(this), new PickVideoChooserListener(this));
        cutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropCutDialog.show();
            }
        });

    }

    /**
     * Handles menu actions. Layout, audio, video and refresh all end in refreshFolders; share,
     * rate and search leave the screen; network stream and view only show a toast.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_share) {
            final String appPackageName = getPackageName();
            String link = "Download " + getString(R.string.app_name) + " Play store app link: \nhttps://play.google.com/store/apps/details?id=" + appPackageName;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, link);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "smart video player");
            startActivity(Intent.createChooser(shareIntent, "Share..."));

            return true;
        } else if (itemId == R.id.action_layoutchange) {
            // Swaps the layout manager, flips isListLayout, sets the icon for the other layout and
            // saves the choice; the rebuild then sets a new adapter. The same linearLayoutManager
            // instance is reattached each time list mode comes back.
            if (isListLayout) {
                this.folderRecycler.setLayoutManager(new GridLayoutManager(3));
                isListLayout = false;
                layoutMenuItem.setIcon(R.drawable.listicon);
                saveLayoutPreference();
            } else if (!isListLayout) {
                this.folderRecycler.setLayoutManager(this.linearLayoutManager);
                isListLayout = true;
                layoutMenuItem.setIcon(R.drawable.grid);
                saveLayoutPreference();
            }
            refreshFolders();
            return true;
        } else if (itemId == R.id.action_audio) {
            isVideoMode = false;
            TabLayout.f_2 tabTwo = tabLayout.f(1);
            tabTwo.b("Audio Songs");
            tabTwo.a();
            refreshFolders();
            return true;
        } else if (itemId == R.id.action_video) {
            isVideoMode = true;
            TabLayout.f_2 tabOne = tabLayout.f(0);
            tabOne.b("Video Songs");
            tabOne.a();
            refreshFolders();

            return true;
        } else if ((itemId == R.id.action_rate_us)) {


            // Tries the store app's market URI first; if no activity handles it, the web URL for
            // the same package opens instead.
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());

            Intent gotoPlaystore = new Intent(Intent.ACTION_VIEW, uri);

            try {
                startActivity(gotoPlaystore);
            } catch (ActivityNotFoundException e) {
                Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri2));
            }
            return true;
        } else if (itemId == R.id.action_network_stream) {

            Toast.makeText(getApplicationContext(), "Network Stream", Toast.LENGTH_SHORT).show();

            return true;
        } else if (itemId == R.id.action_view) {
            Toast.makeText(getApplicationContext(), "View", Toast.LENGTH_SHORT).show();

            return true;
        } else if (itemId == R.id.action_refresh) {

            Toast.makeText(getApplicationContext(), "Refreshing", Toast.LENGTH_SHORT).show();
            refreshFolders();
            return true;

        } else if (itemId == R.id.action_search) {
            Intent intent = new Intent(this, VideoSearchResultsActivity.class);
            mediatype.contains("audio");

            startActivity(intent);
            return true;
        }
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Starts a native ad load, then refreshFolders, so every return to the foreground rebuilds the
     * folders from MediaStore.
     */
    @Override
    public final void onResume() {
        super.onResume();

        Ads.getNativeAds();
        NativeAds.loadNativeAd(this, Ads.nativeAdsEnabled, getString(R.string.native_folder_list),
                new FolderAdListener(this));

        refreshFolders();
    }

    /**
     * Sets the toolbar title and runs the query chosen by isVideoMode, which in turn rebuilds the
     * folder list.
     */
    public final void refreshFolders() {
        if (isVideoMode) {
            toolbar.setTitle("Video Folders");
            queryVideoFiles();
        } else {
            toolbar.setTitle("Audio Folders");
            queryAudioFiles();
        }
    }

    /**
     * Queries all audio rows on external storage with no selection and a null sort order, so
     * folders appear in the order the provider returns rows.
     */
    public final void queryAudioFiles() {
        System.gc();
        // managedQuery ties the cursor to this activity until buildFolders releases it. The
        // projection lists every column buildFolders reads, by name.
        this.mediaCursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "_display_name", "_size", "duration"}, null, null, null);
        // A count of 0 makes buildFolders skip reading and show the empty message.
        this.itemCount = this.mediaCursor.getCount();
        buildFolders();
    }

    /**
     * Same as queryAudioFiles but over the video table. The projection names match, so
     * buildFolders finds the same columns whichever constants it uses.
     */
    public final void queryVideoFiles() {
        System.gc();
        this.mediaCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "_display_name", "_size", "duration"}, null, null, null);
        this.itemCount = this.mediaCursor.getCount();
        buildFolders();
    }

    /**
     * The three ad callbacks are empty.
     */
    @Override
    public final void onAdShown() {

    }

    @Override
    public final void onAdClosed() {

    }

    @Override
    public final void onAdFailed() {

    }

    /**
     * Back shows the exit dialog instead of finishing the activity directly.
     */
    @Override
    public final void onBackPressed() {
        exitDialog.show();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.folders_list_menu, menu);
        this.layoutMenuItem = menu.findItem(R.id.action_layoutchange);

        return true;
    }


    /**
     * Dismisses either dialog that is still showing when the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(exitDialog.isShowing())
        {
            exitDialog.dismiss();
        }
        if (cropCutDialog.isShowing()) {
            cropCutDialog.dismiss();
        }
    }


    /**
     * Saves the position from linearLayoutManager for the next rebuild.
     */
    @Override
    public final void onPause() {
        super.onPause();
        scrollPosition = this.linearLayoutManager.K0();

    }


    /**
     * Writes the current isListLayout under "listlayoutBool" in "mypref". commit writes
     * synchronously, so a later onCreate reads the new value.
     */
    public final void saveLayoutPreference() {
        SharedPreferences.Editor editor = preferences.edit();

        if (isListLayout) {
            editor.putBoolean("listlayoutBool", true);

        }
        if (!isListLayout) {
            editor.putBoolean("listlayoutBool", false);
        }

        editor.commit();
    }
}
