/*
 * An event object with no fields, carrying only the name intro_screen_start_button_clicked.
 */
package com.garsavex.sdk.internal

public object IntroScreenStartButtonClicked : BaseEvent(name = "intro_screen_start_button_clicked")
