/*
 * Writes a 40 by 20 JPEG, tags its EXIF as turned by 90 degrees, and stores it through
 * PictureStorage into a MediaStorage folder. It then decodes the stored file to check that width
 * and height swapped. Native graphics mode makes compress and decode act on real pixels, so the
 * dimensions come from the image data itself.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.exifinterface.media.ExifInterface;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A picture whose EXIF says "turn 90°" is stored turned: PictureStorage → RotateBitmapProcessor → ImageFileEncoder → MediaStorage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureStorageTest {
    @Test
    public void storesPictureTurnedByExif() throws Exception {
        File dir = Files.createTempDirectory("media").toFile();
        File jpeg = new File(dir, "camera.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // Width 40, height 20, so a quarter turn shows as 20 by 40.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(jpeg);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // Saving writes the orientation tag into the same file that is read back below.
        exif.saveAttributes();

        // Only the three-argument logError fails the test; the other reports are ignored.
        ErrorReporter reporter = new ErrorReporter() {
            public void logError(Throwable e) {}
            public void logError(Throwable e, ErrorCategory c) {}
            public void logError(Throwable e, String m, ErrorCategory c) { throw new AssertionError(e); }
            public void logWarning(Throwable e, ErrorCategory c) {}
            public void logWarning(Throwable e, String m, ErrorCategory c) {}
        };
        List<DocumentFile> files = new PictureStorage(new MediaStorage(new File(dir, "store")), reporter)
            .storeImage(Files.readAllBytes(jpeg.toPath()), "front.jpg", false, null);

        assertEquals(1, files.size());
        // The file lands directly in the store folder under the given name.
        assertEquals(new File(dir, "store/front.jpg"), files.get(0).toFile());
        byte[] bytes = Files.readAllBytes(files.get(0).toFile().toPath());
        Bitmap stored = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Width 20 and height 40 show the pixels were rotated, not just re-tagged.
        assertEquals(20, stored.getWidth());
        assertEquals(40, stored.getHeight());
    }
}
