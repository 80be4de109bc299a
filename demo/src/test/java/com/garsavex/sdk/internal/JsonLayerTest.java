/*
 * Decodes sample JSON for session, upload, configuration and analytics payloads with the SDK's
 * Moshi instance. It checks that encoding and then decoding again yields an equal value, and
 * spot-checks a few fields. Type labels inside the JSON pick the subtype of polymorphic responses
 * and events. The last test checks the message Moshi gives when a required property is absent.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import org.junit.Test;

/** Round trips through the SDK's own Moshi (StorageModule.provideMoshi with BuiltInAdapterFactory). */
public class JsonLayerTest {
  private final Moshi moshi = StorageModule.INSTANCE.provideMoshi();

  /**
   * Single quotes become double quotes so samples can be written without escapes, which would also
   * change any apostrophe inside a value. The equality check relies on the decoded types' equals,
   * and the first decoded value is returned.
   */
  private <T> T roundTrip(Type type, String json) throws IOException {
    JsonAdapter<T> adapter = moshi.adapter(type);
    T value = adapter.fromJson(json.replace('\'', '"'));
    assertEquals(value, adapter.fromJson(adapter.toJson(value)));
    return value;
  }

  @Test
  public void sessionResponse() throws IOException {
    BrowserEvent session = roundTrip(BrowserEvent.class, "{'sessions':[{'id':'s1','status':'resubmission_requested',"
        + "'document':{'country':'EE','type':'PASSPORT'}}],'config':{'intros':[{'key':'title','value':'Hi'}]}}");
    // The status string decodes to the enum constant of the same name.
    assertEquals(VerificationStatus.resubmission_requested, session.getSessions().get(0).getStatus());
    assertEquals("EE", session.getSessions().get(0).getDocument().getCountry());
    assertEquals("Hi", session.getConfig().getIntros().get(0).getValue());
  }

  @Test
  public void uploadResponse() throws IOException {
    // The baseUploadResponse label selects the image subtype, which the cast below depends on.
    UploadResponse upload = roundTrip(UploadResponse.class, "{'baseUploadResponse':'imageUploadResponse','id':'i1',"
        + "'metadata':{'context':'document-front'},'detectedDocument':{'country':'EE','type':'ID_CARD'},"
        + "'specimen':{'capabilities':{'excludedContexts':['face'],'barcodes':[{'name':'pdf_417','side':'back'}],'nfc':{'supported':true}}},"
        + "'failedReasonDetails':[{'name':'blurry','title':{'key':'t','value':'Blurry'},'assets':[{'illustrationUrl':'/a.png','isValid':false,'label':'x'}]}]}");
    UploadResponse.Image image = (UploadResponse.Image) upload;
    assertEquals(UploadResponse.Image.Specimen.Capabilities.BarcodeType.PDF_417,
        image.getSpecimen().getCapabilities().getBarcodes().get(0).getName());
    assertEquals(false, image.isEmpty());
    // A different label with only an id decodes to the blob subtype.
    assertTrue(roundTrip(UploadResponse.class, "{'baseUploadResponse':'blobUploadResponse','id':'b1'}") instanceof UploadResponse.Blob);
  }

  @Test
  public void configurationResponse() throws IOException {
    // Every section is filled so the round trip covers them all, while only the terms URL is read
    // back.
    ConfigurationResponse config = roundTrip(ConfigurationResponse.class, "{'hostname':'h','tosUrl':'/tos','darkRoomThreshold':0.5,"
        + "'waitingDecision':{'stepDelayMs':1,'checkDelayMs':2},'inflow':{'retryCount':3,'timeoutMs':4},'mrz':{'timeoutMs':5},"
        + "'nfc':{'scanRetryCount':1,'scanTimeoutMs':2,'chunkSizeMin':3,'chunkSizeMax':4,'chunkSizeDefault':5,'supportedCountries':['EE'],"
        + "'connectTimeMinThresholdMs':6,'reminderTimeThresholdMs':7,'connectionLostDelayMs':8},"
        + "'barcode':{'scanTimeoutMs':1,'resultDelayMs':2,'scanRetryCount':4,'resolution':'720p'},'video':{'resolution':'480p'},"
        + "'proofOfAddress':{'fileSizeLimitBytes':10},'audio':{'audioChannels':1,'minSampleRate':2,'bitRate':3},"
        + "'otp':{'maxValidationAttempts':1,'minOTPRequestInterval':2,'maxOTPRequestAttempts':3}}");
    assertEquals("/tos", config.getTosUrl());
  }

  @Test
  public void analyticsEventBatch() throws IOException {
    // A parameterized type is needed for a list; each element's name picks the event class.
    List<EventWithExperiments> batch = roundTrip(Types.newParameterizedType(List.class, EventWithExperiments.class),
        "[{'name':'client_started','payload':{'implementationType':'sdk','sdkVersion':'1.0'},"
        + "'experiments':[{'featureFlagKey':'k','featureFlagVariation':'on'}]},{'name':'camera_started'}]");
    assertEquals(ClientStartedEvent.ImplementationType.SDK, ((ClientStartedEvent) batch.get(0).getEvent()).getPayload().getImplementationType());
    // An event given only a name decodes to the CameraStarted singleton.
    assertEquals(CameraStarted.INSTANCE, batch.get(1).getEvent());
  }

  @Test
  public void missingRequiredFieldFailsWithItsPath() throws IOException {
    // fail() is reached only if decoding succeeds despite the missing value.
    try {
      moshi.adapter(BrowserEvent.class).fromJson("{\"config\":{\"intros\":[{\"key\":\"title\"}]}}");
      fail();
    } catch (JsonDataException e) {
      assertEquals("The following properties were null: value (at path $.config.intros[1])", e.getMessage());
    }
  }
}
