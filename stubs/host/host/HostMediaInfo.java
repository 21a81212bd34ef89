// Host stand-in for the phone's media decoder: metadata, a frame and playback of real files for Robolectric's MediaMetadataRetriever, MediaPlayer and VideoView shadows.
package host;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reads duration, size and the first frame of each file with ffprobe/ffmpeg and hands them to
 * Robolectric's shadows under every name the app opens the file by (path, file:// and content://
 * Uris, android.resource:// Uris of raw resources). Robolectric resets those shadows after each test,
 * so tests register in their setup; probes are cached per file version.
 * <p>
 * Robolectric's VideoView never decodes: {@link #prepare} and {@link #complete} play the decoder's
 * part (prepared and completion callbacks) and {@link #advance} moves the playback clock.
 */
public final class HostMediaInfo {
    /** What ffprobe/ffmpeg tell of one file. */
    static final class Info {
        int duration, width, height;
        // a video stream that is not cover art, an audio stream
        boolean video, audio;
        int[] frame;
        // {codec type, language} of each stream, in file order
        final List<String[]> tracks = new ArrayList<>();
    }

    private static final Map<String, Info> probes = new HashMap<>();
    private static final Map<String, File> sources = new HashMap<>();
    private static final Map<VideoView, MediaPlayer> players = new WeakHashMap<>();
    private static final Map<DataSource, Info> known = new HashMap<>();

    /** Registers a file under its path and its file:// Uri. */
    public static void register(File file) {
        register(file.getAbsolutePath(), file);
        register(Uri.fromFile(file.getAbsoluteFile()).toString(), file);
    }

    /** Registers a file under any name the app opens it by (a content:// or android.resource:// Uri). */
    public static void register(String source, File file) {
        Info info = probe(file);
        sources.put(source, file);
        DataSource ds = DataSource.toDataSource(source);
        known.put(ds, info);
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(info.duration));
        ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(info.duration, 0));
        if (info.frame == null) {
            return;
        }
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(info.width));
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(info.height));
        ShadowMediaMetadataRetriever.addFrame(ds, 0, Bitmap.createBitmap(info.frame, info.width, info.height, Bitmap.Config.ARGB_8888));
        // The shadow answers only the exact times it was given; a phone answers any time with the
        // nearest frame, so the one frame stands for every time.
        Map<DataSource, Map<Long, Bitmap>> frames = ReflectionHelpers.getStaticField(ShadowMediaMetadataRetriever.class, "frames");
        final Bitmap frame = frames.get(ds).get(0L);
        frames.put(ds, new HashMap<Long, Bitmap>() {
            @Override
            public Bitmap get(Object time) {
                return frame;
            }
        });
    }

    /**
     * Registers every media file under a folder, and, when the MediaStore stand-in serves the
     * folder, the content:// Uris of its rows; then the app's raw resources.
     */
    public static void registerFolder(File folder) {
        registerFiles(folder);
        Context context = RuntimeEnvironment.getApplication();
        for (Uri table : new Uri[]{MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}) {
            try (Cursor c = context.getContentResolver().query(table, new String[]{"_id", "_data"}, null, null, null)) {
                while (c != null && c.moveToNext()) {
                    register(table + "/" + c.getLong(0), new File(c.getString(1)));
                }
            } catch (RuntimeException noProvider) {
                // no MediaStore stand-in installed
            }
        }
        registerRaw();
    }

    private static void registerFiles(File folder) {
        File[] files = folder.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) {
                registerFiles(f);
            } else if (probe(f).duration > 0) {
                register(f);
            }
        }
    }

    /** Registers the app's raw resources (res/raw) under android.resource://package/id. */
    public static void registerRaw() {
        Context context = RuntimeEnvironment.getApplication();
        File[] raw = new File("src/main/res/raw").listFiles();
        for (File f : raw == null ? new File[0] : raw) {
            String name = f.getName().replaceFirst("\\.[^.]*$", "");
            int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
            register("android.resource://" + context.getPackageName() + "/" + id, f);
        }
    }

    /**
     * The decoder has opened the VideoView's video: its duration and seekability are known, and
     * its prepared listener gets a MediaPlayer of the file (duration and video size).
     */
    public static MediaPlayer prepare(VideoView view) {
        ShadowVideoView shadow = Shadow.extract(view);
        String source = shadow.getVideoPath() != null ? shadow.getVideoPath() : shadow.getVideoURIString();
        File file = sources.get(source);
        if (file == null && source != null && new File(source).isFile()) {
            file = new File(source);
        }
        if (file == null) {
            throw new IllegalStateException("no media registered for " + source);
        }
        // registered again, as Robolectric clears its shadows' media after each test
        register(source, file);
        Info info = probe(file);
        shadow.setDuration(info.duration);
        ReflectionHelpers.setField(view, "mCanPause", true);
        ReflectionHelpers.setField(view, "mCanSeekBack", true);
        ReflectionHelpers.setField(view, "mCanSeekForward", true);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(view.getContext(), Uri.parse(source));
            player.prepare();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ShadowMediaPlayer playerShadow = Shadow.extract(player);
        ReflectionHelpers.setField(playerShadow, "videoWidth", info.width);
        ReflectionHelpers.setField(playerShadow, "videoHeight", info.height);
        players.put(view, player);
        if (shadow.getOnPreparedListener() != null) {
            shadow.getOnPreparedListener().onPrepared(player);
        }
        return player;
    }

    /** Playback moves on by ms while the VideoView plays, up to the end of the video. */
    public static void advance(VideoView view, int ms) {
        ShadowVideoView shadow = Shadow.extract(view);
        if (view.isPlaying()) {
            // Position moves only when this is called. A phone's VideoView position follows its
            // player as it plays.
            int position = Math.min(view.getDuration(), view.getCurrentPosition() + ms);
            ReflectionHelpers.setField(shadow, "currentPosition", position);
        }
    }

    /** The video has played to its end: playback stops there and the completion listener is told. */
    public static void complete(VideoView view) {
        ShadowVideoView shadow = Shadow.extract(view);
        ReflectionHelpers.setField(shadow, "currentPosition", view.getDuration());
        ReflectionHelpers.setField(shadow, "currentState", ShadowVideoView.STOP);
        MediaPlayer player = players.get(view);
        if (shadow.getOnCompletionListener() != null) {
            // On a phone the listener gets the player the view played with. Without an earlier
            // prepare here it gets a fresh, unprepared MediaPlayer.
            shadow.getOnCompletionListener().onCompletion(player != null ? player : new MediaPlayer());
        }
    }

    /** The {codec type, language} of each stream of a registered source, for {@link HostMediaPlayer}. */
    static List<String[]> tracks(DataSource ds) {
        Info info = known.get(ds);
        return info == null ? new ArrayList<>() : info.tracks;
    }

    // duration (ms), video size and first frame (ARGB), read once per file version
    static synchronized Info probe(File file) {
        String key = file.getAbsolutePath() + ":" + file.lastModified() + ":" + file.length();
        Info info = probes.get(key);
        if (info != null) {
            return info;
        }
        info = new Info();
        String out = new String(run("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type,width,height:stream_disposition=attached_pic:stream_tags=language:format=duration",
                "-of", "default=nw=1", file.getPath()));
        for (String line : out.split("\n")) {
            String[] kv = line.trim().split("=", 2);
            if (kv.length < 2 || kv[1].equals("N/A")) continue;
            if (kv[0].equals("duration")) info.duration = (int) Math.round(Double.parseDouble(kv[1]) * 1000);
            // Size comes from the first stream that has one, even cover art. A phone's
            // MediaMetadataRetriever reports the size of a real video track only.
            if (kv[0].equals("width") && info.width == 0) info.width = Integer.parseInt(kv[1]);
            if (kv[0].equals("height") && info.height == 0) info.height = Integer.parseInt(kv[1]);
            if (kv[0].equals("codec_type")) info.tracks.add(new String[]{kv[1], "und"});
            if (kv[0].equals("codec_type") && kv[1].equals("audio")) info.audio = true;
            if (kv[0].equals("DISPOSITION:attached_pic") && kv[1].equals("0")
                    && info.tracks.get(info.tracks.size() - 1)[0].equals("video")) info.video = true;
            if (kv[0].equals("TAG:language")) info.tracks.get(info.tracks.size() - 1)[1] = kv[1];
        }
        if (info.width > 0 && info.height > 0) {
            byte[] argb = run("ffmpeg", "-v", "error", "-i", file.getPath(), "-frames:v", "1",
                    "-f", "rawvideo", "-pix_fmt", "argb", "-");
            if (argb.length >= info.width * info.height * 4) {
                info.frame = new int[info.width * info.height];
                ByteBuffer.wrap(argb).asIntBuffer().get(info.frame);
            }
        }
        probes.put(key, info);
        return info;
    }

    private static byte[] run(String... command) {
        try {
            Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = p.getInputStream()) {
                in.transferTo(bytes);
            }
            p.waitFor();
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(command[0] + " failed", e);
        }
    }
}
