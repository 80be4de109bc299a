/*
 * Analytics event with no arguments, named passport_screen_take_picture_clicked.
 */
package com.garsavex.sdk.internal

internal object PassportPhotoClickedEvent :
    NoArgsAnalyticsEvent("passport_screen_take_picture_clicked")
