package unnamed;

import com.mellenia.mirbox.business.UserJsApi;

/**
 * Storage permission answer for the JS bridge's openGameApp when the game is not installed yet:
 * once granted, the game's APK is downloaded (and installed when done), as for downloadGameApp.
 */
public class StartDownloadPermissionCallback extends DownloadPermissionCallback {

    public StartDownloadPermissionCallback(UserJsApi jsApi, String url, String fileName) {
        super(jsApi, url, fileName);
    }
}
