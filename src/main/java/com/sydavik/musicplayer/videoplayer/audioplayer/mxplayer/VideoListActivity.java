/*
 * Shows one folder's videos, which arrive serialized in the FOLDER_ITEMS extra, sorted by
 * FileNameComparator. Taps and long presses on the recycler reach ItemClickHelper. A tap opens
 * VideoViewActivity with the same sorted list and the tapped index, so positions in the player
 * match this screen. A long press opens a bottom-sheet menu handled by VideoItemMenuListener. A
 * native ad is requested into this screen's ad views. showVideoProperties builds a MediaFileInfo
 * for the properties dialog.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import adapters.VideoAdapter;
import ads.ui.FileNameComparator;
import ads.ui.VideoItemMenuListener;
import ads.ui.VideoListAdListener;
import advert.Ads;
import advert.NativeAds;
import app.ads.nativeview.MediaFilePropertiesDialog;
import listeners.ItemClickHelper;
import model.MediaFileInfo;
import model.VideoItem;
import utils.ItemViewHelper;

/**
 * The videos of one folder (the FOLDER_ITEMS extra), sorted by name. A tap plays a video, a long
 * press opens its menu.
 */
public class VideoListActivity extends Activity {
    // 1 makes the next player onResume skip its paused-state restore once.
    public static int returnState;
    public int scrollPosition;
    /**
     * Kept as a field so the layout manager is reachable after onCreate.
     */
    public LinearLayoutManager linearLayoutManager;
    /**
     * Sorted in place right after it is read. The adapter and the player intent both use this one
     * list object.
     */
    public ArrayList<VideoItem> videoList;
    public VideoAdapter videoAdapter;
    /**
     * Looked up here for use outside onCreate.
     */
    public View progressView;
    public String shareUri;
    public ViewGroup nativeAdContainer;
    public View adLoadingView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // The extra must be present, because the sort and isEmpty calls below run on it unchecked.
        videoList = (ArrayList<VideoItem>) getIntent().getSerializableExtra("FOLDER_ITEMS");
        Collections.sort(videoList, new FileNameComparator());
        // With an empty folder the title keeps whatever text the layout sets.
        if (!videoList.isEmpty()) {
            ((TextView) findViewById(R.id.video_list_title)).setText(videoList.get(0).folderName);
        }
        progressView = findViewById(R.id.video_progress);
        nativeAdContainer = findViewById(R.id.video_ad_container);
        adLoadingView = findViewById(R.id.video_ad_loading);

        RecyclerView videoRecycler = findViewById(R.id.video_recycler);
        linearLayoutManager = new LinearLayoutManager(LinearLayout.VERTICAL);
        videoRecycler.setLayoutManager(linearLayoutManager);
        videoAdapter = new VideoAdapter(this, videoList);
        videoRecycler.setAdapter(videoAdapter);
        // The helper gets the recycler so it can map a touch to a child view and its adapter
        // position.
        videoRecycler.F.add(new ItemClickHelper(this, videoRecycler, new ItemClickHelper.ItemClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                com.cocosw.bottomsheet.h_2.c_2 bottomSheet = new com.cocosw.bottomsheet.h_2.c_2(VideoListActivity.this);
                bottomSheet.c = videoList.get(position).fileName;
                new MenuInflater(VideoListActivity.this).inflate(R.menu.video_item_menu, bottomSheet.a);
                // The menu listener gets the pressed view and its position in the sorted list.
                bottomSheet.d = new VideoItemMenuListener(VideoListActivity.this, view, position);
                com.cocosw.bottomsheet.h_2 sheet = new com.cocosw.bottomsheet.h_2(VideoListActivity.this, bottomSheet.b);
                sheet.z = bottomSheet;
                sheet.show();
            }

            @Override
            public void onClick(int position) {
                // The whole list goes along with the index, so the player can move to neighbouring
                // videos of this folder.
                Intent intent = new Intent(VideoListActivity.this, VideoViewActivity.class);
                intent.putExtra("FOLDER_ITEMS", videoList);
                intent.putExtra("ITEM_POSITION", position);
                startActivity(intent);
            }
        }));

        // Ads.nativeAdsEnabled is handed to NativeAds along with this screen's ad unit id.
        NativeAds.loadNativeAd(this, Ads.nativeAdsEnabled, getString(R.string.native_video_list),
                new VideoListAdListener(this));
        // The folder list requeries when it gets RESULT_OK back.
        setResult(RESULT_OK);
    }

    /**
     * Everything but the resolution comes from the VideoItem's fields. The file at video.path is
     * opened only to read its width and height.
     */
    public void showVideoProperties(VideoItem video) throws IOException {
        MediaFileInfo info = new MediaFileInfo();
        info.fileName = video.fileName;
        info.location = video.folderPath;
        info.duration = ItemViewHelper.formatTime(video.duration);
        // formatSize's result is turned into a String, since MediaFileInfo.size holds a String.
        info.size = ItemViewHelper.formatSize(video.size).toString();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(video.path);
        // Width and height are joined with a multiplication sign, for example "1920×1080".
        info.resolution = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + "×"
                + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // The retriever is released before the dialog is built, because only the two metadata
        // strings are kept.
        retriever.release();
        new MediaFilePropertiesDialog(this, info);
    }
}
