/*
 * Extends the platform video view so that info, buffering and size events reach its own listeners,
 * and ties playback to a background download. Setting a URI wraps the prepared callback. Once the
 * player is prepared it is stored, the internal info listener is attached to it on API 17 and up,
 * and a once-a-second poll starts on the main looper. The poll tracks the playback position to
 * produce rendering-start and buffering events, which are delivered only below API 17. It also
 * flags buffering that lasts over a minute on every level. Info events refresh the cached video
 * size before reaching the caller's listeners.
 */
package com.quararex.mcommon.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.quararex.mcommon.notification.download.Download;
import com.quararex.mcommon.notification.download.DownloadListener;
import com.quararex.mcommon.notification.download.DownloadStatus;
import com.quararex.mcommon.util.L;

import java.util.Map;

public class VideoViewEx extends VideoView 
{
    private static final String TAG = VideoViewEx.class.getSimpleName();
    
    /**
     * Receives each download status that the download callbacks see, whether progress, failure or
     * completion.
     */
    public interface DownloadInfoListener
    {
        public void onStatusChanged(DownloadStatus status);
    }
    
    public VideoViewEx(Context context, AttributeSet attrs, int defStyle)  
    {  
        super(context, attrs, defStyle);  
    }  

    public VideoViewEx(Context context)  
    {  
        super(context);  
    }  

    public VideoViewEx(Context context, AttributeSet attrs)  
    {  
        super(context, attrs);  
    }  
    
    /**
     * Null until a download completes, then the path that the completed download reported.
     */
    public String getFilePath()
    {
        return filePath;
    }

    /**
     * Both dimensions stay 0 until an info event finds the player reporting nonzero dimensions
     * that differ from the cached ones.
     */
    public int getVideoWidth()
    {
        return videoWidth; 
    }
    
