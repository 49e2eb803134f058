/*
 * Stand-in for uCrop's crop screen (com.yalantis.ucrop, not served here in a usable build). It takes
 * the extras the app passes (InputUri, OutputUri, AspectRatioX/Y; the colour options are not drawn),
 * crops the input's centre to the aspect ratio, writes it to the output Uri as a JPEG and returns
 * OutputUri, ImageWidth and ImageHeight; RESULT_CANCELED when the input can't be read.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final String EXTRA = "com.yalantis.ucrop.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(EXTRA + "InputUri");
        Uri output = in.getParcelableExtra(EXTRA + "OutputUri");
        float ratio = in.getFloatExtra(EXTRA + "AspectRatioX", 0) / in.getFloatExtra(EXTRA + "AspectRatioY", 1);
        try (InputStream source = getContentResolver().openInputStream(input)) {
            Bitmap image = BitmapFactory.decodeStream(source);
            int width = image.getWidth(), height = image.getHeight();
            if (ratio > 0) {
                width = Math.min(width, Math.round(height * ratio));
                height = Math.min(height, Math.round(width / ratio));
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output)
                    .putExtra(EXTRA + "ImageWidth", width).putExtra(EXTRA + "ImageHeight", height));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
