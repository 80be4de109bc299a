/*
 * Registers a content provider that answers each URI's type from its query string, serves bytes of
 * a chosen length for that URI, and passes it to MediaFileResolver. The resolver gets PDF and JPEG
 * as allowed types and 1000 as the limit. A kept file comes back with its content; a refused one
 * comes back as null.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Picked proof-of-address files: a supported one under the limit is kept, an oversized or unsupported one is refused. */
@RunWith(RobolectricTestRunner.class)
public class PoaFileCheckTest {
    /** Answers each document's type from its "type" query parameter. */
    public static class Docs extends ContentProvider {
        /**
         * onCreate returns true so the provider counts as ready.
         */
        public boolean onCreate() { return true; }
        /**
         * The MIME type is read from the "type" query parameter, so each test URI picks its own
         * type.
         */
        public String getType(Uri uri) { return uri.getQueryParameter("type"); }
        /**
         * Only getType is used; the other operations return null or 0.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private FileWithType pick(MediaFileResolver resolver, String name, String type, int size) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://poa.docs/" + name + "?type=" + type);
        // The shadow resolver serves this stream when the URI is opened.
        Shadows.shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[size]));
        // Allowed types are application/pdf and image/jpeg; the limit is 1000.
        return Executors.newSingleThreadExecutor().submit(() -> resolver.resolve(uri, List.of("application/pdf", "image/jpeg"), 1000)).get();
    }

    @Test
    public void oversizedOrUnsupportedRefused() throws Exception {
        // The authority poa.docs matches the URIs built in pick, so getType reaches Docs.
        Robolectric.setupContentProvider(Docs.class, "poa.docs");
        Context context = RuntimeEnvironment.getApplication();
        ErrorReporter reporter = new ErrorReporter() {
            public void logError(Throwable e) {}
            public void logError(Throwable e, ErrorCategory f) {}
            public void logError(Throwable e, String m, ErrorCategory f) {}
            public void logWarning(Throwable e, ErrorCategory f) {}
            public void logWarning(Throwable e, String m, ErrorCategory f) {}
        };
        MediaFileResolver resolver = new MediaFileResolver(context, new MediaFileWriter(new MediaStorage(new File(context.getCacheDir(), "poa")), reporter));
        // Exactly 1000 bytes is kept, and the stored file keeps all 1000, so the limit is
        // inclusive.
        assertEquals(1000, pick(resolver, "bill.pdf", "application/pdf", 1000).getFile().length());
        // 1001 bytes, one over the limit, gives null.
        assertNull(pick(resolver, "big.pdf", "application/pdf", 1001));
        // A 10-byte file is still refused because application/msword is not in the allowed list.
        assertNull(pick(resolver, "bill.docx", "application/msword", 10));
    }
}
