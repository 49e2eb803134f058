package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The object that event pages reach as window.Android: it saves the files that a page hands over. */
public final class AndroidInterface {
    private final Context context;

    public AndroidInterface(Context context) {
        this.context = context;
    }

    /**
     * A javascript: URL that reads the blob at url in the page and hands it, as a data URL, to
     * Android.saveBlob(data, tag).
     */
    public static String blobUrl(String url, String tag) {
        return "javascript:(function(){var x=new XMLHttpRequest();x.open('GET','" + url + "',true);x.responseType='blob';"
                + "x.onload=function(){var r=new FileReader();r.onloadend=function(){Android.saveBlob(r.result,'" + tag + "');};"
                + "r.readAsDataURL(x.response);};x.send();})()";
    }

    /**
     * Saves a data URL (data:type/subtype;base64,...) into the app's Downloads folder as
     * tag.subtype, in lower case.
     */
    @JavascriptInterface
    public void saveBlob(String dataUrl, String tag) throws IOException {
        String type = dataUrl.substring("data:".length(), dataUrl.indexOf(';'));
        byte[] bytes = Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, (tag + "." + type.substring(type.indexOf('/') + 1)).toLowerCase()))) {
            out.write(bytes);
        }
    }
}
