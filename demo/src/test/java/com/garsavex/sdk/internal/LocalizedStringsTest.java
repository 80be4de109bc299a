/*
 * Checks that a language with its own string map reads keys from it and fills {{1}} templates, and
 * that a language without one falls back to the English defaults.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Map;
import org.junit.Test;

public class LocalizedStringsTest {
  private static LocalizedStrings stringsFor(String language) {
    // Only German has a map, so stringsFor("fr") finds none.
    Map<String, String> german = Map.of(
        "vrff.try.again", "Erneut versuchen",
        "vrff.active.consent.description.4", "Mehr in der {{1}}.");
    // The language code fills every code field of the supported language.
    LocaleManager localeManager = new LocaleManager(
        new SupportedLanguage(language, language, null, null, 0, language),
        Collections.singletonMap("de", german));
    return new LanguageUtil(localeManager).getStrings();
  }

  @Test
  public void languageWithAMapReadsItsKeysAndFillsTemplates() {
    LocalizedStrings strings = stringsFor("de");
    assertEquals("Erneut versuchen", strings.getErrorRetryButton().toString());
    // The argument replaces the {{1}} placeholder of the German template.
    assertEquals("Mehr in der Datenschutzerklärung.", strings.consentLinkText("Datenschutzerklärung").toString());
  }

  @Test
  public void languageWithoutAMapGetsTheEnglishDefaults() {
    LocalizedStrings strings = stringsFor("fr");
    assertEquals("Try again", strings.getErrorRetryButton().toString());
    assertEquals("Read more from Idenza's Privacy Notice.", strings.consentLinkText("Privacy Notice").toString());
  }
}
