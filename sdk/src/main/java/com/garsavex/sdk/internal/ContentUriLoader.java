/*
 * Loads images whose URI uses the content scheme, opening them through the app's ContentResolver
 * and wrapping the stream as an Okio source. canHandle gates requests, and load tags every result
 * as coming from disk whatever network policy is passed.
 */
package com.garsavex.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okio.Okio;
import okio.Source;

class ContentUriLoader extends BaseImageLoader {

    final Context context;

    ContentUriLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(ImageRequest request) {
        // A null scheme makes equals return false, so such requests are rejected.
        return ContentResolver.SCHEME_CONTENT.equals(request.uri.getScheme());
    }

    InputStream openStream(ImageRequest request) throws FileNotFoundException {
        return context.getContentResolver().openInputStream(request.uri);
    }

    @Override
    public Result load(ImageRequest request, int networkPolicy) throws IOException {
        Source source = Okio.source(openStream(request));
        return new Result(source, ImageLoader.DataSource.DISK);
    }
}
