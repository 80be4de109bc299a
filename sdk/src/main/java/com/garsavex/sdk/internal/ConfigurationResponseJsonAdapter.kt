/*
 * Converts ConfigurationResponse to and from JSON with Moshi's streaming reader and writer. Nested
 * types are handed to adapters fetched from the Moshi instance in the constructor. The scalar
 * fields are read and written directly. fromJson matches each key against FIELD_OPTIONS by index
 * and collects values into locals. It then checks the required fields, builds the object and
 * overlays the geo fields, which have defaults. The adapters and FIELD_OPTIONS are set once and
 * never change, so one instance serves every call.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * Moshi adapter for ConfigurationResponse. The nested adapters are resolved once here and reused
 * on every read and write.
 */
internal class ConfigurationResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ConfigurationResponse>("KotshiJsonAdapter(ConfigurationResponse)") {

    // These lookups run in the constructor, so if Moshi cannot supply an adapter for one of these
    // types, creating this adapter throws at once instead of failing on the first read.
    private val waitingDecisionAdapter: JsonAdapter<ConfigurationResponse.WaitingDecision> = moshi.adapter(ConfigurationResponse.WaitingDecision::class.java)

    private val inflowAdapter: JsonAdapter<ConfigurationResponse.Inflow> = moshi.adapter(ConfigurationResponse.Inflow::class.java)

    private val mrzAdapter: JsonAdapter<ConfigurationResponse.Mrz> = moshi.adapter(ConfigurationResponse.Mrz::class.java)

    private val nfcAdapter: JsonAdapter<ConfigurationResponse.Nfc> = moshi.adapter(ConfigurationResponse.Nfc::class.java)

    private val barcodeAdapter: JsonAdapter<ConfigurationResponse.Barcode> = moshi.adapter(ConfigurationResponse.Barcode::class.java)

    // Unlike its neighbours, VideoConfig is a top-level type rather than one nested in
    // ConfigurationResponse. It is still read and written under the key video at index 9.
    private val videoAdapter: JsonAdapter<VideoConfig> = moshi.adapter(VideoConfig::class.java)

    private val proofOfAddressAdapter: JsonAdapter<ConfigurationResponse.ProofOfAddress> = moshi.adapter(ConfigurationResponse.ProofOfAddress::class.java)

    private val audioAdapter: JsonAdapter<ConfigurationResponse.Audio> = moshi.adapter(ConfigurationResponse.Audio::class.java)

    private val otpAdapter: JsonAdapter<ConfigurationResponse.Otp> = moshi.adapter(ConfigurationResponse.Otp::class.java)