    public int getVideoHeight()
    {
        return videoHeight; 
    }
    
    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Removing the pending runnable stops the handler from posting once the view leaves the
        // window. The download listener is then unregistered and dropped.
        stopProgressUpdates();
        if(downloadListener != null)
        {
            downloadListener.unregister(getContext());
            downloadListener = null;
        }
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // With a default size of 0, each dimension takes the spec size under AT_MOST or EXACTLY
        // and 0 under UNSPECIFIED, so the video's aspect ratio never affects the measured size.
        setMeasuredDimension(VideoViewEx.getDefaultSize(0, widthMeasureSpec),  
                VideoViewEx.getDefaultSize(0, heightMeasureSpec));//调整Video的大小，充满全屏  
    }
    
    @Override
    public void pause()
    {
        // Also resets lastPosition to 0, so the next first movement reports
        // MEDIA_INFO_VIDEO_RENDERING_START again.
        stopProgressUpdates();
        super.pause();
    }
    
    @Override
    public void resume()
    {
        super.resume();
    }
    
    public void setOnDownloadInfoListener(DownloadInfoListener downloadInfoListener)
    {
        this.downloadInfoListener = downloadInfoListener;
    }
    
    @Override
    public void setOnInfoListener(OnInfoListener infoListener)
    {
        // Only stored, never passed to the platform view. The internal info listener calls it, so
        // it gets both real player events and polled ones, after the size check.
        this.infoListener = infoListener;
    }
    
    @Override
    public void setOnPreparedListener(OnPreparedListener preparedListener)
    {
        // Only stored. The wrapper installed in setVideoURI calls it when the player is prepared,
        // so it takes effect only once a source is set through that override.
        this.preparedListener = preparedListener;
    }
    
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener videoSizeListener)
    {
        // Not given to the player. The internal size listener fires it, and that runs only when an
        // info event finds the size changed.
        this.videoSizeListener = videoSizeListener;
    }
    
    @Override
    public void setVideoURI(Uri uri, Map<String, String> headers)
    {
        // Replaces the platform prepared listener on every call. The caller's listener is reached
        // through the stored field.
        super.setOnPreparedListener(new OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                L.print(TAG, String.format("onPrepared mpWidth %d mpHeight %d", mp.getVideoWidth(), mp.getVideoHeight()));
                
                if (preparedListener != null)
                    preparedListener.onPrepared(mp);
                
                // Kept for the poll, which skips its work while this is null.
                mediaPlayer = mp;
                // From API 17 the player delivers its own info events, so the real listener is
                // attached and dispatchInfo suppresses the polled ones.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    mp.setOnInfoListener(internalInfoListener);
                }
                
                // Polling runs on every API level, because buffering tracking and the one-minute
                // check depend on it.
                scheduleProgressUpdates();
            }  
        });
        super.setVideoURI(uri, headers);
    }
    
    @Override
    public void start()
    {
        super.start();
        // lastPosition is always 0 when a poll starts, so the first advance afterwards reports
        // rendering start.
        scheduleProgressUpdates();
        // The download is resumed only while it is paused.
        if(downloadUrl != null && Download.getStatus(getContext(), downloadUrl) == Download.STATUS_PAUSED)
            Download.resume(getContext(), downloadUrl);
    }
    
    @Override
    public void stopPlayback()
    {
        stopProgressUpdates();
        super.stopPlayback();
        // The download is stopped only while it is running.
        if(downloadUrl != null && Download.getStatus(getContext(), downloadUrl) == Download.STATUS_RUNNING)
            Download.stop(getContext(), downloadUrl);
    }
    @Override
    public void suspend()
    {
        stopProgressUpdates();
        super.suspend();
        // A running download is paused rather than stopped here, so start can resume it later.
        // stopPlayback stops it instead.
        if(downloadUrl != null && Download.getStatus(getContext(), downloadUrl) == Download.STATUS_RUNNING)
            Download.pause(getContext(), downloadUrl);
    }
    
    private void scheduleProgressUpdates()
    {
        // Cancelling any earlier poll first keeps a single runnable on the handler and resets
        // lastPosition to 0.
        if(handler != null)
            stopProgressUpdates(); 
        handler = new Handler(getContext().getMainLooper()); 
        handler.postDelayed(progressRunnable, 1000);
    }
    
    private void stopProgressUpdates()
    {
        if(handler == null)
            return;
        handler.removeCallbacks(progressRunnable);
        handler = null;
        lastPosition = 0;
    }
    
    private MediaPlayer mediaPlayer;
    private Handler handler;
    /**
     * True from the tick where the position fails to advance until the tick where it advances
     * again.
     */
    private boolean buffering;
    private int lastPosition;
    /**
     * Wall-clock start of the current stall in ms. 0 means no pending one-minute check, either
     * because nothing is buffering or because the check already fired.
     */
    private long bufferStartTime = 0L;
    private String downloadUrl;
    private String filePath;
    private OnPreparedListener preparedListener;
    private OnInfoListener infoListener;
    private OnVideoSizeChangedListener videoSizeListener;
    private DownloadInfoListener downloadInfoListener;
    private int videoWidth;
    private int videoHeight;
    
    // Polls the playback position every second to emulate info events on older platforms
    private Runnable progressRunnable = new Runnable() 
    {
        @Override
        public void run() 
        { 
            // Reposting first keeps the poll alive through the early returns below. Only
            // stopProgressUpdates ends it.
            handler.postDelayed(progressRunnable, 1000); 
            
            if(mediaPlayer == null)
                return;
            
            try
            {
                if (!mediaPlayer.isPlaying())
                    return;
            }
            catch (Exception e)
            {
                return;
            }
            
            int currentPos = mediaPlayer.getCurrentPosition();
            // Example: after a reset lastPosition is 0, so a tick reading 800 ms reports rendering
            // start, and a next tick reading 1800 does not.
            if (lastPosition == 0 && currentPos > lastPosition)
            {
                dispatchInfo(mediaPlayer, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
            
            // The end check runs before the start check. A tick that ends buffering has just
            // advanced, so it cannot restart buffering.
            if (buffering && currentPos > lastPosition)
            {
                buffering = false;
                bufferStartTime = 0L;
                
                dispatchInfo(mediaPlayer, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
            }
            
            // Example: ticks reading 1800 and then 1800 again. The second sees no advance, sets
            // buffering and records the time, and a later tick at 2500 ends it. A first tick still
            // at 0 also counts as buffering.
            if (!buffering && currentPos <= lastPosition)
            {
                buffering = true;
                bufferStartTime = System.currentTimeMillis();
                
                dispatchInfo(mediaPlayer, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
            }
            
            lastPosition = currentPos;
            // Fires strictly after 60000 ms, on the first tick past it. Clearing bufferStartTime
            // makes it fire once per stall while buffering stays true. It calls the info listener
            // directly, so code 1001 arrives on every API level.
            if (bufferStartTime != 0L && System.currentTimeMillis() - bufferStartTime > 60000L)  // 缓冲60s以上的时候
            {
                bufferStartTime = 0L;
                internalInfoListener.onInfo(mediaPlayer, 1001, 0);
            }
        }
    }; 
    
    private void dispatchInfo(MediaPlayer mediaPlayer, int what, int extra)
    {
        // Below API 17 the player's info listener is never attached, so polled events are the only
        // source. From 17 on they are dropped so they do not duplicate real ones.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            internalInfoListener.onInfo(mediaPlayer, what, extra);
    }
    
    private OnInfoListener internalInfoListener = new OnInfoListener()
    {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra)
        {
            // A player still reporting 0x0 never overwrites the cached size.
            if ((videoHeight != mp.getVideoHeight() || videoWidth != mp.getVideoWidth()) && mp.getVideoWidth() != 0 && mp.getVideoHeight() != 0)
            {
                internalVideoSizeListener.onVideoSizeChanged(mp, mp.getVideoWidth(), mp.getVideoHeight());
            }
            if (infoListener != null)
                infoListener.onInfo(mp, what, extra);
            // Always reports the event as handled, whatever the caller's listener returns.
            return true;
        }
    };
    
    private DownloadListener downloadListener = new com.quararex.mcommon.notification.download.DownloadListener()
    {
        @Override
        public void onFailed(DownloadStatus downloadStatus)
        {
            if (downloadInfoListener != null)
                downloadInfoListener.onStatusChanged(downloadStatus);
            // Unregisters on failure and on completion. Progress leaves it registered.
            VideoViewEx.this.downloadListener.unregister(VideoViewEx.this.getContext());
        }

        @Override
        public void onProgress(DownloadStatus downloadStatus)
        {
            if (downloadInfoListener != null)
                downloadInfoListener.onStatusChanged(downloadStatus);
        }

        @Override
        public void onCompleted(DownloadStatus downloadStatus)
        {
            if (downloadInfoListener != null)
                downloadInfoListener.onStatusChanged(downloadStatus);
            VideoViewEx.this.downloadListener.unregister(VideoViewEx.this.getContext());
            // On completion the status message is taken as the local file path, stored for
            // getFilePath and played at once.
            VideoViewEx.this.filePath = downloadStatus.getMessage();
            VideoViewEx.this.setVideoPath(downloadStatus.getMessage());
            VideoViewEx.this.start();
        }
    };
    
    private OnVideoSizeChangedListener internalVideoSizeListener = new OnVideoSizeChangedListener()
    {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height)
        {
            L.print(TAG, String.format("onVideoSizeChanged width %d height %d mpWidth %d mpHeight %d", width, height, mp.getVideoWidth(), mp.getVideoHeight()));
            // Cached from the player rather than from the callback arguments, so the next size
            // check compares against what the player reports.
            VideoViewEx.this.videoHeight = mp.getVideoHeight();
            VideoViewEx.this.videoWidth = mp.getVideoWidth();
            if (videoSizeListener != null)
                videoSizeListener.onVideoSizeChanged(mp, width, height);
        }
    };
}
