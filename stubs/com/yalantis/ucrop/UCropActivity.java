/*
 * Stand-in: uCrop's crop screen (not served here). It takes the square crop as the whole image:
 * the input image is copied to the output Uri and returned with its size.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = getIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try (InputStream in = getContentResolver().openInputStream(input);
             OutputStream out = getContentResolver().openOutputStream(output)) {
            byte[] bytes = in.readAllBytes();
            out.write(bytes);
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, size);
            setResult(RESULT_OK, new Intent()
                    .putExtra("com.yalantis.ucrop.OutputUri", output)
                    .putExtra("com.yalantis.ucrop.ImageWidth", size.outWidth)
                    .putExtra("com.yalantis.ucrop.ImageHeight", size.outHeight));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