    /**
     * A null value becomes JSON null. Otherwise all fifteen fields are always written, nested
     * objects through their own adapters, in the same order as FIELD_OPTIONS.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigurationResponse?) {
        // A null response is written as a bare JSON null, so fromJson's first-token check reads it
        // back as null.
        if (value_ == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("geoIpCountry")
            writer.value(value_.geoIpCountry)
            writer.name("geoIpState")
            writer.value(value_.geoIpState)
            writer.name("geoIpCity")
            writer.value(value_.geoIpCity)
            writer.name("hostname")
            writer.value(value_.hostname)
            writer.name("waitingDecision")
            // Each nested adapter writes its own object, or whatever it produces for its value,
            // directly after the name just written.
            waitingDecisionAdapter.toJson(writer, value_.waitingDecision)
            writer.name("inflow")
            inflowAdapter.toJson(writer, value_.inflow)
            writer.name("mrz")
            mrzAdapter.toJson(writer, value_.mrz)
            writer.name("nfc")
            nfcAdapter.toJson(writer, value_.nfc)
            writer.name("barcode")
            barcodeAdapter.toJson(writer, value_.barcode)
            writer.name("video")
            videoAdapter.toJson(writer, value_.video)
            writer.name("darkRoomThreshold")
            // Moshi's JsonWriter rejects NaN and infinite doubles unless the writer is lenient, so
            // such a threshold makes serialization throw here.
            writer.value(value_.darkRoomThreshold)
            writer.name("proofOfAddress")
            proofOfAddressAdapter.toJson(writer, value_.proofOfAddress)
            writer.name("audio")
            audioAdapter.toJson(writer, value_.audio)
            writer.name("otp")
            otpAdapter.toJson(writer, value_.otp)
            writer.name("tosUrl")
            writer.value(value_.tosUrl)
            writer.endObject()
        }
    }

    // Reads one object, or returns null for a top-level JSON null. For example, with every
    // required key present plus "geoIpCity": null and no geoIpCountry key, the result has
    // geoIpCity null and geoIpCountry at its constructor default.
    override fun fromJson(reader: JsonReader): ConfigurationResponse? {
        while (true) {
            // A JSON null at this position yields a null result instead of an object.
            if (reader.peek() == JsonReader.Token.NULL) {
                // nextNull consumes the null token, so the reader is positioned after the value
                // when the null result returns.
                return reader.nextNull<ConfigurationResponse>()
            } else {
                // These flags track whether a key was present, not whether its value was non-null.
                // An explicit null therefore overrides the constructor default, and only an absent
                // key keeps it.
                var isGeoIpCountryDefined = false
                var isGeoIpStateDefined = false
                var isGeoIpCityDefined = false

                var geoIpCountry_: String? = null
                var geoIpState_: String? = null
                var geoIpCity_: String? = null
                // Each required local starts null and is set only from a non-null JSON value, so
                // null afterwards means absent or explicitly null.
                var hostname_: String? = null
                var waitingDecision_: ConfigurationResponse.WaitingDecision? = null
                var inflow_: ConfigurationResponse.Inflow? = null
                var mrz_: ConfigurationResponse.Mrz? = null
                var nfc_: ConfigurationResponse.Nfc? = null
                var barcode_: ConfigurationResponse.Barcode? = null
                var video_: VideoConfig? = null
                // A Double cannot be null, so the flag records presence. 0.0 is only a
                // placeholder. An explicit JSON null leaves the flag unset, so the field is
                // reported as missing.
                var isDarkRoomThresholdnfDefined = false
                var darkRoomThreshold_ = 0.0
                var proofOfAddress_: ConfigurationResponse.ProofOfAddress? = null
                var audio_: ConfigurationResponse.Audio? = null
                var otp_: ConfigurationResponse.Otp? = null
                var tosUrl_: String? = null

                // beginObject throws if the next token is not an object start, for example an
                // array or a string.
                reader.beginObject()
                while (reader.hasNext()) {
                    // The branch numbers are indexes into FIELD_OPTIONS. If a key appears twice,
                    // the later value overwrites the earlier one.
                    when (reader.selectName(FIELD_OPTIONS)) {
                        // Unlike the required fields, the flag is set in both branches, so a JSON
                        // null still counts as defined.
                        0 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                reader.skipValue()
                            } else {
                                // Moshi's nextString also accepts a number and returns its text,
                                // so "geoIpCountry": 1 yields "1". A boolean or an object makes it
                                // throw.
                                geoIpCountry_ = reader.nextString()
                            }
                            isGeoIpCountryDefined = true
                        }
                        1 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                reader.skipValue()
                            } else {
                                geoIpState_ = reader.nextString()
                            }
                            isGeoIpStateDefined = true
                        }
                        2 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                reader.skipValue()
                            } else {
                                geoIpCity_ = reader.nextString()
                            }
                            isGeoIpCityDefined = true
                        }
                        // A JSON null leaves hostname_ null, so it is reported as missing below,
                        // the same as an absent key.
                        3 -> if (reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue()
                        } else {
                            hostname_ = reader.nextString()
                        }
                        // If a nested adapter returns null for a JSON null, that field is also
                        // reported as missing.
                        4 -> waitingDecision_ = waitingDecisionAdapter.fromJson(reader)
                        5 -> inflow_ = inflowAdapter.fromJson(reader)
                        6 -> mrz_ = mrzAdapter.fromJson(reader)
                        7 -> nfc_ = nfcAdapter.fromJson(reader)
                        8 -> barcode_ = barcodeAdapter.fromJson(reader)
                        // Whatever the nested adapter returns is stored as is. If the same key
                        // appears twice, the second call's result replaces the first.
                        9 -> video_ = videoAdapter.fromJson(reader)
                        10 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                reader.skipValue()
                            } else {
                                // Moshi's nextDouble also parses a quoted number, so "0.5" and 0.5
                                // both give 0.5. The flag is set only after a successful read, so
                                // a parse failure propagates before it is marked defined.
                                darkRoomThreshold_ = reader.nextDouble()
                                isDarkRoomThresholdnfDefined = true
                            }
                        }
                        11 -> proofOfAddress_ = proofOfAddressAdapter.fromJson(reader)
                        12 -> audio_ = audioAdapter.fromJson(reader)
                        13 -> otp_ = otpAdapter.fromJson(reader)
                        // tosUrl follows the same rule as hostname: a JSON null leaves it null, so
                        // it fails the required check below.
                        14 -> if (reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue()
                        } else {
                            tosUrl_ = reader.nextString()
                        }
                        -1 -> {
                            // Unknown keys are dropped together with their values, so extra server
                            // fields do not break parsing.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                // endObject consumes the closing brace. reader.path therefore reflects the
                // position after this object when it is used in the error message.
                reader.endObject()
                // Every required field is checked before anything is thrown, so a single exception
                // names all of the missing ones, followed by the reader path.
                var hasMissingProperty = false
                // The builder starts null and is passed into each appendNullableError call and
                // replaced by its return value, so the names accumulate across checks.
                var missingPropertiesException: StringBuilder? = null
                // The required checks run in FIELD_OPTIONS order from hostname onward. The three
                // geo fields are never checked because they are optional.
                if (hostname_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "hostname"
                    )
                    hasMissingProperty = true
                }
                if (waitingDecision_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "waitingDecision"
                    )
                    hasMissingProperty = true
                }
                if (inflow_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "inflow"
                    )
                    hasMissingProperty = true
                }
                if (mrz_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "mrz"
                    )
                    hasMissingProperty = true
                }
                if (nfc_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "nfc"
                    )
                    hasMissingProperty = true
                }
                if (barcode_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "barcode"
                    )
                    hasMissingProperty = true
                }
                if (video_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "video"
                    )
                    hasMissingProperty = true
                }
                // The threshold is a non-null Double, so presence comes from its flag rather than
                // a null test.
                if (!isDarkRoomThresholdnfDefined) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "darkRoomThreshold"
                    )
                    hasMissingProperty = true
                }
                if (proofOfAddress_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "proofOfAddress"
                    )
                    hasMissingProperty = true
                }
                if (audio_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "audio"
                    )
                    hasMissingProperty = true
                }
                if (otp_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "otp"
                    )
                    hasMissingProperty = true
                }
                // tosUrl is the last required check. Every check before the throw must set
                // hasMissingProperty, or its missing name would be collected but never thrown.
                if (tosUrl_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "tosUrl"
                    )
                    hasMissingProperty = true
                }
                // For example, a body holding only "hostname": "h" reaches here with eleven names
                // collected, waitingDecision through tosUrl, and all of them appear in one
                // JsonDataException.
                if (hasMissingProperty) {
                    throw JsonDataException(
                        missingPropertiesException.toString() + " (at path " + reader.path + ')'
                    )
                }

                // None of these !! can throw, because any null reached the throw above. The geo
                // fields are left to their defaults here.
                val result = ConfigurationResponse(
                    hostname = hostname_!!,
                    waitingDecision = waitingDecision_!!,
                    inflow = inflow_!!,
                    mrz = mrz_!!,
                    nfc = nfc_!!,
                    barcode = barcode_!!,
                    video = video_!!,
                    darkRoomThreshold = darkRoomThreshold_,
                    proofOfAddress = proofOfAddress_!!,
                    audio = audio_!!,
                    otp = otp_!!,
                    tosUrl = tosUrl_!!
                )

                // Geo IP fields keep their default values unless they were present in the JSON
                return result.copy(
                    geoIpCountry = if (isGeoIpCountryDefined) geoIpCountry_ else result.geoIpCountry,
                    geoIpState = if (isGeoIpStateDefined) geoIpState_ else result.geoIpState,
                    geoIpCity = if (isGeoIpCityDefined) geoIpCity_ else result.geoIpCity
                )
            }
        }
    }

    // FIELD_OPTIONS lives in the companion, so it is built once and shared by every adapter
    // instance. Moshi's Options pre-encodes the names, so selectName can match keys without
    // allocating a String for each one.
    companion object {
        /**
         * The order must match indexes 0–14 in fromJson. Reordering the names without renumbering
         * the branches assigns values to the wrong fields.
         */
        private val FIELD_OPTIONS: JsonReader.Options =
            JsonReader.Options.of(
                "geoIpCountry",
                "geoIpState",
                "geoIpCity",
                "hostname",
                "waitingDecision",
                "inflow",
                "mrz",
                "nfc",
                "barcode",
                "video",
                "darkRoomThreshold",
                "proofOfAddress",
                "audio",
                "otp",
                "tosUrl"
            )
    }
}
