package com.garsavex.sdk.internal

/**
 * The SDK's image loader is Picasso (its builder is Picasso.Builder, its callback com.squareup.picasso.Callback).
 */
internal typealias ImageLoader = com.squareup.picasso.Picasso
